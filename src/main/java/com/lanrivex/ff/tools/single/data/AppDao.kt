/*
 * Room access to local_data: read every row, insert rows, or clear the table.
 */
package com.lanrivex.ff.tools.single.data

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
@Keep
interface AppDao {
    @Query("SELECT * FROM local_data")
    fun getAll(): List<LocalData>

    /**
     * The default conflict strategy aborts, so inserting a row whose id already exists throws.
     */
    @Insert
    fun insertAll(vararg data: LocalData)

    @Query("DELETE FROM local_data")
    fun deleteAll()
}
