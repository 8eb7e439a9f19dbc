/*
 * Gson-mapped item holding a list of SkinItem, made Parcelable by hand. It writes three strings,
 * then the skin count, then each skin in turn, and CREATOR reads them back in the same order.
 * displayName() turns the raw name into spaced, capitalised words.
 */
package com.lanrivex.ff.tools.single.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class ModItem(
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "thumb") val thumb: String?,
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "skins") var skins: List<SkinItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(thumb)
        out.writeString(type)
        // The count goes first so the reader knows how many skins follow.
        out.writeInt(skins.size)

        skins.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * For example, "red-dragon_ak" becomes "red dragon ak" and then "Red Dragon Ak". A double
     * space or an empty name gives an empty word, CapitalizeFirst throws, and the raw name is
     * returned.
     */
    fun displayName(): String = try {
        name.replace("-", " ")
            .replace("_", " ")
            .trim()
            .split(" ")
            .joinToString(
                separator = " ",
                transform = CapitalizeFirst
            )
    } catch (e: Exception) {
        name
    }

    companion object ModItemCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<ModItem> = object : Parcelable.Creator<ModItem> {
            override fun createFromParcel(parcel: Parcel): ModItem =
                ModItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    (1..parcel.readInt()).map {
                        // Relies on SkinItem's creator reading exactly what its writeToParcel
                        // wrote at each step.
                        parcelableCreator<SkinItem>().createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int): Array<ModItem?> = arrayOfNulls(size)
        }
    }
}
