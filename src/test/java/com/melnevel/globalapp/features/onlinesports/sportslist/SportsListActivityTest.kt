/*
 * Tests the ride history list against a backend stub, with one signed-in member per test. Each
 * test stores rides on the stub, launches the list for one type, and polls the adapter until the
 * expected titles arrive. `waitUntil` drives the main looper's clock while real time passes.
 * `shown` reads the adapter's month groups on the main thread and flattens them into ride titles
 * in display order.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.devicemodule.sportsdetail.ExerciseBigType
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.signInAs
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ride history list shows the member's rides from the backend, month by month, and narrows to a type. */
@RunWith(RobolectricTestRunner::class)
class SportsListActivityTest {
    /**
     * Starts the stub when the test instance is built; `setUp` wipes its data before every test.
     */
    private val backend = BackendStub.start()

    /**
     * The rule only finds Compose content; the activity itself comes from `ActivityScenario`.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Holds the member id from `setUp`; it is 0 until the sign-in there has run.
     */
    private var me = 0
    private val march = 1_772_000_000_000L // 2026-02-25 UTC
    /**
     * 24 × 60 × 60 × 1000 ms, so `march + 40 * day` lies forty days after `march`.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        BackendStub.reset()
        // Rides are stored under this id, so sign-in must come after the reset.
        me = signInAs("ann@example.com", "secret1")
    }

    /**
     * The caller must close the returned scenario, which each test does with `use`.
     */
    private fun open(type: ExerciseBigType): ActivityScenario<SportsListActivity> =
        ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), SportsListActivity::class.java)
                .putExtra("exerciseBigType", type.value).putExtra("title", "Rides")
        )

    /** Runs the main looper and its clock (the list's layout waits for a frame) until [done] holds, at most 30 s. */
    private fun waitUntil(done: () -> Boolean) {
        // Reaching the deadline is not a failure; the assertion that follows reports it.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Lets real time pass, so work on other threads can progress between looper steps.
            Thread.sleep(20)
            // Moves the looper's clock 20 ms ahead and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The rides the list holds, month by month. */
    private fun shown(scenario: ActivityScenario<SportsListActivity>): List<String> {
        var all = emptyList<String>()
        // `onActivity` runs on the main thread before returning, so the titles are in `all` when
        // it is read.
        scenario.onActivity { all = it.myActivityAdapter.data.flatMap { month -> month.activities.map { ride -> ride.title } } }
        return all
    }

    @Test
    fun listShowsTheMembersRidesFromTheBackend() {
        RideRoutes.addRide(me, "Morning loop", march, RideTestKit.samplesNorth(), exerciseType = 0)
        RideRoutes.addRide(me, "Harbour run", march + 40 * day, RideTestKit.samplesNorth(speed = 3.0), exerciseType = 5)
        // Stored under another member's id; the exact-list assertion below checks that it stays
        // hidden.
        RideRoutes.addRide(me + 1, "Someone else's ride", march, RideTestKit.samplesNorth(), exerciseType = 0)

        open(ExerciseBigType.All).use { scenario ->
            waitUntil { shown(scenario).containsAll(listOf("Morning loop", "Harbour run")) }
            // The later ride comes first, so the list is expected newest first.
            assertEquals(listOf("Harbour run", "Morning loop"), shown(scenario))
            scenario.onActivity {
                // There is one group per month, newest first: the ride forty days on falls in
                // month 4, before month 2.
                assertEquals(listOf(4, 2), it.myActivityAdapter.data.map { month -> month.monthStatistics.month })
            }
        }
    }

    @Test
    fun aRunListHoldsOnlyRunsAndTheRunTotal() {
        RideRoutes.addRide(me, "Morning loop", march, RideTestKit.samplesNorth(), exerciseType = 0)
        // Kept so the header's total can be worked out from the distance the stub stored.
        val run = RideRoutes.addRide(me, "Harbour run", march + day, RideTestKit.samplesNorth(speed = 3.0), exerciseType = 5)

        open(ExerciseBigType.RUN).use { scenario ->
            waitUntil { shown(scenario).contains("Harbour run") }
            assertEquals(listOf("Harbour run"), shown(scenario))
            scenario.onActivity {
                // A run list swaps the ride-distance row for the run-distance row.
                assertEquals(View.GONE, it.headViewBinding.llRideDistance.visibility)
                assertEquals(View.VISIBLE, it.headViewBinding.llRunDistance.visibility)
                // The expected text is kilometres with two decimals in the default locale; for
                // example, 2500 m gives "2.50".
                assertEquals(String.format("%.2f", run.distance / 1000), it.headViewBinding.tvRunDistance.text.toString())
            }
        }
    }

    @Test
    fun aTypePickedRightAfterAnotherNarrowsTheListToIt() {
        RideRoutes.addRide(me, "Morning loop", march, RideTestKit.samplesNorth(), exerciseType = 0)
        RideRoutes.addRide(me, "Harbour run", march + day, RideTestKit.samplesNorth(speed = 3.0), exerciseType = 5)

        open(ExerciseBigType.All).use { scenario ->
            waitUntil { shown(scenario).size == 2 }
            // the second pick follows the first's refresh within its 2-second throttle
            listOf("Ride 0" to "Morning loop", "Run 5" to "Harbour run").forEach { (type, ride) ->
                scenario.onActivity { it.viewModel.showSportTypeListState = true }
                // The type sheet opens only after the flag is set on the main thread; the label
                // comes from the list of pairs.
                compose.onNodeWithText(type).performClick()
                // Waiting for exactly one title proves that the list narrowed, not just that it
                // grew.
                waitUntil { shown(scenario) == listOf(ride) }
                assertEquals(listOf(ride), shown(scenario))
            }
        }
    }
}
