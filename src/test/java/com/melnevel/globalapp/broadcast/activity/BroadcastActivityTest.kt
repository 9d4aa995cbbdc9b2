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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22: starting the live-track broadcast of the ride the bike computer is recording. */
@RunWith(RobolectricTestRunner::class)
class BroadcastActivityTest {
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")

    @Test
    fun startingTheBroadcastSharesTheRideTheDeviceRecords() {
        val userId = signInAs("rider@example.com", "secret-1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        device.rideStartTime = 1_102_003_004
        // a bike computer with the broadcast module reports its recording status once connected
        val handler = connectBikeComputer(device, listOf(FunctionType.BROADCAST_MODULE))
        idleUntil { handler.mCurrentFitId == device.rideStartTime }

        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BroadcastReadyFragment && it.view != null } }
        activity.supportFragmentManager.fragments.first { it is BroadcastReadyFragment }.requireView()
            .findViewById<View>(R.id.btnStartBroadcast).performClick()

        idleUntil { LiveTrackRoutes.broadcasts.isNotEmpty() && activity.supportFragmentManager.fragments.any { it is BroadcastCyclingFragment } }
        val broadcast = LiveTrackRoutes.broadcasts.single()
        assertEquals(userId, broadcast.get("userId").asInt)
        assertEquals("1102003004", broadcast.get("fitId").asString)
        assertEquals("stand-in-0007", broadcast.get("manufacturerId").asString)
        handler.stopLiveTrack()
    }
}
