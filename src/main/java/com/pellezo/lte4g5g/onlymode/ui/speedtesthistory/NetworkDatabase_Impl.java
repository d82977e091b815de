/*
 * Builds the SQLite open helper that Room uses for NetworkDatabase and hands out one
 * NetworkDataDaoImpl. createOpenHelper wires in a delegate that creates or drops the network_data
 * table and starts the invalidation tracker when the database opens. The tracker watches that one
 * table. clearAllTables empties it inside a transaction.
 */
package com.pellezo.lte4g5g.onlymode.ui.speedtesthistory;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.history2.NetworkDataDao;
import app.history2.NetworkDataDaoImpl;

/**
 * What Room's compiler would generate for NetworkDatabase, written by hand so that the DAO is the
 * project's own NetworkDataDaoImpl. The table follows NetworkDataInsertionAdapter's columns.
 */
public final class NetworkDatabase_Impl extends NetworkDatabase {
    /**
     * Every column except id is TEXT NOT NULL, so ping and speeds are stored as strings and a null
     * value fails the insert. SQLite assigns id on insert.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `network_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `ping` TEXT NOT NULL, `downloadSpeed` TEXT NOT NULL, `uploadSpeed` TEXT NOT NULL)";
    private volatile NetworkDataDao networkDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version that Room compares with the version stored in the database
        // file.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `network_data`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database on the RoomDatabase and sets up change tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without inspecting any table.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same string is passed as both identity hash and legacy hash. Room's open helper
        // stores it when it creates a file and compares it on later opens.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, delegate, "network_data_v1", "network_data_v1");
        // The file name comes from the configuration; for this database it is "network_database",
        // the name given to the builder.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both the shadow-table map and the view-table map are empty, so only network_data itself
        // is watched.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "network_data");
    }

    @Override
    public void clearAllTables() {
        // Room's check rejects the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if setTransactionSuccessful is reached. endTransaction in
            // finally always closes the transaction, which rolls back if an exception was thrown.
            beginTransaction();
            db.execSQL("DELETE FROM `network_data`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public NetworkDataDao networkDao() {
        // Double-checked: the unlocked read skips the lock once the DAO exists. The locked
        // re-check keeps two threads from each building one, and the volatile field publishes it.
        if (networkDao == null) {
            synchronized (this) {
                if (networkDao == null) {
                    networkDao = new NetworkDataDaoImpl(this);
                }
            }
        }
        return networkDao;
    }
}
