/*
 * Checks the lap list of SportsLapFullScreenActivity. A ride with one lap mark is stored through
 * RideRoutes, the screen is opened with its id under the "RIDE_ID" key, and each row's lap number,
 * time and distance are read off the rvLap RecyclerView. setUp starts and resets BackendStub, and
 * tearDown closes what RideTestKit opened.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Laps of the ride detail: each lap the rider marked shows its time and distance from the ride's samples. */
@RunWith(RobolectricTestRunner::class)
class SportsLapFullScreenActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @Test
    fun lapsShowTheirTimeAndDistance() {
        val me = RideTestKit.signIn()
        // 5 m/s, a sample every 10 s; lap pressed at sample 20: 1 km in 200 s, then 2 km in 400 s.
        val ride = RideRoutes.addRide(me, "Laps", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61), laps = listOf(20))

        val scenario = RideTestKit.opened(ActivityScenario.launch<SportsLapFullScreenActivity>(
            Intent(app, SportsLapFullScreenActivity::class.java).putExtra("RIDE_ID", ride.rideId)
        ))
        val rows = mutableListOf<List<String>>()
        idleUntil {
            // Cleared on every pass, so a retry does not append to the rows read before.
            rows.clear()
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.rvLap)
                for (i in 0 until list.childCount) {
                    val row = list.getChildAt(i)
                    rows.add(listOf(R.id.tvLap, R.id.tvRecordTime, R.id.tvDst).map { row.findViewById<TextView>(it).text.toString() })
                }
            }
            // Stops once both laps are laid out. The single lap mark splits the ride into two
            // rows.
            rows.size == 2
        }
        // Sample 20 is 200 s and 1000 m in, shown as 00:03:20 and 1.00. The remaining 40 gaps are
        // 400 s and 2000 m, shown as 00:06:40 and 2.00.
        assertEquals(listOf(listOf("1", "00:03:20", "1.00"), listOf("2", "00:06:40", "2.00")), rows)
    }
}
