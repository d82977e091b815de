/*
 * Declares the history database and keeps one instance per process. Room.databaseBuilder finds the
 * implementation by taking the class name and adding "_Impl", so NetworkDatabase_Impl in this
 * package is the class it builds.
 */
package com.pellezo.lte4g5g.onlymode.ui.speedtesthistory

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history2.NetworkDataDao

/** The speed test history: one table, network_data, in one database file per app. */
abstract class NetworkDatabase : RoomDatabase() {

    abstract fun networkDao(): NetworkDataDao

    companion object {
        @Volatile
        private var instance: NetworkDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    NetworkDatabase::class.java,
                    "network_database"
                ).build().also { instance = it }
            }
    }
}
