/*
 * Gives one lazily built Room database per process holding the local_data table, reached through
 * skinDao().
 */
package com.lanrivex.ff.tools.single.data

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Version 1: changing LocalData's columns needs a version bump and a migration, or Room fails when
 * opening.
 */
@Database(entities = [LocalData::class], version = 1)
@Keep
abstract class AppDatabase : RoomDatabase() {
    abstract fun skinDao(): AppDao

    companion object {
        @Volatile
        private var db: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The unlocked check skips locking once the database is built, and the second check
            // stops two threads that both saw null from building twice.
            if (db == null) {
                synchronized(AppDatabase::class) {
                    if (db == null) {
                        db =
                            Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java, "local-skin-database.db"
                            )
                                .build()
                                // Turns off write-ahead logging right after the build, before
                                // other threads can see the database.
                                .apply { openHelper.setWriteAheadLoggingEnabled(false) }
                    }
                }
            }

            // Not null here, because the block above assigns db whenever it was null.
            return db!!
        }
    }
}
