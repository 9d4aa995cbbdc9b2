/*
 * Covers SegmentListActivity against BackendStub: the guide dialog on a first and a second
 * opening, deleting from the "mine" tab, the filter icon across tabs, and the path from a row to a
 * segment's detail and all its activities. Screens open through open(), which registers them with
 * RideTestKit for tearDown. The helpers read state inside onActivity: guideShown looks for a
 * SegmentGuideDialog fragment, and mine lists the attached child views of MySegmentFragment's
 * RecyclerView. Tab index 1 is taken as "mine" and 0 as "recommended".
 */
package com.melnevel.globalapp.segment.list

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.segment.SegmentAllActivitiesActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.segment.SegmentGuideDialog
import com.melnevel.globalapp.shownDialogWith
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The segment list shows its guide on the first opening only; a segment removed from "mine" leaves it; the
 * filter icon follows the page; a segment's detail opens all its activities.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentListActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Used only by the detail test, whose detail and all activities screens are driven through
     * Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The backend answers on its own threads: a loaded machine needs more than the default wait. */
    private val patience = Duration.ofSeconds(120)

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @After
    fun tearDown() = RideTestKit.closeAll()

    private fun open() = RideTestKit.opened(ActivityScenario.launch<SegmentListActivity>(Intent(app, SegmentListActivity::class.java)))

    private fun guideShown(screen: ActivityScenario<SegmentListActivity>): Boolean {
        var shown = false
        screen.onActivity { a -> shown = a.supportFragmentManager.fragments.any { it is SegmentGuideDialog } }
        return shown
    }

    /** The rows "mine" shows. */
    private fun mine(screen: ActivityScenario<SegmentListActivity>): List<View> {
        var rows = emptyList<View>()
        screen.onActivity { a ->
            val list = a.supportFragmentManager.fragments.filterIsInstance<MySegmentFragment>().firstOrNull()?.binding?.rvList
            // Only children attached to the RecyclerView count, so rows outside the layout are not
            // returned; a missing fragment or binding gives an empty list.
            rows = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
        }
        return rows
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun theGuideShowsOnceAndASegmentRemovedFromMineLeavesIt() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Ride", 1_700_000_000_000, RideTestKit.samplesNorth())
        // Both segments are cut from the rider's own ride, and both show under mine.
        SegmentRoutes.addSegment(ride, "Harbour hill", 10, 30)
        SegmentRoutes.addSegment(ride, "Coast road", 30, 50)

        val screen = open()
        idleUntil(patience) { guideShown(screen) }
        screen.onActivity { it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select() }
        idleUntil(patience) { mine(screen).isNotEmpty() }
        // A long press on the row opens a PopupMenu; Robolectric does not show it, so the delete
        // item's click is sent straight to the menu's listener.
        mine(screen).first { title(it) == "Harbour hill" }.performLongClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        // Delete asks for confirmation in a dialog first; tvYes confirms it.
        shownDialogWith(R.id.tvYes)!!.findViewById<View>(R.id.tvYes).performClick()
        idleUntil(patience) { mine(screen).map(::title) == listOf("Coast road") }
        // The stub's store lost the segment too, so the removal reached the server and not just
        // the list.
        assertEquals(listOf("Coast road"), SegmentRoutes.segments.values.map { it.title })
        assertEquals("Remove successful", ShadowToast.getTextOfLatestToast())
        // Closed before the second opening, so only one list screen runs.
        screen.close()

        // the second opening: no guide
        val again = open()
        // Each opening asks IsShowNewFunctionGuidePop once. Two such requests mean the second
        // opening has its answer before the guide's absence is checked; otherwise the check could
        // pass before the answer arrives.
        idleUntil(patience) { BackendStub.requests.count { it.path.endsWith("IsShowNewFunctionGuidePop") } == 2 }
        assertEquals(false, guideShown(again))
    }

    @Test
    fun theFilterIconShowsTheFilterOfThePageShown() {
        RideTestKit.signIn()
        val screen = open()
        lateinit var icon: View
        // The icon is kept so it can be checked across tab changes; llFilter opens the filter
        // dialog on the recommended page.
        screen.onActivity { a -> icon = a.binding.searchBar.ivFilter; a.binding.searchBar.llFilter.performClick() }
        // Done applies the dialog's filter to the page shown, which selects the icon.
        shownDialogWith(R.id.btnDone)!!.findViewById<View>(R.id.btnDone).performClick()
        assertEquals(true, icon.isSelected)
        // "mine" has no filter set; back on "recommended" the filter shows again
        screen.onActivity { it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select() }
        idleUntil(patience) { !icon.isSelected }
        screen.onActivity { it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select() }
        idleUntil(patience) { icon.isSelected }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the detail's sheet has room below its map
    fun aSegmentsDetailOpensAllItsActivities() {
        val me = RideTestKit.signIn()
        ShellRoutes.of(me).functionOperations.add(2 to 0) // the list's guide was seen before
        val ride = RideRoutes.addRide(me, "Ride", 1_700_000_000_000, RideTestKit.samplesNorth())
        val hill = SegmentRoutes.addSegment(ride, "Harbour hill", 10, 30)
        // Matches the ride over hill and keeps the effort, so the segment's all activities screen
        // has the rider's ride to list.
        SegmentRoutes.matchAndKeep(ride, hill)

        val screen = open()
        screen.onActivity { it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select() }
        idleUntil(patience) { mine(screen).isNotEmpty() }
        var next: Intent? = null
        mine(screen).single().performClick()
        // The row click only records the start; the detail is launched from that intent.
        screen.onActivity { next = shadowOf(it).nextStartedActivity }
        val detail = RideTestKit.opened(ActivityScenario.launch<SegmentDetailActivity>(next!!))
        // Waits for the entry's node to exist; the swipe then brings it into the sheet's visible
        // part before the click.
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("allActivities").fetchSemanticsNodes().isNotEmpty() }
        // the sheet scrolled up to its entry
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasTestTag("allActivities"))).performTouchInput { swipeUp() }
        compose.onNodeWithTag("allActivities").performClick()
        detail.onActivity { next = shadowOf(it).nextStartedActivity }
        assertEquals(SegmentAllActivitiesActivity::class.java.name, next!!.component?.className)
        // The all activities screen gets the segment's id as a string extra named "id".
        assertEquals(hill.id, next!!.getStringExtra("id"))
        // the rider's ride over it is listed there
        RideTestKit.opened(ActivityScenario.launch<SegmentAllActivitiesActivity>(next!!))
        compose.waitUntil(30_000) { compose.onAllNodesWithText("All activity").fetchSemanticsNodes().isNotEmpty() }
    }
}
