package com.melnevel.globalapp.dynamic

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mapbox.maps.MapView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.rides.RideTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A ride detail's replay button opens the replay, which draws the track the detail loaded and plays it to its end, then draws the track again north up. */
@RunWith(RobolectricTestRunner::class)
class DynamicTrackActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Test
    fun replayButtonPlaysTheRidesTrack() {
        BackendStub.start(); BackendStub.reset()
        RideTestKit.goOnline()
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Evening ride", 1_700_000_000_000, RideTestKit.samplesNorth(count = 31))
        val detail = RideTestKit.opened(ActivityScenario.launch<SportsDetailActivity>(
            Intent(app, SportsDetailActivity::class.java).putExtra(SportsDetailActivity.RIDE_ID, ride.rideId)
        ))
        var replay: Intent? = null
        idleUntil {
            detail.onActivity { a ->
                // the replay is offered once the detail has drawn the ride's track
                if (!a.sportsSummaryFragment.mapHelper.trackLocationLines.isNullOrEmpty()) {
                    a.findViewById<View>(R.id.rlPlayingDynamicTrack).performClick()
                    replay = shadowOf(a).nextStartedActivity
                }
            }
            replay != null
        }
        assertEquals(DynamicTrackActivity::class.java.name, replay!!.component!!.className)
        val scenario = RideTestKit.opened(ActivityScenario.launch<DynamicTrackActivity>(replay))
        var points = 0
        idleUntil {
            scenario.onActivity { points = it.mapHelper.trackGpsPoints?.size ?: 0 }
            points > 0
        }
        assertEquals(31, points)
        scenario.onActivity { assertEquals("Evening", it.findViewById<TextView>(R.id.tvCity).text.toString()) }

        // Play runs the replay along the track to its end, where Replay is offered and the ride's distance shows
        var ready = false
        idleUntil { scenario.onActivity { ready = it.viewModel.listInitComplete.value == true }; ready }
        var replayShown = true
        scenario.onActivity {
            it.findViewById<View>(R.id.ivPlay).performClick()
            replayShown = it.findViewById<View>(R.id.llReplay).isShown
        }
        assertEquals(false, replayShown)
        idleUntil(Duration.ofSeconds(60)) { scenario.onActivity { replayShown = it.findViewById<View>(R.id.llReplay).isShown }; replayShown }
        scenario.onActivity { assertEquals("1.50", it.findViewById<TextView>(R.id.tvDistance).text.toString()) }
        // then the map turns back north up and draws the track again, fitted in view around its middle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        scenario.onActivity {
            val camera = (it.mapHelper.getMapView() as MapView).getMapboxMap().cameraState
            val track = it.mapHelper.mTrackLines!!
            assertEquals(0.0, camera.bearing, 0.0)
            assertEquals((track.first().latitude + track.last().latitude) / 2, camera.center.latitude(), 0.003)
        }
    }
}
