/*
 * Room database whose only table is collect, reached through a lazily built singleton file named
 * note_db that hands out the collect DAO.
 */
package com.cydeno.newfreeskits.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydeno.newfreeskits.app.MyApplication
import com.cydeno.newfreeskits.data.db.dao.CollectDao

/**
 * Changing CollectBean's columns requires raising version and giving Room a migration.
 */
@Database(entities = [CollectBean::class], version = 1, exportSchema = true)
abstract class RoomManager : RoomDatabase() {

    abstract fun getCollectDao(): CollectDao

    companion object {
        @Volatile
        private var instance: RoomManager? = null

        /**
         * Builds on the first call from the application context; later calls return the cached
         * instance. Main-thread queries are allowed, so DAO calls made from UI code do not throw.
         */
        fun getInstance(): RoomManager {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        MyApplication.instance,
                        RoomManager::class.java,
                        "note_db"
                    ).addCallback(DBCreateCallBack())
                        .allowMainThreadQueries()
                        .build()
            }
            return instance!!
        }
    }

    /**
     * Both overrides only call super and add no behavior of their own.
     */
    class DBCreateCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
        }
    }
}
