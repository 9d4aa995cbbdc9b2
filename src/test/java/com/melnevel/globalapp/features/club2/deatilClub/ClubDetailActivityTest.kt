/*
 * Drives the club activity detail screen, built with Robolectric's buildActivity, against the
 * backend stub. openActivity sets up club 1, owned by the captain, with activity 7, whose
 * registration opened an hour ago and closes in a day; openDetail launches the screen for that
 * activity. Each test signs the captain in, clears the identity and signs the rider in, so the
 * screen acts for a rider viewing the captain's activity. The tests cover a member's sign-up, an
 * outsider being routed to a club application instead, and the help icon opening a web page.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ClubRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** Joining a club activity from its detail screen; its help icon opens the description of club activities. */
@RunWith(RobolectricTestRunner::class)
class ClubDetailActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
        BaseViewModel.networkStatus.value = NetworkStatus.Connected
    }

    /**
     * Formats the current time plus hoursFromNow in the stub's date pattern; negative values give
     * past times, so -1 is an hour ago.
     */
    private fun time(hoursFromNow: Int) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(System.currentTimeMillis() + hoursFromNow * 3600_000L)

    /** A club (members join by themselves) and an activity of it whose registration is open, published by its captain. */
    private fun openActivity(captainId: Int, vararg memberIds: Int): Long {
        ClubRoutes.clubs[1] = JsonObject().apply {
            addProperty("rideTeamId", 1); addProperty("name", "Lake Riders"); addProperty("joinType", 1); addProperty("ownerId", captainId)
        }
        // The captain plus any given members; with no memberIds the rider stays outside the club.
        ClubRoutes.members[1] = ConcurrentHashMap.newKeySet<Int>().apply { add(captainId); memberIds.forEach { add(it) } }
        ClubRoutes.activities[7] = JsonObject().apply {
            addProperty("id", 7); addProperty("rideTeamId", 1); addProperty("createBy", captainId)
            addProperty("name", "Sunday ride"); addProperty("profile", "Around the lake")
            // Registration runs from an hour ago to a day from now and the ride is in two days, so
            // sign-up is open.
            addProperty("startTime", time(48)); addProperty("joinStartTime", time(-1)); addProperty("joinEndTime", time(24))
            addProperty("gatherPlace", "Lake gate"); addProperty("joinCountLimit", 20)
            add("gatherCoordinate", JsonObject().apply { addProperty("latitude", 30.25); addProperty("longitude", 120.15) })
        }
        // Nobody has joined yet, so tests can compare the joined set exactly.
        ClubRoutes.joined[7] = ConcurrentHashMap.newKeySet()
        // The returned id matches both the map key and the id inside the JSON.
        return 7
    }

    private fun openDetail(id: Long): ClubDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClubDetailActivity::class.java)
            .putExtra(ClubDetailActivity.INTENT_EXTRA_CLUB_DETAIL_ID, id)
        // setup() runs create, start, resume and visible synchronously, so the views exist when
        // this returns.
        return Robolectric.buildActivity(ClubDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aClubMemberJoinsAnOpenActivity() {
        val captain = signInAs("captain@example.com", "secret-1")
        // Clears the captain's session so the next signInAs makes the rider the signed-in user.
        UserIdentity().clear()
        val rider = signInAs("rider@example.com", "secret-2")
        val id = openActivity(captain, rider)

        val activity = openDetail(id)
        val button = activity.findViewById<TextView>(R.id.tvSendLineTv)
        // The button shows the sign-up label once the detail has loaded.
        waitUntil { button.text == "立即报名" }
        // a rider (not auditing the activity) gets no Reject/Approve
        assertFalse(activity.findViewById<TextView>(R.id.reject).isShown || activity.findViewById<TextView>(R.id.pass).isShown)
        activity.findViewById<View>(R.id.tvSendLineFr).performClick()

        waitUntil { button.text == "取消报名" }
        // Only the rider is joined.
        assertEquals(setOf(rider), ClubRoutes.joined[id])
        // After joining, a dialog holding tvIKnow is showing.
        assertTrue(shownDialogWith(R.id.tvIKnow) != null)
    }

    @Test
    fun aRiderOutsideTheClubIsAskedToJoinTheClubFirst() {
        val captain = signInAs("captain@example.com", "secret-1")
        UserIdentity().clear()
        val rider = signInAs("rider@example.com", "secret-2")
        val id = openActivity(captain)

        val activity = openDetail(id)
        val button = activity.findViewById<TextView>(R.id.tvSendLineTv)
        waitUntil { button.text == "立即报名" }
        activity.findViewById<View>(R.id.tvSendLineFr).performClick()

        // No registration: the prompt to apply to the club comes up instead
        shownDialogWith(R.id.tvYes)!!.findViewById<TextView>(R.id.tvYes).performClick()
        // Confirming the first dialog brings up a second one with a text box for the application
        // message.
        val apply = shownDialogWith(R.id.etValue)!!
        apply.findViewById<EditText>(R.id.etValue).setText("I ride every Sunday")
        apply.findViewById<TextView>(R.id.tvYes).performClick()

        // The application adds the rider to club 1 on the stub, while the activity's joined set
        // stays empty.
        waitUntil { rider in ClubRoutes.members[1].orEmpty() }
        assertTrue(ClubRoutes.joined[id]!!.isEmpty())
    }

    @Test
    fun theHelpIconOpensTheDescriptionOfClubActivities() {
        val captain = signInAs("captain@example.com", "secret-1")
        UserIdentity().clear()
        val rider = signInAs("rider@example.com", "secret-2")
        val activity = openDetail(openActivity(captain, rider))
        // Waits for the club info to load before the title bar is touched.
        waitUntil { activity.viewModel.detailClubInfo != null }

        // The title bar's icons: back, share, help (the menu is the publisher's), so help is the last
        compose.onAllNodes(hasClickAction()).onLast().performClick()

        var web: android.content.Intent? = null
        // The elvis keeps an intent already seen, because reading nextStartedActivity removes it
        // from Robolectric's queue.
        waitUntil { web = shadowOf(activity).nextStartedActivity ?: web; web != null }
        assertEquals(WebFrameActivitySimple::class.java.name, web!!.component?.className)
        // The web page receives its URL through a WebFrameSettings extra under settings, pointing
        // at the stub's description page.
        assertEquals("${BackendStub.baseUrl}/descriptions/35.html", (web!!.getSerializableExtra("settings") as WebFrameSettings).url)
    }
}
