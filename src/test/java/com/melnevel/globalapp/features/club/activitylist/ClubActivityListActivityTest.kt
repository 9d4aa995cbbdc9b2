/*
 * Drives the older club flow against the backend stub. The test seeds club 1 with two signed-in
 * members and one activity whose registration window spans the current time, then opens the list
 * and taps its first row. It launches the detail screen from the intent that tap started, and
 * enrols there. The last check reads the stub's joined set, so the enrolment is confirmed on the
 * backend side as well as by the button label.
 */
package com.melnevel.globalapp.features.club.activitylist

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ClubRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.features.club.detaliclub.DetailClubActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** The old club screens: a rider opens an activity from the club's activity list and enrols; the backend holds them. */
@RunWith(RobolectricTestRunner::class)
class ClubActivityListActivityTest {
    /**
     * The stub is started while the test instance is built, before setUp resets its state.
     */
    private val backend = BackendStub.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        BackendStub.reset()
        // Clears any stored sign-in so the two signInAs calls below decide who is signed in; the
        // later one, the rider, is the user the screens act for.
        UserIdentity().clear()
        // The network status is a shared static value, so it is set to connected before every
        // test.
        BaseViewModel.networkStatus.value = NetworkStatus.Connected
    }

    @Test
    fun aRiderEnrolsInAnActivityOpenedFromTheList() {
        val captain = signInAs("captain@example.com", "secret-1")
        val rider = signInAs("rider@example.com", "secret-2")
        // One day in milliseconds: 24 × 3,600,000 = 86,400,000.
        val day = 24 * 3600_000L
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // Makes both users members of club 1; the activity below belongs to that club through
        // rideTeamId 1.
        ClubRoutes.members[1] = ConcurrentHashMap.newKeySet<Int>().apply { add(captain); add(rider) }
        ClubRoutes.activities[1] = JsonObject().apply {
            addProperty("id", 1); addProperty("rideTeamId", 1); addProperty("createBy", captain)
            addProperty("name", "Sunday lake ride"); addProperty("profile", "Sixty easy kilometres"); addProperty("gatherPlace", "Lake gate")
            // Registration opened a day ago and closes a day from now, and the ride starts in two
            // days, so at test time sign-up is open.
            addProperty("joinStartTime", time.format(System.currentTimeMillis() - day))
            addProperty("joinEndTime", time.format(System.currentTimeMillis() + day))
            addProperty("startTime", time.format(System.currentTimeMillis() + 2 * day))
        }
        // An empty joined set for activity 1, so the final assertion sees only what the enrol tap
        // added.
        ClubRoutes.joined[1] = ConcurrentHashMap.newKeySet()

        // use closes the list scenario before the detail is launched; the block's value is the
        // intent the row tap started.
        val detailIntent = ActivityScenario.launch(ClubActivityListActivity::class.java).use { scenario ->
            lateinit var list: ClubActivityListActivity
            scenario.onActivity { list = it }
            val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
            // Rows are bound only after the stub answers, so the test idles until the first holder
            // exists.
            idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
            assertEquals("Sunday lake ride", recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
            recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The row starts the detail for a result, so the intent is read from the for-result
            // record.
            shadowOf(list).nextStartedActivityForResult.intent
        }
        assertEquals(DetailClubActivity::class.java.name, detailIntent.component!!.className)

        ActivityScenario.launch<DetailClubActivity>(detailIntent).use { scenario ->
            lateinit var detail: DetailClubActivity
            scenario.onActivity { detail = it }
            val enrol = detail.findViewById<TextView>(R.id.tvSendLineFile)
            // The test waits for the enrol view to become enabled before it reads the detail's
            // texts.
            idleUntil { enrol.isEnabled }
            // endsWith leaves room for a label in front of the place name.
            assertTrue(detail.findViewById<TextView>(R.id.tvActivityLocation).text.endsWith("Lake gate"))
            assertEquals(detail.getString(R.string.enroll), enrol.text.toString())
            enrol.performClick()
            // After the enrol request completes, the same view switches to the cancel label.
            idleUntil { enrol.text.toString() == detail.getString(R.string.cancel_enroll) }
        }
        // Exactly the rider, and not the captain, is joined on the backend.
        assertEquals(setOf(rider), ClubRoutes.joined[1])
    }
}
