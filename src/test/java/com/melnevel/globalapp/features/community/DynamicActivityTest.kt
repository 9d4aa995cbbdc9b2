/*
 * Drives the feed screen end to end under Robolectric against the in-process backend stub. Each
 * test resets the stub, signs in as one member, seeds posts through SocialRoutes, launches
 * DynamicActivity and polls Compose semantics until the expected text appears. Likes are checked
 * both on screen and in the stub's likes list. A swipe-down then checks that the refresh reloads
 * the counts from the backend instead of keeping the count held since the tap.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.SocialRoutes
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "my posts" lists the member's posts from the backend, newest first; a like is stored and counted, and a pull refreshes the counts. */
@RunWith(RobolectricTestRunner::class)
class DynamicActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private var me = 0

    @Before
    fun setUp() {
        // Reset first so that posts and likes left by an earlier test cannot show up in this one.
        BackendStub.reset()
        // me holds the signed-in member's id, so posts seeded for me + 1 belong to another member.
        me = signInAs("ann@example.com", "secret1")
    }

    /**
     * Returns a Boolean instead of asserting, so it can serve as a polling condition in waitUntil
     * without throwing while the feed is still loading.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun feedShowsOwnPostsAndStoresALike() {
        SocialRoutes.addPost(me, "Lake loop before work")
        val newest = SocialRoutes.addPost(me, "Hill repeats in the rain")
        // A post by another member, which must not appear in this member's list.
        SocialRoutes.addPost(me + 1, "Someone else's ride")

        ActivityScenario.launch(DynamicActivity::class.java).use {
            waitUntil { shows("Hill repeats in the rain") && shows("Lake loop before work") }
            assertEquals(false, shows("Someone else's ride"))

            // Index 0 is the newest post because the feed lists newest first, so this like goes to
            // the "Hill repeats in the rain" post.
            compose.onAllNodes(hasText("成为第一个点赞的人吧！"))[0].performClick()
            waitUntil { SocialRoutes.likes.isNotEmpty() }
            // The stub records (post id, member id) pairs, and exactly one pair is expected: the
            // newest post liked by me.
            assertEquals(listOf(newest.get("id").asString to me), SocialRoutes.likes.toList())
            compose.waitForIdle()
            compose.onNodeWithText("1人点了赞").assertExists()

            // another rider likes it too: pulling the feed down shows both likes, not the one kept since the tap
            SocialRoutes.likes.add(newest.get("id").asString to me + 1)
            // The first scrollable node is taken as the feed list, and swiping down on it triggers
            // the pull to refresh.
            compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
            waitUntil { shows("2人点了赞") }
            compose.onNodeWithText("2人点了赞").assertExists()
        }
    }

    @Test
    fun privacySettingsOfAPrivatePostShowItPrivate() {
        SocialRoutes.addPost(me, "Quiet recovery spin", privacy = 1)

        ActivityScenario.launch(DynamicActivity::class.java).use {
            waitUntil { shows("Quiet recovery spin") }
            // onNodeWithContentDescription fails if more than one node matches, which is why only
            // one post is seeded here.
            compose.onNodeWithContentDescription("more").performClick()
            compose.onNodeWithText("私密设置").performClick()
            compose.waitForIdle()
            // public, then private
            assertEquals(listOf(false, true), compose.onAllNodes(isSelectable()).fetchSemanticsNodes().map { it.config[SemanticsProperties.Selected] })
        }
    }

    @Test
    fun emptyFeedShowsTheEmptyState() {
        ActivityScenario.launch(DynamicActivity::class.java).use {
            // With nothing seeded, the first page is empty, and the feed shows that as its empty
            // state.
            waitUntil { shows("暂无动态") }
            compose.onNodeWithText("暂无动态").assertExists()
        }
    }
}
