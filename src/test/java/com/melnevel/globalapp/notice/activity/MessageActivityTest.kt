package com.melnevel.globalapp.notice.activity

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RoadBookRoutes
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.notice.adapter.MessageAdapter
import com.melnevel.globalapp.notice.fragment.NoticeFragment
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J41: the message center lists the notices the backend holds; opening one marks it read and shows it, and a
 * bookmark notice shows who bookmarked which route.
 */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theNoticesAreListedAndOpeningOneMarksItRead() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        val now = System.currentTimeMillis()
        ShellRoutes.of(me).messages.addAll(listOf(
            ShellRoutes.Message(1, 0, 1, "Service window", "The servers restart at night", sendTime = now - 60_000),
            ShellRoutes.Message(2, 0, 1, "New maps", "Maps of three more countries", sendTime = now),
        ))

        val center = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        lateinit var list: RecyclerView
        waitUntil {
            val notices = center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().firstOrNull()
            notices != null && notices.mAdapter.itemCount == 2
        }
        val notices = center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().first()
        list = notices.requireView().findViewById<RecyclerView>(com.melnevel.globalapp.R.id.rvList)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0) as MessageAdapter.MessageViewHolder
        assertEquals("New maps", first.tvTitle.text.toString())

        first.itemView.performClick()
        waitUntil { ShellRoutes.of(me).messages.first { it.id == 2 }.isRead }
        assertTrue(!ShellRoutes.of(me).messages.first { it.id == 1 }.isRead)
        assertEquals(NoticeTextActivity::class.java.name, shadowOf(center).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBookmarkNoticeShowsWhoBookmarkedWhichRoute() {
        BackendStub.reset()
        val bob = backend.store.register("bob@example.com", "secret-2").userId
        val me = signInAs("rider@example.com", "secret-1")
        RoadBookRoutes.roadBooks[me] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("roadId", 5); addProperty("title", "Lake loop"); addProperty("distance", 42_000.0); addProperty("totalAscent", 310.0)
        }))
        ShellRoutes.of(me).messages.add(ShellRoutes.Message(3, 0, 7, "Bookmark", null, linkId = "5", fromUserId = bob))

        val center = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        waitUntil { center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().firstOrNull()?.mAdapter?.itemCount == 1 }
        val list = center.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().first().requireView()
            .findViewById<RecyclerView>(com.melnevel.globalapp.R.id.rvList)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val notice = shadowOf(center).nextStartedActivity
        assertEquals(GenericNoticeActivity::class.java.name, notice.component!!.className)

        ActivityScenario.launch<GenericNoticeActivity>(notice).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("\"bob\" bookmarked your road book")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Lake loop")).assertExists()
        }
    }
}
