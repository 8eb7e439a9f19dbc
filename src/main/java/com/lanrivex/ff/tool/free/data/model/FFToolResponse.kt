/*
 * Top-level Gson payload of skin configs and categories; both lists default to empty when their
 * keys are absent.
 */
package com.lanrivex.ff.tool.free.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FFToolResponse(

    @SerializedName("configs")
    val configs: List<FFSkinModel>,

    @SerializedName("categories")
    val categories: List<FFCategory>
) {

    constructor() : this(emptyList(), emptyList())
}
