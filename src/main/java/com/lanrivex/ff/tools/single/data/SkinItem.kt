package com.lanrivex.ff.tools.single.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep

data class SkinItem(
    @SerializedName("Preview") val preview: String?,
    @SerializedName("InGame") val inGame: String?,
    @SerializedName("InGame02") val inGame2: String?,
    @SerializedName("BackWeapon") val backWeapon: String?,
    @SerializedName("VFX") val vfx: String?,
    @SerializedName("Extra") val extra: String?,
    var thumb: String? = null
) : Parcelable {

    // Display name built from the preview file name: separators become spaces, each word starts upper case.
    fun name(): String {
        return try {
            // For example "dragon_fire-x" becomes "Dragon Fire X".
            preview.orEmpty().replace("-", " ").replace("_", " ").trim()
                .split(" ").joinToString(" ") { it.firstOrNull()?.uppercaseChar().toString() + it.removeRange(0, 1) }
        } catch (e: Exception) {
            // An empty word, from a null or empty preview or doubled separators, makes removeRange
            // throw, so the raw preview is returned.
            preview.orEmpty()
        }
    }

    // Editor key: the in-game asset names of this skin in a fixed order, joined by KEY_SEPARATOR,
    // so two keys can be matched part by part.
    fun toKey(): String = listOf(inGame, inGame2, backWeapon, vfx).joinToString(KEY_SEPARATOR) { it.orEmpty() }

    companion object {
        const val KEY_SEPARATOR = "|"
    }

}
