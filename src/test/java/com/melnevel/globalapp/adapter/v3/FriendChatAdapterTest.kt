/*
 * Checks the chat adapter's view type for seven letters. The own-side and friend-side text bubbles
 * differ. Types 3 and 5 from the user share one view type, and a type 3 from the friend gets a
 * different one. An unknown type 42 falls back to the type-0 bubble of the same side. Only
 * equality between view types is compared, never their values.
 */
package com.melnevel.globalapp.adapter.v3

import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.core.Letter
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.util.UnitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which bubble a letter gets: the side follows the sender; routes and segments share one; unknown kinds are text. */
@RunWith(RobolectricTestRunner::class)
class FriendChatAdapterTest {
    private val backend = BackendStub.start()

    @Test
    fun bubbleFollowsSenderAndKind() {
        BackendStub.reset()
        val me = signInAs("ann@example.com", "secret1")
        // Any id other than the signed-in one counts as the other side.
        val friend = me + 1
        fun letter(from: Int, type: Int) = Letter(1, from, type, "x", null, "2026-12-14 08:00:00", 0)
        val letters = mutableListOf(
            letter(me, 0), letter(friend, 0), letter(me, 3), letter(me, 5), letter(friend, 3), letter(me, 42), letter(friend, 42)
        )
        // The first UnitType value is passed only to build the adapter; none of the checks below
        // depends on it.
        val adapter = FriendChatAdapter(ApplicationProvider.getApplicationContext(), UnitType.values().first(), letters)
        val type = (0 until letters.size).map { adapter.getItemViewType(it) }

        assertNotEquals(type[0], type[1])
        assertEquals(type[2], type[3])
        assertNotEquals(type[2], type[4])
        assertEquals(type[0], type[5])
        assertEquals(type[1], type[6])
    }
}
