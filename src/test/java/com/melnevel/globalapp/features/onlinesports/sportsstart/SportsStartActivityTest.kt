package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToLog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.core.database.entities.OnlineSportsRecordEntity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService
import com.melnevel.globalapp.laboratory.LaboratoryActivity
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack

/** From the laboratory a rider records a ride with the phone: start, ride past a few GPS fixes (the phone speaks when the GPS signal turns weak), lock and unlock the screen, pause, hold "save"; Back leaves the start page; Start offers a ride left unfinished for saving. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SportsStartActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    // about 60 m apart, heading east across the Greenwich meridian
    private val ride = listOf(51.4779 to -0.0016, 51.4782 to -0.0008, 51.4785 to 0.0000, 51.4788 to 0.0008)

    private fun runUntil(done: () -> Boolean) {
        repeat(1_000) {
            if (done()) return
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // the upload's token and file requests run on other threads, in real time
            Thread.sleep(10)
        }
        check(done()) { "not done" }
    }

    /** Robolectric binds a service only to the binder it is given: the service as Android creates and binds it. */
    private fun bindLocationService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(LocationForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationForegroundService::class.java), service.onBind(null))
    }

    private fun latestRide() = runBlocking { AppDatabase.onlineSportsDataDao.getLatestOnlineSportsData() }

    @Test
    fun aRideRecordedWithThePhoneKeepsTheTrackAndDistanceOfItsFixes() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        // a laboratory member with the phone ride switched on
        ShellRoutes.of(me).labState = 3
        ShellRoutes.of(me).labFunctions.first { it.functionKey == "OnlineSport" }.status = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        bindLocationService()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))

        val opened = ActivityScenario.launch(LaboratoryActivity::class.java).use { lab ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Phone ride")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Phone ride").performClick()
            var next: Intent? = null
            lab.onActivity { next = shadowOf(it).nextStartedActivity }
            next!!
        }
        assertEquals(SportsStartActivity::class.java.name, opened.component!!.className)

        ActivityScenario.launch<SportsStartActivity>(opened).use { scenario ->
            lateinit var screen: SportsStartActivity
            scenario.onActivity { screen = it }
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("start_ride").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("start_ride").performClick()
            // the 3-2-1 countdown, then the ride starts
            // (the countdown runs on the screen's frame clock, the start animation on the main looper's)
            runUntil { screen.viewModel.isOnlineStart() && latestRide() != null }
            runUntil { true }
            // the screen times the ride by the wall clock and keeps, unasked, a ride of 15 s or more
            Thread.sleep(15_000)

            ride.forEachIndexed { i, (lat, lng) ->
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat; longitude = lng; accuracy = 5f; time = 1_797_000_000_000L + i * 6_000L; elapsedRealtimeNanos = (i + 1) * 6_000_000_000L
                })
                runUntil { screen.viewModel.currentSportsRecordState.value.size == i + 1 }
            }
            // no satellite in sight while riding: the weak-GPS prompt plays
            val spoken = AtomicInteger()
            ShadowAudioTrack.addAudioDataListener { _, data, _ -> spoken.addAndGet(data.size) }
            gps.simulateGnssStatus(GnssStatus.Builder().build())
            runUntil { spoken.get() > 0 }
            // the screen locked while riding unlocks when its button is held until its ring is full
            compose.onNodeWithContentDescription("lock").performClick()
            runUntil { screen.viewModel.screenLockState }
            compose.onNodeWithContentDescription("stop").performTouchInput { down(center) }
            runUntil { !screen.viewModel.screenLockState }
            compose.onRoot().performTouchInput { up() }

            compose.onNodeWithContentDescription("pause").performClick()
            compose.waitUntil(10_000) { screen.viewModel.isOnlinePause() }
            // "save" is held until its ring is full
            compose.onNodeWithContentDescription("stop").performTouchInput { down(center) }
            runUntil { screen.isFinishing }
            runUntil { RideRoutes.rides.isNotEmpty() }
        }

        val kept = runBlocking { AppDatabase.onlineSportsRecordDao.getRecordsForData(latestRide()!!.id) }
        assertEquals(ride, kept.map { it.lat to it.lng })
        val ridden = ride.zipWithNext().sumOf { (a, b) ->
            FloatArray(1).also { Location.distanceBetween(a.first, a.second, b.first, b.second, it) }[0].toDouble()
        }
        assertEquals(ridden, kept.last().distance!!.toDouble(), ridden * 0.01)
        // saved: the FIT file went up through OSS and became the rider's ride on the backend, with the fixes as its track
        val uploaded = RideRoutes.rides.single { it.userId == me }
        assertEquals(ride, uploaded.samples.map { Math.round(it.lat * 1e4) / 1e4 to Math.round(it.lon * 1e4) / 1e4 })
    }

    @Test
    fun startOffersTheRideLeftUnfinishedAndSavesIt() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        bindLocationService()
        // a ride paused and left when the app was closed
        runBlocking {
            val id = AppDatabase.onlineSportsDataDao.insert(OnlineSportsDataEntity(sportStatus = OnlineState.PAUSE.value, userId = me.toLong(),
                startTime = 1_797_000_000_000L, totalMovingTime = 18_000L, totalTime = 18_000L, totalDistance = 180f, totalAltitude = 0f))
            ride.forEachIndexed { i, (lat, lng) ->
                AppDatabase.onlineSportsRecordDao.insert(OnlineSportsRecordEntity(onlineSportsDataId = id, time = 1_797_000_000_000L + i * 6_000L,
                    lat = lat, lng = lng, distance = 60f * i, speed = 10f, altitude = 10f))
            }
        }
        ActivityScenario.launch(SportsStartActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("start_ride").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("start_ride").performClick()
            runUntil { shownDialogWith(R.id.tvYes) != null }
            shownDialogWith(R.id.tvYes)!!.findViewById<TextView>(R.id.tvYes).performClick()
            runUntil { RideRoutes.rides.isNotEmpty() }
        }
        val uploaded = RideRoutes.rides.single { it.userId == me }
        assertEquals(ride, uploaded.samples.map { Math.round(it.lat * 1e4) / 1e4 to Math.round(it.lon * 1e4) / 1e4 })
    }

    @Test
    fun backOnTheStartPageClosesTheScreen() {
        BackendStub.reset()
        signInAs("rider@example.com", "secret-1")
        bindLocationService()
        ActivityScenario.launch(SportsStartActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("start_ride").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity {
                it.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                assertTrue(it.isFinishing)
            }
        }
    }
}
