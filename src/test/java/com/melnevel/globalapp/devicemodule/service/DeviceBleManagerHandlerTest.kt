/*
 * Builds a FIT activity file with the FIT SDK's BufferEncoder (a file id, three records and one
 * session) and loads it into the BikeComputer under the start time. The first test turns automatic
 * sync on, reconnects with the data management module and polls the database until the activity
 * with that file id is stored. The second reconnects a device with no rides and waits out its
 * first sync. It then records and ends a ride and waits for that ride to reach RideRoutes.
 */
package com.melnevel.globalapp.devicemodule.service

import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.Fit
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Manufacturer
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.melnevel.backendstub.RideRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.reconnectSavedDevice
import com.melnevel.globalapp.rides.RideTestKit
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Once connected, the app syncs the ride recorded on the device: reads its FIT file, parses it and keeps it; a ride
 * ended on the device while connected reaches the backend by itself.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceBleManagerHandlerTest {
    /**
     * Serves as the FIT timestamp base, the activity id and the file id queried later;
     * 1_100_000_000 is below Int.MAX_VALUE (2_147_483_647), so toInt keeps it unchanged.
     */
    private val start = 1_100_000_000L // FIT time
    private val device = BikeComputer("iGS630S").apply { activities += BikeComputer.Activity(start.toInt(), ride()) }

    /** A one-hour ride of 12.5 km as the device records it. */
    private fun ride(): ByteArray = BufferEncoder(Fit.ProtocolVersion.V2_0).run {
        write(FileIdMesg().apply {
            type = com.garmin.fit.File.ACTIVITY; manufacturer = Manufacturer.DEVELOPMENT; product = 1; serialNumber = 7L
            timeCreated = DateTime(start)
        })
        // Each pair is seconds after start and cumulative distance in metres: 0 m, then 6 000 m at
        // the half hour, then 12 500 m at the hour.
        listOf(0L to 0f, 1800L to 6_000f, 3600L to 12_500f).forEach { (t, d) ->
            write(RecordMesg().apply { timestamp = DateTime(start + t); distance = d; speed = 3.5f })
        }
        write(SessionMesg().apply {
            timestamp = DateTime(start + 3600); startTime = DateTime(start); sport = Sport.CYCLING
            totalDistance = 12_500f; totalElapsedTime = 3600f; totalTimerTime = 3600f; totalMovingTime = 3500f
            avgSpeed = 3.5f; maxSpeed = 9f
        })
        // close() returns the encoded bytes, which become the value of run and so the result of
        // ride().
        close()
    }

    @Test
    fun syncsTheRideOnTheDeviceIntoTheRideList() {
        LocalCacheManager.getInstance().saveIsAutoSyncToSp("is_auto_sync_C0:FF:EE:00:00:01", true) // automatic sync on, as it starts
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))

        // This is a lambda, so each call re-queries, and both the poll and the assertion read the
        // current row.
        val stored = { runBlocking(Dispatchers.IO) { AppDatabase.sportActivityDao.getActivityByFileId(start) } }
        idleUntil(Duration.ofSeconds(60)) { stored() != null }
        assertEquals(12_500f, stored()!!.distance!!, 0.5f)
    }

    @Test
    fun aRideEndedOnTheDeviceReachesTheBackendByItself() {
        LocalCacheManager.getInstance().saveIsAutoSyncToSp("is_auto_sync_C0:FF:EE:00:00:01", true)
        RideTestKit.goOnline()
        val riding = BikeComputer("iGS630S")
        val handler = reconnectSavedDevice(riding, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        // The reconnect's own sync must finish first, so the ride below is handled after it.
        idleUntil { !handler.isSynchronizingActivity }

        val recorded = RideRoutes.Ride(0, 0, "", 1_716_000_000_000L, 1, RideTestKit.samplesNorth())
        // Converts milliseconds to seconds, then shifts to FIT time: 1_716_000_000 − 631_065_600 =
        // 1_084_934_400.
        riding.startRecording((recorded.startTime / 1000 - 631_065_600L).toInt()) // FIT time
        riding.endRecording(RideRoutes.fit(recorded))
        idleUntil(Duration.ofSeconds(60)) { RideRoutes.rides.isNotEmpty() }
        assertEquals(recorded.startTime, RideRoutes.rides.single().startTime)
        assertEquals(recorded.distance, RideRoutes.rides.single().distance, 1.0)
    }
}
