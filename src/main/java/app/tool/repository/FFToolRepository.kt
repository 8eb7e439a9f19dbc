/*
 * Fetches the FFToolResponse model over HTTP and keeps it in memory and as JSON in private
 * preferences. A failed fetch can fall back to the stored copy. Installed skin ids live in the
 * same preferences. MainApplication.instance must be set before construction.
 */
package app.tool.repository

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.network.AuthInterceptor
import com.lanrivex.ff.tool.free.MainApplication
import com.lanrivex.ff.tool.free.data.model.FFToolResponse
import com.lanrivex.ff.tool.free.data.service.ApiService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val PREF_FF_RESPONSE = "PREF_FF_RESPONSE"
private const val PREF_INSTALLED_SKIN_ID = "PREF_INSTALLED_SKIN_ID"

class FFToolRepository {
    val prefs: SharedPreferences
    private var cachedResponse: FFToolResponse? = null
    suspend fun getModel(): FFToolResponse {
        return try {
            // This return leaves getModel at once, skipping the request and the save; the memory
            // copy lasts as long as this instance.
            cachedResponse?.let { return it }
            // A system property can override the base URL; each uncached call builds a new client.
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("app.toolBase", "https://files.example/repo/main/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    OkHttpClient.Builder().addInterceptor(
                        AuthInterceptor.INSTANCE
                    ).build()
                )
                .build()
            val apiService = retrofit.create(
                ApiService::class.java
            )
            val response = apiService.getThSkins()
            cachedResponse = response
            prefs.edit().putString(PREF_FF_RESPONSE, Gson().toJson(response)).apply()
            response
        } catch (e: Exception) {
            // Fall back to the last stored response, rethrowing if there is none
            val cacheRes = prefs.getString(PREF_FF_RESPONSE, "")?.takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, FFToolResponse::class.java) }
            return cacheRes ?: throw e
        }
    }

    fun getInstalledSkinIds() : List<Long> {
        val skinIds = prefs.getString(PREF_INSTALLED_SKIN_ID,"")
        // For example, "12;40" yields [12, 40], and an empty or missing value yields an empty
        // list; a non-numeric part makes toLong throw.
        return skinIds?.takeIf { it.isNotEmpty() }?.split(";")?.map { it.toLong() } ?: emptyList()
    }

    fun isSkinInstalled(skinId: Long): Boolean {
        return getInstalledSkinIds().find { it == skinId } != null
    }

    init {
        prefs = MainApplication.instance!!.getSharedPreferences("FFToolRepository", MODE_PRIVATE)
    }
}
