/*
 * Publishes a ride from the publish screen and follows it into the feed. A ride seeded through
 * RideRoutes is found as a TextView in the view hierarchy, and its list row is clicked to select
 * it. The Compose publish button then sends the post. The stub's stored post and the activity
 * result are checked before the feed is opened to show the post.
 */
package com.melnevel.globalapp.features.community.push

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SocialRoutes
import com.melnevel.globalapp.features.community.DynamicActivity
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.signInAs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Publishing: a ride picked from the member's list is published, and the post shows in the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class CommunityPushActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private var me = 0

    @Before
    fun setUp() {
        BackendStub.reset()
        me = signInAs("ann@example.com", "secret1")
    }

    /** Runs the main looper and its clock (the lists lay out on frames) until [done] holds, at most 30 s. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline uses wall-clock time. Each round sleeps 20 ms, then advances the looper's
        // own clock by 20 ms so that frames and delayed posts run.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null if
     * none matches.
     */
    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun pickedRideIsPublishedAndShowsInTheFeed() {
        val ride = RideRoutes.addRide(me, "Coast road", 1_772_000_000_000L, RideTestKit.samplesNorth(), exerciseType = 0)
        val scenario = ActivityScenario.launchActivityForResult<CommunityPushActivity>(
            CommunityPushActivity.getIntent(ApplicationProvider.getApplicationContext())
        )
        // The first two months' groups start open.
        var title: TextView? = null
        // onActivity runs on the main thread, so the view tree is walked there and the match is
        // carried out through title.
        waitUntil { scenario.onActivity { title = find(it.window.decorView, "Coast road") }; title != null }
        // The ride's row in its month's list.
        var row: View = title!!
        // Climbs from the title until its parent is a RecyclerView not backed by
        // MyActivityParentAdapter; the view reached is then a direct child of that inner list.
        while (row.parent !is RecyclerView || (row.parent as RecyclerView).adapter is com.melnevel.globalapp.main.adapter.MyActivityParentAdapter) row = row.parent as View
        row.performClick()
        // Clicking the row stores this ride as the view model's chosen item.
        scenario.onActivity { assertEquals(ride.rideId.toLong(), it.viewModel.chooseActivityItem?.rideId) }

        compose.onAllNodes(hasText("发布"))[0].performClick()
        waitUntil { SocialRoutes.posts.isNotEmpty() }
        var finishing = false
        // onActivity throws once the activity is destroyed, so a failure also counts as finished.
        waitUntil { runCatching { scenario.onActivity { finishing = it.isFinishing } }.isFailure || finishing }
        val post = SocialRoutes.posts.single()
        assertEquals("Coast road", post.get("content").asString)
        assertEquals(ride.rideId, post.getAsJsonObject("sportData").get("rideId").asInt)
        // Privacy is 0 here, while the private posts seeded in the other tests use privacy = 1.
        assertEquals(0, post.get("privacy").asInt)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)

        ActivityScenario.launch(DynamicActivity::class.java).use {
            waitUntil { shows("Coast road") }
            assertEquals(true, shows("Coast road"))
        }
    }
}
