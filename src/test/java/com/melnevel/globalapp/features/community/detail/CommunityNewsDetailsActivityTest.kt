/*
 * Checks the post detail screen against the backend stub. One test reaches the screen the way a
 * member does: it taps a post in the feed, captures the Intent the feed starts, then launches that
 * Intent. The other tests build the Intent with getIntent from a post id and its owner. Likes, the
 * avatar row layout, a recreate with the privacy sheet open, deletion by the owner and a hidden
 * post are each checked through Compose semantics, the stub's stored lists and the activity
 * result.
 */
package com.melnevel.globalapp.features.community.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.SocialRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.features.community.DynamicActivity
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A post opened from the feed shows its detail from the backend; like, delete and a vanished post. */
@RunWith(RobolectricTestRunner::class)
class CommunityNewsDetailsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private var me = 0

    @Before
    fun setUp() {
        BackendStub.reset()
        me = signInAs("ann@example.com", "secret1")
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Builds the Intent the detail screen expects from a post id and its owner's member id.
     */
    private fun detailOf(id: String, owner: Int) =
        CommunityNewsDetailsActivity.getIntent(ApplicationProvider.getApplicationContext(), id, owner)

    @Test
    fun postOpenedFromTheFeedShowsItsDetailAndStoresALike() {
        // The sportData block gives the feed card the cycling mileage label, which the test waits
        // for and taps to open the detail.
        val post = SocialRoutes.addPost(me, "Hill repeats in the rain").apply {
            add("sportData", JsonObject().apply { addProperty("rideId", 7); addProperty("rideDistance", 12300f) })
        }
        val mileage = ApplicationProvider.getApplicationContext<Context>().getString(R.string.cycling_mileage)
        var detail: Intent? = null
        // The feed scenario closes when use ends, so the started Intent is read from its shadow
        // while the feed is still open.
        ActivityScenario.launch(DynamicActivity::class.java).use { feed ->
            waitUntil { shows(mileage) }
            compose.onAllNodes(hasText(mileage))[0].performClick()
            feed.onActivity { detail = shadowOf(it).nextStartedActivity }
        }
        // The extra carries the tapped post's id, which shows the feed opened the right post.
        assertEquals(post.get("id").asString, detail!!.getStringExtra(CommunityNewsDetailsActivity.INTENT_EXTRA_COMMUNITY_DETAIL_ID))

        ActivityScenario.launch<CommunityNewsDetailsActivity>(detail).use {
            waitUntil { shows("Hill repeats in the rain") && shows("成为第一个点赞的人吧！") }
            assertTrue(shows(mileage))
            assertTrue(shows("ann"))
            compose.onAllNodes(hasText("成为第一个点赞的人吧！"))[0].performClick()
            // Waits for both the stored like and a node whose whole text is "1".
            waitUntil { SocialRoutes.likes.isNotEmpty() && shows("1") }
            assertEquals(listOf(post.get("id").asString to me), SocialRoutes.likes.toList())
        }
    }

    @Test
    fun withMoreThanFiveLikesTheMoreBadgeTakesTheSixthAvatarSlot() {
        val id = SocialRoutes.addPost(me, "Long climb").get("id").asString
        (1..7).forEach { SocialRoutes.likes.add(id to me + it) }
        // Searches the unmerged tree so that each avatar's own description is found rather than
        // one merged into a parent node.
        fun avatars(description: String) =
            compose.onAllNodes(hasContentDescription(description), useUnmergedTree = true).fetchSemanticsNodes()
        ActivityScenario.launch<CommunityNewsDetailsActivity>(detailOf(id, me)).use {
            // Avatar 4 is the fifth avatar, and the backslash only escapes the template sign, so
            // the badge's description is literally "Avatar $5". Both must be laid out before their
            // positions are compared.
            waitUntil { avatars("Avatar 4").isNotEmpty() && avatars("Avatar \$5").isNotEmpty() }
            // single() fails if a description matches more than one node, so each label must name
            // exactly one slot.
            fun left(description: String) = avatars(description).single().boundsInRoot.left
            // the badge follows the fifth avatar by one avatar step
            assertEquals(left("Avatar 1") - left("Avatar 0"), left("Avatar \$5") - left("Avatar 4"), 0.5f)
        }
    }

    @Test
    fun turningThePhoneWithThePrivacySheetOpenKeepsTheDetail() {
        val id = SocialRoutes.addPost(me, "Morning loop").get("id").asString
        ActivityScenario.launch<CommunityNewsDetailsActivity>(detailOf(id, me)).use { scenario ->
            waitUntil { shows("Morning loop") }
            compose.onAllNodes(hasContentDescription("隐私设置"))[0].performClick()
            // Looks up the bottom sheet by its fragment tag on the current activity instance, so
            // after recreate the query goes to the new instance.
            fun sheet(): Any? { var f: Any? = null; scenario.onActivity { f = it.supportFragmentManager.findFragmentByTag("CommonBottomDialog") }; return f }
            waitUntil { sheet() != null }
            assertNotNull(sheet())
            scenario.recreate() // the sheet's content is gone with the old screen, so it closes itself
            waitUntil { shows("Morning loop") && sheet() == null }
            assertTrue(shows("Morning loop"))
            assertEquals(null, sheet())
        }
    }

    @Test
    fun ownerDeletesThePostAfterConfirming() {
        val post = SocialRoutes.addPost(me, "Gravel detour")
        // Launched for a result so that the result code and extras set before finish can be read.
        val scenario = ActivityScenario.launchActivityForResult<CommunityNewsDetailsActivity>(detailOf(post.get("id").asString, me))
        waitUntil { shows("Gravel detour") }
        compose.onAllNodes(hasContentDescription("删除"))[0].performClick()
        // Finds the shown confirmation dialog by its yes button id.
        val confirm = shownDialogWith(R.id.tvYes)
        assertNotNull(confirm)
        confirm!!.findViewById<android.view.View>(R.id.tvYes).performClick()
        // scenario.result throws until the activity has finished, so runCatching turns it into a
        // poll condition.
        waitUntil { SocialRoutes.posts.isEmpty() && runCatching { scenario.result }.isSuccess }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(true, scenario.result.resultData.getBooleanExtra("isDelete", false))
    }

    @Test
    fun anotherMembersPrivatePostTellsItIsGoneAndCloses() {
        val post = SocialRoutes.addPost(me + 1, "Secret training", privacy = 1)
        // The post is private and owned by me + 1, while the signed-in member is me.
        val scenario = ActivityScenario.launchActivityForResult<CommunityNewsDetailsActivity>(detailOf(post.get("id").asString, me + 1))
        // Instead of showing the post, the screen reports it as deleted in a dialog.
        waitUntil { shownDialogWith(R.id.tvContent) != null }
        val dialog = shownDialogWith(R.id.tvContent)!!
        assertEquals("The post has been deleted", dialog.findViewById<android.widget.TextView>(R.id.tvContent).text.toString())
        assertEquals(false, shows("Secret training"))
        dialog.findViewById<android.view.View>(R.id.tvYes).performClick()
        waitUntil { runCatching { scenario.result }.isSuccess }
        assertEquals(true, scenario.result.resultData.getBooleanExtra("isDelete", false))
    }
}
