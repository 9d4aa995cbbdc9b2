/*
 * Opens another rider's profile, with one of their rides held in the backend stub. It then follows
 * and unfollows through the Compose screen and checks the stub's follow pairs after each step. The
 * follow is seen by a "Private message" button appearing; the unfollow goes through a yes/no
 * dialog.
 */
package com.melnevel.globalapp.personal

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.FriendRoutes
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.R
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another rider's profile shows their name and rides from the backend; follow and unfollow reach it. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only the stub is reset before each test; forgetSession drops the sign-in after it.
     */
    @Before
    fun setUp() = BackendStub.reset()

    @After
    fun tearDown() = forgetSession()

    /**
     * True while any Compose node's text equals [text]; fetchSemanticsNodes does not wait, so
     * callers poll it.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anotherRidersProfileShowsTheirRidesAndFollowsThem() {
        val bob = backend.store.register("bobrider@example.com", "secret-2").userId
        // The ride starts an hour before now.
        RideRoutes.addRide(bob, "Morning loop", System.currentTimeMillis() - 3_600_000, RideTestKit.samplesNorth())
        val me = signInAs("rider@example.com", "secret-1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PersonalCenterActivity::class.java)
            .putExtra(PersonalCenterActivity.FRIEND_MEMBER_ID, bob)
        ActivityScenario.launch<PersonalCenterActivity>(intent).use {
            compose.waitUntil(10_000) { shown("bobrider") && shown("Morning loop") }
            // hasClickAction picks the button among nodes with that text.
            compose.onNode(hasText("Follow") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { shown("Private message") }
            // A follow is stored as the pair follower to followed, here the rider to bob.
            assertEquals(setOf(me to bob), FriendRoutes.follows.toSet())

            // the follow button now reads "Followed"; tapping it asks first, then unfollows
            compose.onNode(hasText("Followed") and hasClickAction()).performClick()
            // The dialog is built from views, not Compose, so it is found by its tvYes view.
            waitUntil { shownDialogWith(R.id.tvYes) != null }
            shownDialogWith(R.id.tvYes)!!.findViewById<android.view.View>(R.id.tvYes).performClick()
            compose.waitUntil(10_000) { shown("Follow") }
        }
        // Checked after the scenario closes: the unfollow left no pair.
        assertEquals(emptySet<Pair<Int, Int>>(), FriendRoutes.follows.toSet())
    }
}
