package com.melnevel.globalapp.broadcast.activity

import android.app.Application
import android.os.PowerManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.LiveTrackRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.fragment.BroadcastCyclingFragment
import com.melnevel.globalapp.broadcast.fragment.BroadcastReadyFragment
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.util.map.PolylineEncoding
import java.time.Duration
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live-track broadcast of the ride the bike computer is recording: its positions reach the backend, and it ends with the ride. */
@RunWith(RobolectricTestRunner::class)
class BroadcastActivityTest {
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")

    @Test
    fun theBroadcastSharesTheRideTheDeviceRecordsUntilTheRideEnds() {
        val userId = signInAs("rider@example.com", "secret-1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val ride = (0 until 12).map { (4_813_700 + it * 40) / 1e5 to (1_157_500 + it * 60) / 1e5 }
        device.ridePositions += ride
        // a bike computer with the broadcast module, connected before the rider starts recording
        val handler = connectBikeComputer(device, listOf(FunctionType.BROADCAST_MODULE))
        idleUntil { handler.mCurrentFitId == 0 }

        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        // the rider starts recording on the device, which tells the app: no reconnecting
        device.startRecording(1_102_003_004)
        idleUntil { handler.mCurrentFitId == device.rideStartTime }
        idleUntil { activity.supportFragmentManager.fragments.any { it is BroadcastReadyFragment && it.view != null } }
        activity.supportFragmentManager.fragments.first { it is BroadcastReadyFragment }.requireView()
            .findViewById<View>(R.id.btnStartBroadcast).performClick()

        idleUntil { LiveTrackRoutes.broadcasts.isNotEmpty() && activity.supportFragmentManager.fragments.any { it is BroadcastCyclingFragment } }
        val broadcast = LiveTrackRoutes.broadcasts.single()
        assertEquals(userId, broadcast.get("userId").asInt)
        assertEquals("1102003004", broadcast.get("fitId").asString)
        assertEquals("stand-in-0007", broadcast.get("manufacturerId").asString)

        // the app sends what the device records every 10 s: the ride's positions, in their order
        val track = { LiveTrackRoutes.tracks["stand-in-0007/1102003004"] }
        idleUntil(Duration.ofMinutes(10)) { (track()?.getAsJsonArray("gpsCoords")?.size() ?: 0) > 0 }
        val shown = track()!!.getAsJsonArray("gpsCoords").flatMap { PolylineEncoding.decode(it.asString) }.map { it.lat to it.lng }.distinct()
        assertTrue("$shown", shown.isNotEmpty() && Collections.indexOfSubList(ride, shown) >= 0)
        // the rider ends the ride on the device: the broadcast ends
        device.endRecording()
        idleUntil(Duration.ofMinutes(2)) { track()!!.get("status")?.asInt == 3 }
    }
}
