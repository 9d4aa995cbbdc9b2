package com.melnevel.globalapp.notice.activity

import androidx.recyclerview.widget.RecyclerView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.notice.adapter.MessageAdapter
import com.melnevel.globalapp.notice.fragment.NoticeFragment
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J41: the message center lists the notices the backend holds; opening one marks it read and shows it. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private val backend = BackendStub.start()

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
}
