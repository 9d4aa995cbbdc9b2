/*
 * Declares the Room database over four entity tables and lazily builds one shared instance from
 * Utils.getApp() on first use. Each companion DAO property reads instance, so touching any of them
 * builds the database.
 */
package com.melnevel.core.database.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.melnevel.core.database.dao.FriendNoteDao
import com.melnevel.core.database.dao.OnlineSportsDataDao
import com.melnevel.core.database.dao.OnlineSportsRecordDao
import com.melnevel.core.database.dao.SportActivityDao
import com.melnevel.core.database.entities.FriendNote
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.core.database.entities.OnlineSportsRecordEntity
import com.melnevel.core.database.entities.SportActivity

/**
 * Schema version 3. Because exportSchema is false, Room writes no schema JSON, so migrations such
 * as MIGRATION_2_3 must be written by hand.
 */
@Database(entities = [OnlineSportsDataEntity::class, OnlineSportsRecordEntity::class, SportActivity::class, FriendNote::class],  version = 3, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    companion object {
        private const val DATABASE_NAME = "melnevel.db"

        @Volatile
        private var INSTANCE: AppDatabase? = null
        val instance : AppDatabase
            get() {
                // The volatile read skips the lock once the database is built. The second check
                // inside synchronized stops two threads from each building a database.
                return INSTANCE ?: synchronized(this) {
                    // Upgrades from version 2 to 3 run MIGRATION_2_3. Any other version change has
                    // no migration path, so Room drops and recreates every table and the data is
                    // lost.
                    val i = INSTANCE ?: Room.databaseBuilder(
                        Utils.getApp(),
                        AppDatabase::class.java,
                        DATABASE_NAME
                    ).addMigrations(MIGRATION_2_3).fallbackToDestructiveMigration().build()
                    INSTANCE = i
                    i
                }
            }
        val onlineSportsDataDao: OnlineSportsDataDao
            get() = instance.onlineSportsDataDao()

        val onlineSportsRecordDao: OnlineSportsRecordDao
            get() = instance.onlineSportsRecordDao()

        val friendNoteDao: FriendNoteDao
            get() = instance.friendNoteDao()

        val sportActivityDao: SportActivityDao
            get() = instance.sportActivityDao()
    }

    abstract fun onlineSportsDataDao(): OnlineSportsDataDao
    abstract fun onlineSportsRecordDao(): OnlineSportsRecordDao
    abstract fun friendNoteDao(): FriendNoteDao
    abstract fun sportActivityDao(): SportActivityDao
}
