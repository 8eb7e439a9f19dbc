/*
 * Gson-mapped file settings made Parcelable by hand. writeToParcel and CREATOR must keep the same
 * four-string order (resName, hdResName, clotheName, offset), or fields are read into the wrong
 * slots.
 */
package com.lanrivex.ff.tools.single.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FileConfig(
    @SerializedName(value = "res_name") val resName: String,
    @SerializedName(value = "hd_res_name") val hdResName: String? = null,
    @SerializedName(value = "clothe_name") val clotheName: String,
    @SerializedName(value = "offset") val offset: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resName)
        out.writeString(hdResName)
        out.writeString(clotheName)
        out.writeString(offset)
    }

    companion object FileConfigCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<FileConfig> = object : Parcelable.Creator<FileConfig> {
            override fun createFromParcel(parcel: Parcel): FileConfig =
                FileConfig(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<FileConfig?> = arrayOfNulls(size)
        }
    }
}
