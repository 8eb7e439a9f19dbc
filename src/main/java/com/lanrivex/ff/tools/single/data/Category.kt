/*
 * Two categories, each with a label string. They are made Parcelable by writing the constant's
 * name and reading it back with valueOf.
 */
package com.lanrivex.ff.tools.single.data

import android.os.Parcel
import android.os.Parcelable

enum class Category(val label: String) : Parcelable {
    SKIN("single_skin"),
    WEAPON("single_weapon");

    override fun describeContents() = 0

    companion object CategoryCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // valueOf throws on a name that is not one of the constants, so renaming a constant
            // breaks parcels written under the old name.
            override fun createFromParcel(parcel: Parcel): Category = Category.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
