/*
 * Seeds two segments on the rider's ride and types "hill" into SegmentSearchActivity's field, then
 * sends the search action. It polls the result list until rows appear, checks the single row, and
 * checks the intent its tap starts.
 */
package com.melnevel.globalapp.segment.search

import android.app.Application
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.segment.SegmentDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Searching a segment by name lists the matching ones with their length; a tap opens that segment's detail. */
@RunWith(RobolectricTestRunner::class)
class SegmentSearchActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @Test
    fun searchListsMatchesAndOpensTheDetail() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Ride", 1_700_000_000_000, RideTestKit.samplesNorth())
        val hill = SegmentRoutes.addSegment(ride, "Harbour hill", 10, 30)
        SegmentRoutes.addSegment(ride, "Coast road", 30, 50)

        // Registered with RideTestKit, so tearDown destroys it.
        val scenario = RideTestKit.opened(ActivityScenario.launch<SegmentSearchActivity>(Intent(app, SegmentSearchActivity::class.java)))
        scenario.onActivity { a ->
            val field = a.findViewById<EditText>(R.id.etContent)
            field.setText("hill")
            // Sends the keyboard's search action to the field, as the search key would.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        var titles = listOf<String>()
        lateinit var list: RecyclerView
        // Polls until rows appear. Only Harbour hill matches "hill", and its samples 10 to 30 are
        // 20 gaps of 50 m, 1000 m, shown as 1.00.
        idleUntil {
            scenario.onActivity { a ->
                list = a.findViewById(R.id.rvData)
                // Each attached row becomes "title distance"; reading only attached children is
                // enough for a single result.
                titles = (0 until list.childCount).map { list.getChildAt(it) }
                    .map { "${it.findViewById<TextView>(R.id.tvTitle).text} ${it.findViewById<TextView>(R.id.tvDistance).text}" }
            }
            titles.isNotEmpty()
        }
        // 20 samples 50 m apart
        assertEquals(listOf("Harbour hill 1.00"), titles)

        scenario.onActivity { a ->
            list.getChildAt(0).performClick()
            // The tap recorded the detail's intent, which carries the segment's id under
            // INTENT_EXTRA_SEGMENT_ID.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(SegmentDetailActivity::class.java.name, next.component?.className)
            assertEquals(hill.id, next.getStringExtra(SegmentDetailActivity.INTENT_EXTRA_SEGMENT_ID))
        }
    }
}
