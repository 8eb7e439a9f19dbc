/*
 * Describes one downloadable skin entry and turns its relative paths into full addresses against
 * contentBaseUrl, which is reread from the system property on each call. The download-name helpers
 * keep the last path segment. writeToParcel and CREATOR must handle the eleven fields in the same
 * order.
 */
package com.lanrivex.ff.tool.free.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// Base address of the tool images and zips; the system property "app.contentBase" can point it elsewhere.
val contentBaseUrl: String
    get() = System.getProperty("app.contentBase", "https://raw.githubusercontent.com/sample-org/sample-repo/main/v2/")

@Keep
data class FFSkinModel(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("full_description")
    val fullDescription: String?,

    @SerializedName("images")
    val images: List<String>?,

    @SerializedName("skin_url")
    val skinUrl: String?,

    @SerializedName("original_url")
    val originalUrl: String?,

    @SerializedName("category_code")
    val categoryCode: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("sort_order")
    val sortOrder: Int,

    @SerializedName("enable")
    val enable: Boolean
) : Parcelable {

    // These defaults apply for absent keys: sort order 100, enabled, empty category code,
    // everything else null.
    constructor() : this(0L, null, null, null, null, null, null, "", null, 100, true)

    fun getThumbs() : String? {
        // Only the first image is used; a null or empty list gives null.
        return images?.firstOrNull()?.let { "$contentBaseUrl$it" }
    }

    fun getSkinDownloadUrl(): String {
        // skinUrl is appended unchanged, so it is treated as a path relative to contentBaseUrl.
        return "$contentBaseUrl$skinUrl"
    }

    fun getSkinFileName(): String {
        // Keeps the segment after the last slash, e.g. "skins/a/pack.zip" gives "pack.zip".
        return skinUrl.orEmpty().split("/").lastOrNull() ?: "default_file_download.zip"
    }

    fun getOriginalDownloadUrl(): String {
        return "$contentBaseUrl$originalUrl"
    }

    fun getOriginalFileName() : String {
        // Applies the same last-segment rule as getSkinFileName to originalUrl.
        return originalUrl.orEmpty().split("/").lastOrNull() ?: "default_file_download.zip"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(fullDescription)
        // The list is written with its length, and a null list stays null when
        // createStringArrayList reads it back.
        out.writeStringList(images)
        out.writeString(skinUrl)
        out.writeString(originalUrl)
        out.writeString(categoryCode)
        out.writeString(updatedAt)
        out.writeInt(sortOrder)
        // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FFSkinModel> {
            override fun createFromParcel(parcel: Parcel): FFSkinModel = FFSkinModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<FFSkinModel?>(size)
        }
    }
}
