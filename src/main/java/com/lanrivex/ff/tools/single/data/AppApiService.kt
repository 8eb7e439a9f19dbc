/*
 * Declares two Retrofit GET calls whose JSON bodies are parsed into the return types.
 */
package com.lanrivex.ff.tools.single.data

import androidx.annotation.Keep
import retrofit2.http.GET

@Keep
interface AppApiService {
    @GET("single-items.JSON")
    suspend fun getModCollection(): ModResponse

    @GET("reward_item.JSON")
    suspend fun getRewardItems(): List<String>
}
