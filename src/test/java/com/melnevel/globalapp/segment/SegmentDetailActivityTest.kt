package com.melnevel.globalapp.segment

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.shownDialogWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J34 (recommend as official): the owner recommends a segment over a stretch that an official segment already covers;
 * the match dialog shows that segment's card, and To view opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun recommendingASegmentAnOfficialOneCoversShowsItAndToViewOpensIt() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Ride", 1_700_000_000_000, RideTestKit.samplesNorth())
        val official = SegmentRoutes.addSegment(ride, "Harbour hill", 10, 30)
        SegmentRoutes.contributed.add(official.id)
        val mine = SegmentRoutes.addSegment(ride, "My hill", 10, 30)

        val detail = RideTestKit.opened(ActivityScenario.launch<SegmentDetailActivity>(
            Intent(app, SegmentDetailActivity::class.java).putExtra(SegmentDetailActivity.INTENT_EXTRA_SEGMENT_ID, mine.id)))
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("segmentTitle").fetchSemanticsNodes().isNotEmpty() }
        // The menu's Recommend to official item (offered in non-global builds) runs this once its notice is confirmed.
        detail.onActivity { it.contributeFromPopup() }
        idleUntil { shownDialogWith(R.id.segmentTitle) != null }
        val dialog = shownDialogWith(R.id.segmentTitle)!!
        assertEquals("Harbour hill", dialog.findViewById<TextView>(R.id.segmentTitle).text.toString())
        assertEquals("1.00", dialog.findViewById<TextView>(R.id.tvDistance).text.toString())

        dialog.findViewById<TextView>(R.id.tvYes).performClick()
        detail.onActivity { a ->
            val next = shadowOf(a).nextStartedActivity
            assertEquals(SegmentDetailActivity::class.java.name, next.component?.className)
            assertEquals(official.id, next.getStringExtra(SegmentDetailActivity.INTENT_EXTRA_SEGMENT_ID))
        }
    }
}
