/*
 * Checks the data-management screen against a simulated bike computer reconnected as a saved
 * device. One test lists two rides, deletes the first through the long-press menu and confirmation
 * dialog, and checks which ride stays on the device. The other lets the screen sync a ride encoded
 * with RideRoutes.fit and checks that it reaches the backend's ride list. The auto-sync preference
 * key embeds the same address in both places it is used, and it is set back to true at the end of
 * the first test.
 */
package com.melnevel.globalapp.devicemodule.data_management

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.RideRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.data_management.adapter.ActivityListAdapter
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.reconnectSavedDevice
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.shownDialogWith
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The rides on the device are listed on the data-management screen, and one is deleted from the device; a ride
 * synced from the device becomes a ride on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so both rides are on it
class DataManagementActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val device = BikeComputer("iGS630S").apply {
        // Two activities with timestamps 90,000 apart and different sizes, so the one left after
        // the delete can be told apart.
        activities += BikeComputer.Activity(1_100_000_000, ByteArray(2048))
        activities += BikeComputer.Activity(1_100_090_000, ByteArray(4096))
    }

    @Test
    fun listsTheRidesOnTheDeviceAndDeletesOne() {
        // the user keeps automatic sync off for this device (the screen's switch)
        LocalCacheManager.getInstance().saveIsAutoSyncToSp("is_auto_sync_C0:FF:EE:00:00:01", false)
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE, FunctionType.DATA_MANAGEMENT_ACTIVITIES_FUNCTION))
        val scenario = ActivityScenario.launch<DataManagementActivity>(Intent(app, DataManagementActivity::class.java))

        var list: RecyclerView? = null
        // The RecyclerView reference is re-read on each poll, and the wait ends only once row 1
        // has a view holder, meaning both rides are bound on screen.
        idleUntil {
            scenario.onActivity { list = it.findViewById(R.id.recyclerView) }
            list?.findViewHolderForAdapterPosition(1) != null
        }
        // The adapter's first item is the one the long press below deletes, so its time is
        // captured before the click.
        val ride = (list!!.adapter as ActivityListAdapter).getItem(0)!!.activity.localTime
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow invokes the menu's listener directly with the Delete item, as a tap on that
        // item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        // The delete waits on the confirmation dialog, so its Yes button is clicked to go ahead.
        shownDialogWith(R.id.tvYes)!!.findViewById<View>(R.id.tvYes).performClick()

        idleUntil { device.activities.size == 1 }
        LocalCacheManager.getInstance().saveIsAutoSyncToSp("is_auto_sync_C0:FF:EE:00:00:01", true) // the cache outlives the test
        // Whatever order the adapter lists them in, the survivor must be the other timestamp: if
        // item 0 was 1_100_090_000, then 1_100_000_000 must remain.
        assertEquals(listOf(1_100_000_000L, 1_100_090_000L).single { it != ride }, device.activities.single().timestamp.toLong())
    }

    @Test
    fun aRideSyncedFromTheDeviceIsARideOnTheBackend() {
        val start = 1_716_000_000_000L // epoch ms
        val recorded = RideRoutes.Ride(0, 0, "", start, 1, RideTestKit.samplesNorth())
        // Device timestamps count seconds from FIT_EPOCH: 1_716_000_000_000 ms / 1000 =
        // 1_716_000_000, minus 631_065_600 gives 1_084_934_400, which fits in an Int.
        val synced = BikeComputer("iGS630S").apply { activities += BikeComputer.Activity((start / 1000 - FIT_EPOCH).toInt(), RideRoutes.fit(recorded)) }
        RideTestKit.goOnline()
        reconnectSavedDevice(synced, listOf(FunctionType.DATA_MANAGEMENT_MODULE, FunctionType.DATA_MANAGEMENT_ACTIVITIES_FUNCTION))
        ActivityScenario.launch<DataManagementActivity>(Intent(app, DataManagementActivity::class.java))

        idleUntil(Duration.ofSeconds(60)) { RideRoutes.rides.isNotEmpty() }
        val ride = RideRoutes.rides.single()
        assertEquals(start, ride.startTime)
        // Distance is a floating value that goes through FIT encoding and parsing, so it is
        // compared within 1.0 rather than exactly.
        assertEquals(recorded.distance, ride.distance, 1.0)
    }

    private companion object {
        const val FIT_EPOCH = 631_065_600L // 1989-12-31 00:00 UTC in Unix seconds
    }
}
