/*
 * Tests the private chat screen against the backend stub. SocialRoutes.letters is the
 * stored-letter list that both the app's requests and the tests read and write. Each test resets
 * the stub and signs in first, so `me` holds the signed-in user's id while the friend id stays
 * fixed; open() starts the chat with the friend's name and id as extras. Sending trims the typed
 * text, stores it with sender, receiver and type 0, adds it to the list and clears the input.
 * Letters already stored load when the chat opens. Rows are bound only after an explicit measure
 * and layout, which the tests run before reading bubble text.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.SocialRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A private letter: the conversation loads from the backend, a sent letter is stored for the friend and drawn. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val backend = BackendStub.start()
    /**
     * Filled in setUp from the sign-in result; it stays 0 only until setUp runs.
     */
    private var me = 0
    private val friend = 20002

    @Before
    fun setUp() {
        BackendStub.reset()
        me = signInAs("ann@example.com", "secret1")
        // The host creates the image loader's provider at start (Robolectric creates none by itself).
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.melnevel.globalapp.com.squareup.picasso")
    }

    /**
     * Takes the chat through create, start and resume with both extras; each call makes a fresh
     * activity.
     */
    private fun open() = Robolectric.buildActivity(
        ChatActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Bob").putExtra(ChatActivity.USER_ID, friend)
    ).setup().get()

    @Test
    fun sentLetterIsStoredForTheFriendAndShown() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.chat_list)

        activity.findViewById<EditText>(R.id.edit_text).setText("  Yes, 8 o'clock  ")
        activity.findViewById<Button>(R.id.btn_send).performClick()

        // The send reaches the stub asynchronously, so the test polls for the stored letter
        // instead of waiting a fixed time.
        waitUntil { SocialRoutes.letters.isNotEmpty() }
        val sent = SocialRoutes.letters.single()
        assertEquals(me, sent.get("sendMemberId").asInt)
        assertEquals(friend, sent.get("receiverId").asInt)
        assertEquals(0, sent.get("type").asInt)
        // The typed text had two spaces on each side; the stored content arrives trimmed.
        assertEquals("Yes, 8 o'clock", sent.get("content").asString)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("", activity.findViewById<EditText>(R.id.edit_text).text.toString())
        // the list draws the sent letter as the user's own bubble
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Robolectric does not lay out a RecyclerView on its own; without this measure and layout
        // no view holder exists and findViewHolderForAdapterPosition returns null.
        list.measure(exactly(1080), exactly(1600)); list.layout(0, 0, 1080, 1600)
        val bubble = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Own-side bubbles carry their text in chat_item_content_text4, while the friend's side
        // uses chat_item_content_text, as the next test checks.
        assertEquals("Yes, 8 o'clock", bubble.findViewById<TextView>(R.id.chat_item_content_text4).text.toString())
    }

    @Test
    fun friendsEarlierLettersShowWhenTheChatOpens() {
        // Appends a stored letter whose id is one past the current list size, so the three calls
        // below give ids 1, 2 and 3.
        fun letter(from: Int, to: Int, content: String) = SocialRoutes.letters.add(JsonObject().apply {
            addProperty("id", SocialRoutes.letters.size + 1); addProperty("sendMemberId", from)
            addProperty("receiverId", to); addProperty("type", 0); addProperty("content", content)
            addProperty("sendTime", "2026-05-02 07:30:00"); addProperty("sendTimestamp", 1777707000000)
        })
        letter(friend, me, "Ride tomorrow?"); letter(me, friend, "Sure"); letter(friend, me, "Lake loop, 8 o'clock")

        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.chat_list)
        // Drives the main looper until the conversation has loaded all three stored letters into
        // the adapter.
        idleUntil { list.adapter!!.itemCount == 3 }
        // oldest first: the friend's letters on the friend's side, the user's own reply between them
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1080), exactly(1600)); list.layout(0, 0, 1080, 1600)
        val text = { row: Int, id: Int ->
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()
        }
        assertEquals("Ride tomorrow?", text(0, R.id.chat_item_content_text))
        assertEquals("Sure", text(1, R.id.chat_item_content_text4))
        assertEquals("Lake loop, 8 o'clock", text(2, R.id.chat_item_content_text))
    }

    @Test
    fun blankLetterIsNotSent() {
        val activity = open()
        activity.findViewById<EditText>(R.id.edit_text).setText("   ")
        activity.findViewById<Button>(R.id.btn_send).performClick()
        // Gives any wrongly started send time to reach the stub before the main looper is drained,
        // so such a send would show in the counts below.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // Both counts stay at zero: a whitespace-only letter is neither stored nor drawn.
        assertEquals(0, SocialRoutes.letters.size)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.chat_list).adapter!!.itemCount)
    }
}
