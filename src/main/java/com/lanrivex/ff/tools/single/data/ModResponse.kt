/*
 * Gson shape of the single-items.JSON response: optional weapon and skin lists, two FileConfig
 * entries and a default file URL.
 */
package com.lanrivex.ff.tools.single.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModResponse(
    @SerializedName(value = "weapons") var weapons: List<ModItem>? = null,
    @SerializedName(value = "skins") var skins: List<ModItem>? = null,
    @SerializedName(value = "file_config") var fileConfig: FileConfig,
    @SerializedName(value = "max_file_config") var maxFileConfig: FileConfig,
    @SerializedName(value = "default_file_url") var defaultFileUrl: String,
)
