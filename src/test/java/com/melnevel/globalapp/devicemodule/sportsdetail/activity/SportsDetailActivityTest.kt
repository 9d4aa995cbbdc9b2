/*
 * Drives the ride detail screen under Robolectric. Each test signs in, stores a ride through
 * RideRoutes, launches SportsDetailActivity with that ride's id under RIDE_ID, and reads views
 * once idleUntil sees them bound. setUp starts and resets BackendStub and puts RideTestKit online
 * before every test, and tearDown closes what RideTestKit opened. The first test checks the
 * summary and then a bike link made through the equipment dialog. The second removes the ride from
 * the backend before a rename, so the save is refused.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.shownDialogWith
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ride detail screen shows the ride's name, distance and the segments it went over, as the backend keeps them, and links the ride to a bike. */
@RunWith(RobolectricTestRunner::class)
class SportsDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
        RideTestKit.goOnline()
    }

    @Test
    fun detailShowsTheRideAndItsSegments() {
        val me = RideTestKit.signIn()
        // 61 samples 10 s apart at 5 m/s: 3 km.
        val ride = RideRoutes.addRide(me, "Morning ride", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        // A single segment is matched to the ride and kept, which is why segNum is expected to
        // read "1".
        SegmentRoutes.matchAndKeep(ride, SegmentRoutes.addSegment(ride, "Hill", 10, 30))

        val scenario = RideTestKit.opened(ActivityScenario.launch<SportsDetailActivity>(
            Intent(app, SportsDetailActivity::class.java).putExtra(SportsDetailActivity.RIDE_ID, ride.rideId)
        ))
        var shown = listOf<String>()
        // The block is retried until its last expression is true. An empty name means the summary
        // is not bound yet, so all three texts are read again on the next pass.
        idleUntil {
            scenario.onActivity { a ->
                // the summary's own views (its segment rows come after them)
                val summary = a.findViewById<ViewGroup>(R.id.includeContentLayout)
                shown = listOf(R.id.tvActivityName, R.id.tvRidingDistance, R.id.segNum).map { id -> summary.findViewById<TextView>(id).text.toString() }
            }
            shown[0].isNotEmpty()
        }
        assertEquals(listOf("Morning ride", "3.00", "1"), shown)
        // The segment block has to be visible once the ride has a kept segment.
        scenario.onActivity { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.llSegment).visibility) }

        // the rider links the ride to a bike: chosen in the dialog and confirmed
        BackendStub.store.equipment[me] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("id", "bike-1"); addProperty("equipmentName", "Grey tourer"); addProperty("isRetired", 0)
            addProperty("equipmentMileage", 0)
        }))
        scenario.onActivity { it.findViewById<View>(R.id.rlChooseEquipment).performClick() }
        var row: View? = null
        // Waits for the shown dialog that holds equipmentList, then takes its first laid-out row,
        // which is the only bike.
        idleUntil { row = shownDialogWith(R.id.equipmentList)?.findViewById<RecyclerView>(R.id.equipmentList)?.getChildAt(0); row != null }
        row!!.findViewById<View>(R.id.rlContent).performClick()
        // Once the row is chosen, the btnBottom button of the shown dialog confirms it.
        shownDialogWith(R.id.btnBottom)!!.findViewById<View>(R.id.btnBottom).performClick()
        // The link is checked in the backend store first, so the view read that follows comes
        // after the backend has the link.
        idleUntil { BackendStub.store.rideEquipment[ride.rideId] == "bike-1" }
        var equipment = listOf<String>()
        idleUntil {
            // (the bike's row; the segment rows hold a tvDistance too)
            scenario.onActivity { a -> equipment = listOf(R.id.tvEquipmentName, R.id.tvDistance).map { a.findViewById<View>(R.id.rlEquipment).findViewById<TextView>(it).text.toString() } }
            equipment[0].isNotEmpty()
        }
        // The bike starts at 0 mileage, so the expected 3.00km equals the 3 km of the linked ride.
        assertEquals(listOf("Grey tourer", "3.00km"), equipment)
    }

    @Test
    fun anEditTheBackendRefusesIsReportedAsNotSaved() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Morning ride", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        val scenario = RideTestKit.opened(ActivityScenario.launch<SportsDetailActivity>(
            Intent(app, SportsDetailActivity::class.java).putExtra(SportsDetailActivity.RIDE_ID, ride.rideId)
        ))
        var title = ""
        // The title is read before the ride is removed, so the screen has loaded the ride while it
        // still existed.
        idleUntil { scenario.onActivity { title = it.findViewById<ViewGroup>(R.id.includeContentLayout).findViewById<TextView>(R.id.tvActivityName).text.toString() }; title.isNotEmpty() }
        RideRoutes.rides.remove(ride) // deleted meanwhile on another phone

        // the rider renames the ride: menu, edit, new title, save
        scenario.onActivity { it.findViewById<View>(R.id.ivMenu).performClick() }
        // The menu opens a popup window, and the edit entry is clicked inside Robolectric's latest
        // popup.
        org.robolectric.Shadows.shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvEdit).performClick()
        val edit = shownDialogWith(R.id.tvOk)!!
        edit.findViewById<TextView>(R.id.etTitle).text = "Evening ride"
        edit.findViewById<View>(R.id.tvOk).performClick()
        // Waits for the edit dialog to close before the toast is read.
        idleUntil { !edit.isShowing }

        // The refused save must be reported as the latest toast, carrying the save_fail string.
        assertEquals(app.getString(R.string.save_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
