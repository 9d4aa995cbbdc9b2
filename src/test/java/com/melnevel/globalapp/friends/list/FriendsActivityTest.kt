package com.melnevel.globalapp.friends.list

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.FriendRoutes
import com.melnevel.globalapp.P13TestScreens.forgetSession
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

/** J40 (friends): a followed rider is listed on the friends list's following page, and unfollowing there reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class FriendsActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = BackendStub.reset()

    @After
    fun tearDown() = forgetSession()

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFollowedRiderIsListedAndUnfollowed() {
        val bob = backend.store.register("bobrider@example.com", "secret-2").userId
        val me = signInAs("rider@example.com", "secret-1")
        FriendRoutes.follows.add(me to bob)
        // As the settings tab's "followed" row opens it
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FriendsActivity.jump(host, 0)
        val intent: Intent = shadowOf(host).nextStartedActivity
        ActivityScenario.launch<FriendsActivity>(intent).use {
            compose.waitUntil(10_000) { shown("bobrider") }
            // The tab and the row's button both read "Followed"; the button comes last
            compose.onAllNodes(hasText("Followed")).onLast().performClick()
            compose.waitUntil(10_000) { shown("Sure unfollows") }
            compose.onNodeWithText("Confirm").performClick()
            compose.waitUntil(10_000) { shown("No data") }
        }
        assertEquals(emptySet<Pair<Int, Int>>(), FriendRoutes.follows.toSet())
    }
}
