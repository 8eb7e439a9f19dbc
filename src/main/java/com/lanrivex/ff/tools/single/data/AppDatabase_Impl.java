package com.lanrivex.ff.tools.single.data;

import android.content.Context;

import app.data.LocalDataDaoImpl;

import f.y.h_2;
import f.y.j_2;
import f.y.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile AppDao appDao;

    /**
     * Deletes every LocalData row, then checkpoints the WAL and vacuums to shrink the file. The
     * checkpoint and VACUUM sit in finally, so they run even when the delete fails.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        f.a0.a.b db = super.getOpenHelper().E();
        try {
            super.beginTransaction();
            db.j("DELETE FROM `LocalData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.F("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so it runs only after
            // endTransaction, and it is skipped when db.Q() returns true.
            if (!db.Q()) {
                db.j("VACUUM");
            }
        }
    }

    @Override
    public h_2 createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Only the LocalData table is passed to the tracker; both maps are empty.
        return new h_2(this, hashMap, hashMap2, "LocalData");
    }

    @Override
    public f.a0.a.c createOpenHelper(f.y.c configuration) {
        k_2 openHelperCallback = new k_2(configuration, new k_2.a(1) {
            @Override
            public void a(f.a0.a.b database) {
                // All six columns are TEXT NOT NULL, with id as the primary key. The check in g
                // must describe exactly this shape or validation fails.
                database.j("CREATE TABLE IF NOT EXISTS `LocalData` (`id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `weapon_name` TEXT NOT NULL, `type` TEXT NOT NULL, `original_skin` TEXT NOT NULL, `destination_skin` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same hash is passed as the first string to k_2 below; keep the two equal.
                database.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e47a1973445827960c443ec990fc6da1')");
            }

            @Override
            public void b(f.a0.a.b database) {
                database.j("DROP TABLE IF EXISTS `LocalData`");
                List<j_2.b> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i += 1) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void c(f.a0.a.b database) {
                List<j_2.b> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i += 1) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void d(f.a0.a.b database) {
                // The database and invalidation tracker are set before callbacks run, so callbacks
                // already see an initialized database.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                List<j_2.b> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i += 1) {
                        AppDatabase_Impl.this.mCallbacks.get(i).a(database);
                    }
                }
            }

            @Override
            public void e(f.a0.a.b database) {
            }

            @Override
            public void f(f.a0.a.b database) {
                f.y.q.b.a(database);
            }

            @Override
            public k_2.b g(f.a0.a.b database) {
                HashMap<String, f.y.q.c.a> hashMap = new HashMap<>(6);
                // The fourth argument is 1 only for id, mirroring PRIMARY KEY(`id`). The third,
                // true, mirrors NOT NULL on every column.
                hashMap.put("id", new f.y.q.c.a("id", "TEXT", true, 1, null, 1));
                hashMap.put("package_name", new f.y.q.c.a("package_name", "TEXT", true, 0, null, 1));
                hashMap.put("weapon_name", new f.y.q.c.a("weapon_name", "TEXT", true, 0, null, 1));
                hashMap.put("type", new f.y.q.c.a("type", "TEXT", true, 0, null, 1));
                hashMap.put("original_skin", new f.y.q.c.a("original_skin", "TEXT", true, 0, null, 1));
                hashMap.put("destination_skin", new f.y.q.c.a("destination_skin", "TEXT", true, 0, null, 1));
                HashSet<f.y.q.c.b> hashSet = new HashSet<>(0);
                HashSet<f.y.q.c.d_2> hashSet2 = new HashSet<>(0);
                f.y.q.c expected = new f.y.q.c("LocalData", hashMap, hashSet, hashSet2);
                f.y.q.c found = f.y.q.c.a(database, "LocalData");
                // Any difference from the table read back from the database gives a failed result
                // whose message shows both descriptions.
                if (!expected.equals(found)) {
                    return new k_2.b(false, "LocalData(com.lanrivex.ff.tools.single.data.LocalData).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new k_2.b(true, null);
            }
        }, "e47a1973445827960c443ec990fc6da1", "bb3edea23e6aa356eadb3b89db7891cd");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context is rejected before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        f.a0.a.g.c factory = (f.a0.a.g.c) configuration.a;
        return new f.a0.a.g.b(context, str, openHelperCallback, false);
    }

    @Override
    public AppDao skinDao() {
        AppDao currentDao;
        // Double-checked locking: the volatile field lets the unlocked read see a fully built dao,
        // and the lock ensures only one instance is created.
        if (this.appDao != null) {
            return this.appDao;
        }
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
        // AppDao requires no type converters.
        hashMap.put(AppDao.class, Collections.emptyList());
        return hashMap;
    }
}
