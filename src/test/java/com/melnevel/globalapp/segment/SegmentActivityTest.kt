/*
 * Drives segment creation under Robolectric against BackendStub. Every test starts and resets the
 * stub, puts the phone online, signs a rider in and seeds rides through RideRoutes, then launches
 * screens through RideTestKit.opened so tearDown can destroy them. The first test goes from a
 * ride's detail menu into the segment editor, moves the start slider, names the stretch, and
 * checks both what SegmentRoutes stored and the body the app sent. The other two open the editor
 * directly and check which dialog appears. Waits poll because the backend answers off the main
 * thread.
 */
package com.melnevel.globalapp.segment

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.waitUntil
import com.melnevel.globalapp.rides.RideTestKit
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Creating a segment: from a ride's detail, the rider picks a stretch of the ride's track, names it and saves it as a segment. */
@RunWith(RobolectricTestRunner::class)
class SegmentActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * An empty rule: ActivityScenario launches the screens, and the rule only finds and drives the
     * Compose nodes inside the segment editor.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The backend answers on its own threads: a loaded machine needs more than the default wait. */
    private val patience = Duration.ofSeconds(120)

    @Before
    fun setUp() {
        // Reset comes after start so this test sees no rides, segments or requests left by an
        // earlier test.
        BackendStub.start(); BackendStub.reset()
        RideTestKit.goOnline()
    }

    /**
     * Destroys every scenario passed through RideTestKit.opened, newest first, so no screen from
     * this test answers the next test's EventBus events.
     */
    @After
    fun tearDown() = RideTestKit.closeAll()

    @Test
    fun aStretchPickedOnARideIsSavedAsItsSegment() {
        val me = RideTestKit.signIn()
        // 201 samples 10 s apart at 5 m/s (10 km), rolling: up a metre, down a metre.
        val samples = RideTestKit.samplesNorth(count = 201).mapIndexed { i, s -> s.copy(altitude = 10.0 + i % 2) }
        // 201 samples 50 m apart give a 10 km track; the returned ride carries the rideId the
        // screens open with and the cumulative distances the assertions use.
        val ride = RideRoutes.addRide(me, "Morning ride", 1_700_000_000_000, samples, exerciseType = 0) // outdoor cycling
        // Set before the detail opens, since the create entry gets its click listener only once
        // the backend reports segments on.
        BackendStub.start().store.globalConfig["SegmentSwitch"] = true // segments are on
        LocalCacheManager.getInstance().saveIsShowSegmentGuidePop(false) // the create guide was seen before

        // the ride's detail: menu, "create segment"
        val detail = RideTestKit.opened(ActivityScenario.launch<SportsDetailActivity>(
            Intent(app, SportsDetailActivity::class.java).putExtra(SportsDetailActivity.RIDE_ID, ride.rideId)
        ))
        // The menu is clicked only when the popup exists and the summary has a positive distance;
        // a null distance counts as 0.0, so the wait goes on.
        idleUntil(patience) {
            var ready = false
            detail.onActivity { ready = it.popupWindow != null && (it.viewModel.rideActivitySummary.value?.rideDistance?.toDouble() ?: 0.0) > 0.0 }
            ready
        }
        detail.onActivity { it.findViewById<View>(R.id.ivMenu).performClick() }
        val create = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvCreateSegment)
        idleUntil(patience) { create.hasOnClickListeners() } // once the backend says segments are on
        create.performClick()
        var started: Intent? = null
        // nextStartedActivity hands each intent out once, so the poll keeps the first non-null
        // one; Robolectric only records the start, and the editor is launched from that intent.
        idleUntil(patience) { detail.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }

        // the editor opens on the middle half of the track; the rider drags the start back to sample 20
        val editor = RideTestKit.opened(ActivityScenario.launch<SegmentActivity>(started!!))
        // The sliders index into locationList, so they are moved only after the track has loaded.
        idleUntil(patience) { var loaded = false; editor.onActivity { loaded = it.viewModel.locationList.isNotEmpty() }; loaded }
        // SetProgress with 20f puts the start at sample 20; the end stays where the editor placed
        // it, which the assertions expect at 150.
        compose.onNodeWithTag("startSlider").performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        compose.onNodeWithTag("segmentSave").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("segmentTitle").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("segmentTitle").performTextReplacement("Rollers")
        compose.onNodeWithTag("segmentDialogSave").performSemanticsAction(SemanticsActions.OnClick)
        idleUntil(patience) { SegmentRoutes.segments.isNotEmpty() }

        val segment = SegmentRoutes.segments.values.single()
        // With start 20 and end 150 the stretch covers samples 20 to 149: 150 − 20 = 130
        // coordinates.
        assertEquals(listOf("Rollers", ride.rideId, 20, 150, 130), listOf(segment.title, segment.rideId, segment.start, segment.end, segment.coords.size))
        assertEquals(samples[20].lat, segment.coords.first()[0], 1e-6)
        val sent = SegmentRoutes.sent.getValue(segment.id)
        // the whole stretch's length (samples 20..149) and the start where the stretch starts
        val along = ride.cumulativeDistances()
        // Samples 20 to 149 span 129 gaps of about 50 m, roughly 6450 m; a 30 m difference from
        // the sent total is allowed.
        assertEquals(along[149] - along[20], sent.get("totalDistance").asDouble, 30.0)
        assertEquals(samples[20].lat, sent.get("startLatitude").asDouble, 1e-6)
        // saved: the editor closes
        idleUntil(patience) { var closing = true; runCatching { editor.onActivity { closing = it.isFinishing } }; closing }
    }

    @Test
    fun aRideTheServerCannotFindOffersARetry() {
        RideTestKit.signIn()
        LocalCacheManager.getInstance().saveIsShowSegmentGuidePop(false)
        // no ride 4242 on the server: its summary answers 404
        RideTestKit.opened(ActivityScenario.launch<SegmentActivity>(Intent(app, SegmentActivity::class.java).putExtra("ride_id", 4242)))
        // waitUntil is called without a duration here; the shown dialog's text must be the
        // request_failed string.
        waitUntil { shownDialogWith(R.id.tvContent) != null }
        assertEquals(app.getString(R.string.request_failed), shownDialogWith(R.id.tvContent)?.findViewById<TextView>(R.id.tvContent)?.text?.toString())
    }

    @Test
    fun systemBackAsksBeforeAbandoningTheSegment() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Morning ride", 1_700_000_000_000, RideTestKit.samplesNorth(count = 41), exerciseType = 0)
        LocalCacheManager.getInstance().saveIsShowSegmentGuidePop(false)
        val editor = RideTestKit.opened(ActivityScenario.launch<SegmentActivity>(Intent(app, SegmentActivity::class.java).putExtra("ride_id", ride.rideId)))
        idleUntil(patience) { var loaded = false; editor.onActivity { loaded = it.viewModel.locationList.isNotEmpty() }; loaded }
        // Going through onBackPressedDispatcher runs the callbacks the editor registered, as a
        // system back would; the editor answers with the stage_not_saved dialog.
        editor.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil { shownDialogWith(R.id.tvContent) != null }
        assertEquals(app.getString(R.string.stage_not_saved), shownDialogWith(R.id.tvContent)?.findViewById<TextView>(R.id.tvContent)?.text?.toString())
    }
}
