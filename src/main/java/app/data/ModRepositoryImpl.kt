package app.data

import android.content.Context
import com.lanrivex.ff.tools.single.data.AppApiService
import com.lanrivex.ff.tools.single.data.ModResponse
import com.lanrivex.ff.tools.single.data.SkinItem
import app.network.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Base address of the single-mod data; the system property "app.singleBase" can point it elsewhere.
val singleDataBaseUrl: String
    get() = System.getProperty("app.singleBase", "https://raw.githubusercontent.com/example-org/example-repo/main/v2/")

class ModRepositoryImpl(private val context: Context) {

    // Each skin is rebuilt with its asset path "single/<mod name>/<preview>"
    suspend fun getModCollection(): ModResponse {
        return getService().getModCollection().run {
            weapons = (weapons ?: emptyList()).map { mod ->
                mod.skins = mod.skins.map { skin ->
                    SkinItem(
                        skin.preview,
                        skin.inGame,
                        skin.inGame2,
                        skin.backWeapon,
                        skin.vfx,
                        null,
                        "single/${mod.name.lowercase().replace(" ", "_")}/${skin.preview}"
                    )
                }
                mod
            }

            skins = (skins ?: emptyList()).map { mod ->
                mod.skins = mod.skins.map { skin ->
                    SkinItem(
                        skin.preview,
                        skin.inGame,
                        skin.inGame2,
                        skin.backWeapon,
                        skin.vfx,
                        null,
                        "single/${mod.name.lowercase().replace(" ", "_")}/${skin.preview}"
                    )
                }
                mod
            }
            this
        }
    }

    private fun getService(): AppApiService = Retrofit.Builder()
        .baseUrl(singleDataBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addNetworkInterceptor(AuthInterceptor.INSTANCE).build())
        .build()
        .create(AppApiService::class.java)
}
