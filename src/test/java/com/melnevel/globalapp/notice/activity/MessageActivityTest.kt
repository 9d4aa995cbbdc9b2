/*
 * Runs the message center and the notice page against the backend stub's messages for each user.
 * The list tests build the message center, lay out its notice list by hand and click rows. The
 * page tests take the intent the center starts for the only notice and launch it with
 * ActivityScenario so the Compose rule can find its text. They then tap that text and read the
 * intent of each page it opens. Each test resets the stub itself and signs in before adding
 * messages.
 */
package com.melnevel.globalapp.notice.activity

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.RoadBookRoutes
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.notice.adapter.MessageAdapter
import com.melnevel.globalapp.notice.fragment.NoticeFragment
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The message center lists the notices the backend holds; opening one marks it read and shows it, and a
 * bookmark notice shows who bookmarked which route; a notice's name and card open the rider, route, segment or ride.
 */
@RunWith(RobolectricTestRunner::class)
// a tap on a notice's text finds the letter it hit as on a device (text is measured by the native graphics)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theNoticesAreListedAndOpeningOneMarksItRead() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        // The newer notice is sent a minute after the older one, and row 0 must show it: the list
        // puts the latest first.
        val now = System.currentTimeMillis()
        ShellRoutes.of(me).messages.addAll(listOf(
            ShellRoutes.Message(1, 0, 1, "Service window", "The servers restart at night", sendTime = now - 60_000),
            ShellRoutes.Message(2, 0, 1, "New maps", "Maps of three more countries", sendTime = now),
        ))

        val center = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        lateinit var list: RecyclerView
        // The fragment is looked up on each pass, since it may not be attached when the activity
        // is first set up.
        waitUntil {
            val notices = center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().firstOrNull()
            notices != null && notices.mAdapter.itemCount == 2
        }
        val notices = center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().first()
        list = notices.requireView().findViewById<RecyclerView>(com.melnevel.globalapp.R.id.rvList)
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is first
        // measured and laid out by hand at 1080 by 1920.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0) as MessageAdapter.MessageViewHolder
        assertEquals("New maps", first.tvTitle.text.toString())

        first.itemView.performClick()
        // Only the opened notice is marked read; notice 1 must stay unread.
        waitUntil { ShellRoutes.of(me).messages.first { it.id == 2 }.isRead }
        assertTrue(!ShellRoutes.of(me).messages.first { it.id == 1 }.isRead)
        assertEquals(NoticeTextActivity::class.java.name, shadowOf(center).nextStartedActivity.component!!.className)
    }

    @Test
    fun openingTheMessagesTabCountsAMessageThatCameAfterTheNotices() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        ShellRoutes.of(me).messages.add(ShellRoutes.Message(1, 0, 1, "Service window", null))
        val center = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        val tabs = center.findViewById<TabLayout>(com.melnevel.globalapp.R.id.tabLayout)
        waitUntil { tabs.getTabAt(0)!!.text == "Notice(1)" }
        assertEquals("Notice(1)", tabs.getTabAt(0)!!.text.toString())

        // Added after the center loaded, so the "Messages(1)" count can only come from a fetch
        // made when the tab is selected.
        ShellRoutes.of(me).messages.add(ShellRoutes.Message(2, 1, 1, "Welcome", "Your club accepted you"))
        tabs.getTabAt(1)!!.select()
        waitUntil { tabs.getTabAt(1)!!.text == "Messages(1)" }
        assertEquals("Messages(1)", tabs.getTabAt(1)!!.text.toString())
    }

    @Test
    fun aBookmarkNoticeShowsWhoBookmarkedWhichRouteAndOpensThem() {
        BackendStub.reset()
        // bob exists only in the stub; the rider signs in afterwards, and the notice names bob as
        // its sender through fromUserId.
        val bob = backend.store.register("bob@example.com", "secret-2").userId
        val me = signInAs("rider@example.com", "secret-1")
        // The rider's road book with roadId 5 matches the notice's linkId "5", which gives the
        // card its title "Lake loop".
        RoadBookRoutes.roadBooks[me] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("roadId", 5); addProperty("title", "Lake loop"); addProperty("distance", 42_000.0); addProperty("totalAscent", 310.0)
        }))
        ShellRoutes.of(me).messages.add(ShellRoutes.Message(3, 0, 7, "Bookmark", null, linkId = "5", fromUserId = bob))

        // use closes the scenario when the block ends.
        ActivityScenario.launch<GenericNoticeActivity>(openTheOnlyNotice()).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("\"bob\" bookmarked your road book")).fetchSemanticsNodes().isNotEmpty() }
            // the rider's name opens their profile, the card the route
            val profile = tapAndOpen(it, "\"bob\" bookmarked your road book", atStart = true)
            assertEquals(PersonalCenterActivity::class.java.name, profile.component!!.className)
            assertEquals(bob, profile.getIntExtra(PersonalCenterActivity.FRIEND_MEMBER_ID, 0))
            // The card tap opens the route by the id 5 taken from the notice.
            assertEquals(5, tapAndOpen(it, "Lake loop").getIntExtra(PlanningRouteDetailActivity.ROUTE_ID, 0))
        }
    }

    @Test
    fun aSegmentEditNoticeOpensTheSegmentAndTheRide() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        // A ride of 61 northward samples gives the card something to open; its id goes into the
        // notice's expandInfo JSON.
        val ride = RideRoutes.addRide(me, "Hill ride", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        ShellRoutes.of(me).messages.add(ShellRoutes.Message(4, 0, 14, "Segment", null,
            expandInfo = """{"segmentId":"seg-9","rideId":${ride.rideId},"segmentTitle":"Hill climb"}"""))

        ActivityScenario.launch<GenericNoticeActivity>(openTheOnlyNotice()).use {
            val text = "The segment \"Hill climb\" was edited"
            // Waiting for the ride's title means the page has fetched the ride named in
            // expandInfo.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Hill ride")).fetchSemanticsNodes().isNotEmpty() }
            // the segment's name opens the segment, the card the ride
            assertEquals("seg-9", tapAndOpen(it, text).getStringExtra(SegmentDetailActivity.INTENT_EXTRA_SEGMENT_ID))
            val opened = tapAndOpen(it, "Hill ride")
            assertEquals(SportsDetailActivity::class.java.name, opened.component!!.className)
            // The ride opens in SportsDetailActivity with the id the stub gave it.
            assertEquals(ride.rideId, opened.getIntExtra(SportsDetailActivity.RIDE_ID, 0))
        }
    }

    /** The message center lists the one notice the backend holds; tapping it opens the notice's page. */
    private fun openTheOnlyNotice(): Intent {
        // Its own message center, separate from the page the caller launches; only the intent it
        // starts is kept.
        val center = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        waitUntil { center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().firstOrNull()?.mAdapter?.itemCount == 1 }
        val list = center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().first().requireView()
            .findViewById<RecyclerView>(com.melnevel.globalapp.R.id.rvList)
        // Laid out by hand for the same reason as in the first test: a row is only found once laid
        // out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return shadowOf(center).nextStartedActivity.also { assertEquals(GenericNoticeActivity::class.java.name, it.component!!.className) }
    }

    /** Taps [text] (at its first letter when [atStart]) and gives the page that opens. */
    private fun tapAndOpen(notice: ActivityScenario<GenericNoticeActivity>, text: String, atStart: Boolean = false): Intent {
        // Offset(2f, centerY) hits the first letter of the text, where the quoted name starts;
        // otherwise the tap lands at the text's center. With native graphics the hit falls on the
        // same letter as on a device.
        compose.onNode(hasText(text)).performTouchInput { click(if (atStart) Offset(2f, centerY) else center) }
        var opened: Intent? = null
        // onActivity runs the block before returning, so opened holds the started intent or stays
        // null, and then the !! fails the test.
        notice.onActivity { opened = shadowOf(it).nextStartedActivity }
        return opened!!
    }
}
