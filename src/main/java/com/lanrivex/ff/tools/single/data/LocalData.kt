/*
 * Room entity for one local_data row, keyed by a string id, with each other field stored as a
 * named text column.
 */
package com.lanrivex.ff.tools.single.data

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_data")
@Keep
data class LocalData(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "weapon_name") val weaponName: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "original_skin") val originalSkin: String,
    @ColumnInfo(name = "destination_skin") val destinationSkin: String
) {
    /**
     * The empty companion allows extension functions to be declared on LocalData.Companion.
     */
    companion object
}
