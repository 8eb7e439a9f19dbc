/*
 * Implements a Room database with one table, local_data, keyed by a text id with five further
 * non-null text columns. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema at version 1. onOpen stores the opened database and starts the
 * invalidation tracker before callbacks run. skinDao hands out one shared LocalDataDaoImpl built
 * lazily under a lock. clearAllTables wipes the rows and compacts the file.
 */
package com.lanrivex.ff.tools.single.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.LocalDataDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in skinDao sees a DAO fully built by another thread inside the
     * synchronized block.
     */
    public volatile AppDao appDao;

    /**
     * Deletes every local_data row, then checkpoints the WAL and vacuums to shrink the file. The
     * checkpoint and VACUUM sit in finally, so they run even when the delete fails.
     */
    @Override
    public void clearAllTables() {
        // Room's check that this is not the main thread; the delete, checkpoint and VACUUM below
        // all block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `local_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so it runs only after
            // endTransaction, and it is skipped while a transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Only the local_data table is passed to the tracker; both maps are empty.
        return new InvalidationTracker(this, hashMap, hashMap2, "local_data");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version; the two strings after the delegate
        // are the identity hash and a legacy hash that Room checks against room_master_table.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `local_data` (`id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `weapon_name` TEXT NOT NULL, `type` TEXT NOT NULL, `original_skin` TEXT NOT NULL, `destination_skin` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table stores the identity hash in row 42, which Room reads on open
                // to detect a schema that differs from this code.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same hash is passed as the first string to RoomOpenHelper below; keep the two equal.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e47a1973445827960c443ec990fc6da1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `local_data`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i += 1) {
                        // Each registered callback is only null-checked here; none of its methods
                        // is called on drop, and the same holds in onCreate.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i += 1) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase and the invalidation tracker are set before any callback's onOpen, so
                // callbacks get a database the tracker already observes.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i += 1) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(6);
                // Column arguments are name, type, not-null, primary-key position, default value
                // and origin; only id has position 1, so the key is id alone.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                hashMap.put("weapon_name", new TableInfo.Column("weapon_name", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("original_skin", new TableInfo.Column("original_skin", "TEXT", true, 0, null, 1));
                hashMap.put("destination_skin", new TableInfo.Column("destination_skin", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo expected = new TableInfo("local_data", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(database, "local_data");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "local_data(com.lanrivex.ff.tools.single.data.LocalData).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e47a1973445827960c443ec990fc6da1", "bb3edea23e6aa356eadb3b89db7891cd");
        Context context = configuration.context;
        String str = configuration.name;
        // The context is checked before the helper configuration is built, so a missing context
        // fails here with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(str).callback(openHelperCallback).build());
    }

    @Override
    public AppDao skinDao() {
        AppDao currentDao;
        if (this.appDao != null) {
            return this.appDao;
        }
        // Double-checked locking: two threads that both see null queue on this lock, the first
        // creates the DAO, and the second finds it set and reuses it.
        synchronized (this) {
            if (this.appDao == null) {
                this.appDao = new LocalDataDaoImpl(this);
            }
            currentDao = this.appDao;
        }
        return currentDao;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // AppDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(AppDao.class, Collections.emptyList());
        return hashMap;
    }
}
