package com.melnevel.core.database.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migration from version 2 to version 3.
 * Adds the friend_notes table.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Columns, types and NOT NULL must match FriendNote exactly, or Room's schema check fails
        // after migrating.
        database.execSQL("CREATE TABLE IF NOT EXISTS `friend_notes` (\n    `id` INTEGER PRIMARY KEY NOT NULL,\n    `note` TEXT NOT NULL,\n    `lastUpdated` INTEGER NOT NULL\n)")
    }
}
