package app.data

import android.content.Context
import com.lanrivex.ff.tools.single.data.AppApiService
import app.network.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RewardRepositoryImpl(private val context: Context) {
    private val preferences by lazy { context.getSharedPreferences("RewardRepositoryImpl", Context.MODE_PRIVATE) }
    suspend fun getRewardItems(): List<String> {
        return try {
            val list = getService().getRewardItems()
            val pref =
                preferences.getString("PREF_REWARDED_ITEM", "").takeUnless { it.isNullOrEmpty() }?.split(";")
                    ?: emptyList()
            list - pref
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    // Claimed previews are kept, ';'-separated, and taken out of the locked list above.
    fun saveRewardedItem(previewId: String) {
        val saved = preferences.getString("PREF_REWARDED_ITEM", "").orEmpty()
        preferences.edit().putString("PREF_REWARDED_ITEM", if (saved.isEmpty()) previewId else "$saved;$previewId").apply()
    }

    private fun getService(): AppApiService = Retrofit.Builder()
        .baseUrl(singleDataBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addNetworkInterceptor(AuthInterceptor.INSTANCE).build())
        .build()
        .create(AppApiService::class.java)
}
