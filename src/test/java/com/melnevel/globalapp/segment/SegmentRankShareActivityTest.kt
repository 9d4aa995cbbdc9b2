/*
 * Cuts a segment from samples 10 to 40 of another user's ride, and has the signed-in rider cover
 * the same road at 4 m/s. It runs the match through the app's API client, then opens the share
 * screen with the segment and ride ids and checks the texts the screen fills in.
 */
package com.melnevel.globalapp.segment

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MatchSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A rider's ride over a segment is matched, and the segment's share card shows that effort. */
@RunWith(RobolectricTestRunner::class)
class SegmentRankShareActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @Test
    fun shareCardShowsTheMatchedEffort() {
        val owner = BackendStub.store.register("owner@example.com", "x").userId
        val source = RideRoutes.addRide(owner, "Climb", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        val segment = SegmentRoutes.addSegment(source, "The wall", 10, 40)
        val me = RideTestKit.signIn()
        // 4 m/s along the same road: 370 s over the 1.5 km segment.
        val ride = RideRoutes.addRide(me, "Commute", 1_700_100_000_000, RideTestKit.samplesNorth(count = 90, speed = 4.0))
        // Matched before the screen opens, so the effort is already stored when the screen loads
        // it.
        runBlocking { NewApiService.getInstance().requestMatchSegment(MatchSegmentRequestBean(ride.rideId, listOf(segment.id))) }

        val scenario = RideTestKit.opened(ActivityScenario.launch<SegmentRankShareActivity>(
            Intent(app, SegmentRankShareActivity::class.java).putExtra("segment_id", segment.id).putExtra("ride_id", ride.rideId)
        ))
        // onActivity runs on the main thread, so the text is copied out through a local var.
        fun text(id: Int): String { var t = ""; scenario.onActivity { t = it.findViewById<TextView>(id).text.toString() }; return t }
        idleUntil { text(R.id.tvTitle).isNotEmpty() }
        assertEquals("The wall", text(R.id.tvTitle))
        // 370 s is 6 × 60 + 10, shown as 06:10.
        assertEquals("06:10", text(R.id.tvTime))
        // 1500 m in 370 s is about 4.054 m/s; × 3.6 ≈ 14.59 km/h, shown as 14.6 rather than the
        // 14.4 that the samples' 4 m/s would give.
        assertEquals("14.6", text(R.id.tvSpeed))
        assertEquals("180", text(R.id.tvAvgPower))
    }
}
