/*
 * Reads the saved token from the app's private preferences.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import com.lanrivex.ff.tool.free.MainApplication

object TokenStore {
    @JvmField
    val prefs: SharedPreferences = MainApplication.instance!!.getSharedPreferences("GMT_FF_TOOL", Context.MODE_PRIVATE)

    @JvmStatic
    fun getToken(): String {
        return prefs.getString("PREF_TOKEN", "") ?: ""
    }
}
