package app.data

import android.content.Context
import com.lanrivex.ff.tools.single.data.AppApiService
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
            list + pref
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    private fun getService(): AppApiService = Retrofit.Builder()
        .baseUrl("https://raw.githubusercontent.com/example-org/example-repo/main/v2/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addNetworkInterceptor(ApiInterceptor(context)).build())
        .build()
        .create(AppApiService::class.java)
}
