/*
 * Opens FriendsActivity with the same intent the settings tab starts, then drives its Compose UI
 * and checks the backend's follow pairs. openedFromSettings launches MainActivity, switches the
 * bottom navigation to the more tab and waits for the chosen row to show. It then clicks the row
 * and keeps the intent that Robolectric recorded without starting it. Each pair in
 * FriendRoutes.follows reads follower to followed, so me to bob means the rider follows bob. Every
 * UI wait gives up after 10 seconds.
 */
package com.melnevel.globalapp.friends.list

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.FriendRoutes
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.R
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.signInAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The friends list shows whom the rider follows and who follows them, and follows/unfollows from there. */
@RunWith(RobolectricTestRunner::class)
class FriendsActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = BackendStub.reset()

    @After
    fun tearDown() = forgetSession()

    /**
     * A check that never throws, for use inside waitUntil. onNodeWithText would fail on zero or
     * several matches.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The intent the settings tab's followed (0) or follower (1) row starts. */
    private fun openedFromSettings(row: Int): Intent {
        // Robolectric does not run content providers by itself, so FirebaseInitProvider is set up
        // by hand with its authority before MainActivity launches.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        var started: Intent? = null
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            main.onActivity { it.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_more }
            // The row only exists once the tab's content is shown. Polling isShown avoids clicking
            // a view that is null or hidden.
            idleUntil {
                var shown = false
                main.onActivity { shown = it.findViewById<View>(row)?.isShown == true }
                shown
            }
            main.onActivity {
                it.findViewById<View>(row).performClick()
                // nextStartedActivity takes the intent the click recorded. The scenario then
                // closes, so only the intent leaves this block.
                started = shadowOf(it).nextStartedActivity
            }
        }
        // The !! fails the test if the click started no activity.
        return started!!
    }

    @Test
    fun aFollowedRiderIsListedAndUnfollowed() {
        val bob = backend.store.register("bobrider@example.com", "secret-2").userId
        val me = signInAs("rider@example.com", "secret-1")
        // The rider follows bob, so bob belongs on the followed list.
        FriendRoutes.follows.add(me to bob)
        ActivityScenario.launch<FriendsActivity>(openedFromSettings(R.id.followLayout)).use {
            compose.waitUntil(10_000) { shown("bobrider") }
            // The tab and the row's button both read "Followed"; the button comes last
            compose.onAllNodes(hasText("Followed")).onLast().performClick()
            // Unfollowing asks for confirmation first, with the text "Sure unfollows".
            compose.waitUntil(10_000) { shown("Sure unfollows") }
            compose.onNodeWithText("Confirm").performClick()
            // With the only followed rider gone, the list shows its empty state.
            compose.waitUntil(10_000) { shown("No data") }
        }
        // The empty stub set shows that the unfollow reached the backend, not just the screen.
        assertEquals(emptySet<Pair<Int, Int>>(), FriendRoutes.follows.toSet())
    }

    @Test
    fun aFollowerIsFollowedBackAndANoteRenamesTheRow() {
        val bob = backend.store.register("bobrider@example.com", "secret-2").userId
        val me = signInAs("rider@example.com", "secret-1")
        // Bob follows the rider, so bob belongs on the follower list opened from followerLayout.
        FriendRoutes.follows.add(bob to me)
        ActivityScenario.launch<FriendsActivity>(openedFromSettings(R.id.followerLayout)).use {
            compose.waitUntil(10_000) { shown("bobrider") }
            compose.onNodeWithText("Follow").performClick()
            // Once the follow back exists, the row reads "Mutual concern", and the stub then holds
            // both directions.
            compose.waitUntil(10_000) { shown("Mutual concern") }
            assertEquals(setOf(bob to me, me to bob), FriendRoutes.follows.toSet())
            // The note is set through the use case, not the UI, while the screen is open. The row
            // must then show the note in place of the name. The use case takes the stub's Int id
            // as a Long.
            SyncFriendNoteUseCase.updateFriendNote(bob.toLong(), "Bob from the club")
            compose.waitUntil(10_000) { shown("Bob from the club") }
        }
    }
}
