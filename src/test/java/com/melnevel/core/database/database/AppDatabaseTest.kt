/*
 * Robolectric tests of the Room database. They check that the app's shared AppDatabase stores
 * rides and filters them per user. They check that pruning keeps fileIds 3 to 102 of 102 rides in
 * a separate file. They also open a hand-built version 2 file through MIGRATION_2_3, where the old
 * rows survive and friend notes work. Queries run on Dispatchers.IO inside runBlocking.
 */
package com.melnevel.core.database.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.melnevel.core.database.dao.SportActivityDao
import com.melnevel.core.database.entities.FriendNote
import com.melnevel.core.database.entities.SportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun storesRidesAndReturnsThemPerUser() {
        // opened on the main thread, as the app does; the queries run off it
        val dao = AppDatabase.sportActivityDao
        // Blocks the test thread until the suspend DAO calls finish on the IO dispatcher.
        runBlocking(Dispatchers.IO) { storeAndRead(dao) }
    }

    private suspend fun storeAndRead(dao: SportActivityDao) {
        // insertActivity returns the generated row id, which is checked against the stored ride
        // below.
        val id = dao.insertActivity(
            SportActivity(userId = 7, fileId = 1001, title = "Morning ride", distance = 12500f, startTime = 1000L, uploadStatus = 1)
        )
        dao.insertActivity(SportActivity(userId = 7, fileId = 1002, startTime = 2000L, uploadStatus = 1))
        // A ride of user 8, which user 7's queries must leave out.
        dao.insertActivity(SportActivity(userId = 8, fileId = 1003, uploadStatus = 1))

        val ride = dao.getActivityByFileId(1001)!!
        assertEquals(id, ride.id)
        assertEquals("Morning ride", ride.title)
        assertEquals(12500f, ride.distance)
        // newest first, other users' rides left out
        assertEquals(listOf(1002L, 1001L), dao.getAllActivitiesForUser(7).map { it.fileId })

        // After this update, deleteStatus 1 hides ride 1001 from getAllActivitiesForUser.
        // getUploadedActivities still counts both of user 7's rides with uploadStatus 1.
        dao.updateActivity(ride.copy(deleteStatus = 1))
        assertEquals(listOf(1002L), dao.getAllActivitiesForUser(7).map { it.fileId })
        assertEquals(2, dao.getUploadedActivities(7).size)
    }

    @Test
    fun pruningKeepsTheHundredNewestFilesOfOneUser() = runBlocking(Dispatchers.IO) {
        // A separate file, so rows in the shared AppDatabase do not change the counts.
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "prune.db").build()
        val dao = db.sportActivityDao()
        (1L..102L).forEach { dao.insertActivity(SportActivity(userId = 1, fileId = it)) }
        // The same fileId under another user, which pruning user 1 must leave alone.
        dao.insertActivity(SportActivity(userId = 2, fileId = 1))

        dao.deleteOldActivitiesForUser(1)

        val kept = dao.getAllActivitiesByUserId(1).map { it.fileId }.sorted()
        // Of 102 rides, the two with the lowest fileIds, 1 and 2, are removed, leaving 100.
        assertEquals((3L..102L).toList(), kept)
        assertEquals(1, dao.getAllActivitiesByUserId(2).size)
        db.close()
    }

    @Test
    fun version2FileKeepsItsRidesAndGainsFriendNotes() = runBlocking(Dispatchers.IO) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = context.getDatabasePath("v2.db").apply { parentFile!!.mkdirs() }
        // Builds the version 2 tables by hand with plain SQLite, so the migration runs against
        // real old tables.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `sport_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `rideId` INTEGER, `title` TEXT, `distance` REAL, `totalMovingTime` INTEGER, `avgSpeed` REAL, `startTime` INTEGER, `year` INTEGER, `month` INTEGER, `uploadStatus` INTEGER, `summary` TEXT, `lap` TEXT, `deleteStatus` INTEGER NOT NULL, `haveFixed` INTEGER NOT NULL, `exerciseType` INTEGER, `avgPace` INTEGER, `calorie` INTEGER, `avgHrm` INTEGER, `fitJson` TEXT)")
            old.execSQL("CREATE TABLE `online_sports_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sportStatus` INTEGER NOT NULL, `userId` INTEGER, `startTime` INTEGER, `totalMovingTime` INTEGER, `totalTime` INTEGER, `totalDistance` REAL, `totalAltitude` REAL)")
            old.execSQL("CREATE TABLE `online_sports_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineSportsDataId` INTEGER NOT NULL, `time` INTEGER, `lat` REAL, `lng` REAL, `distance` REAL, `speed` REAL, `altitude` REAL, `sportStatus` INTEGER NOT NULL)")
            // The old ride stores haveFixed as the integer 1, which is read back below as Boolean
            // true.
            old.execSQL("INSERT INTO sport_activity (userId, fileId, title, deleteStatus, haveFixed) VALUES (5, 77, 'Old ride', 0, 1)")
            // Room reads this user_version to decide which migrations to run.
            old.version = 2
        }

        // Room opens the file lazily, so MIGRATION_2_3 runs with the first query below.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "v2.db").addMigrations(MIGRATION_2_3).build()
        val ride = db.sportActivityDao().getActivityByFileId(77)!!
        assertEquals("Old ride", ride.title)
        assertTrue(ride.haveFixed)

        val notes = db.friendNoteDao()
        notes.insertNotes(listOf(FriendNote(1, "Climber", 10), FriendNote(2, "Sprinter", 10)))
        // A second note for friend 1; getNoteByFriendId then returns the newer text.
        notes.insertNotes(listOf(FriendNote(1, "Coach", 20)))
        assertEquals("Coach", notes.getNoteByFriendId(1))
        notes.deleteNotesByFriendIds(listOf(2))
        // Only friend 1's note remains after deleting by friend id 2.
        assertEquals(listOf(1L), notes.getNotesByFriendIds(listOf(1, 2)).map { it.id })
        assertNull(notes.getNoteByFriendId(2))
        db.close()
    }
}
