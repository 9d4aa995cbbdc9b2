/*
 * Signs in, seeds rides in the stub and opens DataStatisticsActivity, reading its totals list into
 * a title-to-value map that is polled with idleUntil. It checks the week's totals first. It then
 * checks the size of the picture handed to the share screen, the share screen's own picture sent
 * to the system share sheet, and the picture shown again after recreation. Last come the all-time
 * totals. RideTestKit.opened keeps the scenarios it is given, and closeAll closes them after each
 * test.
 */
package com.melnevel.globalapp.activity.statistics

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.share.activity.DataStatisticsShareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ride statistics: this week's totals (the backend sums them from the rides' samples), then all rides'.
 */
@RunWith(RobolectricTestRunner::class)
class DataStatisticsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        // The stub starts before it is reset, and both happen before each test body.
        BackendStub.start(); BackendStub.reset()
    }

    /** The totals on screen: title -> value. */
    private fun totals(scenario: ActivityScenario<DataStatisticsActivity>): Map<String, String> {
        val shown = mutableMapOf<String, String>()
        scenario.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rvStatisticsInfo)
            // childCount covers only rows that are laid out, so the map holds what is actually on
            // screen.
            for (i in 0 until list.childCount) {
                val item = list.getChildAt(i)
                shown[item.findViewById<TextView>(R.id.tvInfoTitle).text.toString()] = item.findViewById<TextView>(R.id.tvInfoValue).text.toString()
            }
        }
        return shown
    }

    @Test
    fun weekAndAllShowTheTotalsOfTheRides() {
        val me = RideTestKit.signIn()
        // Integer division drops the time of day: whole days since the epoch times a day's
        // milliseconds give today's UTC midnight, so 6 h and 18 h after it fall today.
        val midnight = System.currentTimeMillis() / 86_400_000 * 86_400_000
        // Today 3 km in 600 s and 1.5 km in 300 s; 40 days ago 3 km; another rider's ride today.
        RideRoutes.addRide(me, "Morning", midnight + 6 * 3_600_000, RideTestKit.samplesNorth(count = 61))
        RideRoutes.addRide(me, "Evening", midnight + 18 * 3_600_000, RideTestKit.samplesNorth(count = 31))
        // Forty days back lies outside this week but inside all rides.
        RideRoutes.addRide(me, "Old", midnight - 40 * 86_400_000L, RideTestKit.samplesNorth(count = 61))
        // A ride by a different account counts in neither view.
        RideRoutes.addRide(BackendStub.store.register("other@example.com", "x").userId, "Other", midnight, RideTestKit.samplesNorth(count = 61))

        val scenario = RideTestKit.opened(ActivityScenario.launch<DataStatisticsActivity>(Intent(app, DataStatisticsActivity::class.java)))
        val distance = app.getString(R.string.total_distance)
        val count = app.getString(R.string.exercise_count)
        // Two rides this week: 3 + 1.5 km shows as 4.50, and 600 + 300 s as 00:15:00.
        idleUntil { totals(scenario)[count] == "2" }
        assertEquals("4.50", totals(scenario)[distance])
        assertEquals("00:15:00", totals(scenario)[app.getString(R.string.total_time)])

        // Share hands on a picture of the chart and the figures below it.
        BaseViewModel.networkStatus.value = NetworkStatus.Connected
        // Both storage permissions are granted before the share tap, which writes the picture to a
        // file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var shareScreen: Intent? = null
        scenario.onActivity { activity ->
            activity.findViewById<View>(R.id.rl_function).performClick()
            shareScreen = shadowOf(app).nextStartedActivity
            // The statistics screen passes the picture as a file path in the intent.
            val picture = BitmapFactory.decodeFile(shareScreen!!.getStringExtra("STATISTICS_BITMAP_PATH"))
            // The picture spans from the chart's top to the totals list's bottom.
            assertEquals(activity.findViewById<View>(R.id.rvStatisticsInfo).bottom - activity.findViewById<View>(R.id.barChart).top, picture.height)
        }
        // The share screen's More hands the system share sheet a picture of its card (llContent).
        RideTestKit.opened(ActivityScenario.launch<DataStatisticsShareActivity>(shareScreen)).onActivity { share ->
            share.findViewById<View>(R.id.llMore).performClick()
            // The share sheet's intent wraps the real one in EXTRA_INTENT, whose EXTRA_STREAM is
            // the picture's file Uri.
            val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            val card = share.findViewById<View>(R.id.llContent)
            assertEquals(card.width to card.height, BitmapFactory.decodeFile(sent.path).let { it.width to it.height })
        }.recreate().onActivity { share -> // as on rotation: the share screen shows the same picture again
            val shown = (share.findViewById<android.widget.ImageView>(R.id.statisticsBitmap).drawable as android.graphics.drawable.BitmapDrawable).bitmap
            scenario.onActivity { assertEquals(it.findViewById<View>(R.id.rvStatisticsInfo).bottom - it.findViewById<View>(R.id.barChart).top, shown.height) }
        }

        scenario.onActivity { it.findViewById<android.view.View>(R.id.llAll).performClick() }
        // All rides now count three: 3 + 1.5 + 3 km shows as 7.50, with the other rider's ride
        // still left out.
        idleUntil { totals(scenario)[count] == "3" }
        assertEquals("7.50", totals(scenario)[distance])
    }
}
