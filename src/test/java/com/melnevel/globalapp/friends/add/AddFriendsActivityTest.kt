/*
 * Tests the add-friend screen against a backend stub that is wiped before each test; the session
 * is forgotten after each one. The other riders are registered first, and then the test rider
 * signs in. The Compose screen is driven by finding nodes by text. `shown` polls without throwing,
 * and it serves both as a wait condition and as a negative check. Finally the test checks the
 * intent that opens a profile and what the stub recorded.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.FriendRoutes
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.signInAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rider found by the search on the add-friend screen is followed, and the backend keeps it; tapping the rider opens their
 * profile. A recommended rider shows the distance ridden and opens their profile.
 */
@RunWith(RobolectricTestRunner::class)
class AddFriendsActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = BackendStub.reset()

    /**
     * Forgets the signed-in session, so the next test starts signed out.
     */
    @After
    fun tearDown() = forgetSession()

    /**
     * Unlike `onNodeWithText`, this returns false instead of failing when no node matches.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSearchedRiderIsFollowedAndOpened() {
        // `register` returns the new account, and its id is what the follow and profile checks
        // compare.
        val bob = backend.store.register("bobrider@example.com", "secret-2").userId
        // Carol does not match "bob", so the search must leave her out.
        backend.store.register("carol@example.com", "secret-3")
        val me = signInAs("rider@example.com", "secret-1")
        ActivityScenario.launch(AddFriendsActivity::class.java).use {
            compose.waitUntil(10_000) { shown("Search for friend id or name") }
            compose.onNodeWithText("Search for friend id or name").performClick()
            // The search field appears only after the search bar is tapped.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("bob")
            // The search runs when the keyboard action is sent, not as the text is typed.
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.waitUntil(10_000) { shown("bobrider") }
            // A search that showed every rider would fail here.
            assertEquals(false, shown("carol"))
            compose.onNodeWithText("Follow").performClick()
            // The button reads "Followed" once the follow has gone through.
            compose.waitUntil(10_000) { shown("Followed") }
            compose.onNodeWithText("bobrider").performClick()
            it.onActivity { screen ->
                val profile = shadowOf(screen).nextStartedActivity
                assertEquals(PersonalCenterActivity::class.java.name, profile.component!!.className)
            }
        }
        // Exactly one follow, from the test rider to bob, must be stored on the stub.
        assertEquals(setOf(me to bob), FriendRoutes.follows.toSet())
    }

    @Test
    fun aRecommendedRiderShowsTheDistanceRiddenAndOpensTheirProfile() {
        val bob = backend.store.register("bobrider@example.com", "secret-2").userId
        // 1,234,000 divided by 1000 gives the 1234 in "ODO1234km".
        StartRoutes.profileOf(bob).addProperty("rideDistance", 1_234_000)
        backend.store.register("carol@example.com", "secret-3")
        signInAs("rider@example.com", "secret-1")
        ActivityScenario.launch(AddFriendsActivity::class.java).use {
            // Carol appearing shows that the recommended list has loaded.
            compose.waitUntil(10_000) { shown("carol") }
            compose.onNodeWithText("ODO1234km").assertExists()
            compose.onNodeWithText("bobrider").performClick()
            it.onActivity { screen ->
                val profile = shadowOf(screen).nextStartedActivity
                assertEquals(PersonalCenterActivity::class.java.name, profile.component!!.className)
                // The id defaults to 0 when the extra is missing, so the check fails unless bob's
                // id was passed.
                assertEquals(bob, profile.getIntExtra(PersonalCenterActivity.FRIEND_MEMBER_ID, 0))
            }
        }
    }
}
