/*
 * Declares a Retrofit GET endpoint, called from a coroutine, whose JSON body is read into an
 * FFToolResponse.
 */
package com.lanrivex.ff.tool.free.data.service

import androidx.annotation.Keep
import com.lanrivex.ff.tool.free.data.model.FFToolResponse
import retrofit2.http.GET

@Keep
interface ApiService {

    @GET("data-th.JSON.txt")
    suspend fun getThSkins(): FFToolResponse
}
