/*
 * Holds one category decoded by Gson and passes it between Android components as a Parcelable;
 * writeToParcel and CREATOR must keep the same six-field order.
 */
package com.lanrivex.ff.tool.free.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FFCategory(

    @SerializedName("code")
    val code: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("enable")
    val enable: Boolean = true
) : Parcelable {

    /**
     * Gson uses this constructor when present, so missing keys keep these values: id -1, empty
     * code and name, enabled.
     */
    constructor() : this("", null, -1, null, "", true)

    fun getThumb(): String? {
        // A null image gives null instead of a bare base address; otherwise the relative path is
        // appended to contentBaseUrl.
        return image?.let { "$contentBaseUrl$it" }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(description)
        out.writeInt(id)
        out.writeString(image)
        out.writeString(name)
        out.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FFCategory> {
            // Code and name are asserted non-null here, so both must be non-null when written.
            override fun createFromParcel(parcel: Parcel) = FFCategory(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<FFCategory>(size)
        }

    }
}
