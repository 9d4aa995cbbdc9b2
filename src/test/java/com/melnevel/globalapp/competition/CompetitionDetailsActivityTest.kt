package com.melnevel.globalapp.competition

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.CompetitionRoutes
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.competition.detail.CompetitionLeaderboardAdapter
import com.melnevel.globalapp.competition.detail.CompetitionLeaderboardFragment
import com.melnevel.globalapp.competition.join_challenge.JoinChallengeActivity
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * A challenge with two groups; the rider opens it, joins the second group through the group picker, and the
 * details screen then shows the group's leaderboard, computed by the backend from the members' rides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the leaderboard's rows are drawn
class CompetitionDetailsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    private fun publishChallenge() {
        CompetitionRoutes.competitions["c1"] = CompetitionRoutes.Competition(
            id = "c1", title = "Spring distance challenge",
            groups = listOf(CompetitionRoutes.Group("g1", "Road"), CompetitionRoutes.Group("g2", "Gravel"))
        )
        // Someone already in the gravel group, with a 3 km ride.
        val leader = BackendStub.store.register("leader@example.com", "secret-2").userId
        RideRoutes.addRide(leader, "Morning", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61, step = 10, speed = 5.0))
        CompetitionRoutes.members.add(CompetitionRoutes.Member("m0", "c1", "g2", leader))
    }

    @Test
    fun riderJoinsTheChosenGroupAndSeesItsLeaderboard() {
        publishChallenge()
        val me = RideTestKit.signIn()

        val scenario = RideTestKit.opened(ActivityScenario.launch<CompetitionDetailsActivity>(
            Intent(app, CompetitionDetailsActivity::class.java).putExtra("competition_id", "c1")
        ))
        var join: View? = null
        idleUntil { scenario.onActivity { join = it.findViewById(R.id.tvJoinTheChallenge) }; join?.visibility == View.VISIBLE }
        join!!.performClick()

        // Two groups: the picker opens for a result.
        var pickerIntent: Intent? = null
        idleUntil { scenario.onActivity { pickerIntent = shadowOf(it).peekNextStartedActivityForResult()?.intent }; pickerIntent != null }
        assertEquals(JoinChallengeActivity::class.java.name, pickerIntent!!.component!!.className)

        val picker = RideTestKit.opened(ActivityScenario.launchActivityForResult<JoinChallengeActivity>(pickerIntent!!))
        var groups: RecyclerView? = null
        idleUntil {
            picker.onActivity { groups = it.findViewById(R.id.rv_group) }
            groups?.findViewHolderForAdapterPosition(1) != null
        }
        picker.onActivity {
            groups!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            it.findViewById<View>(R.id.tv_join).performClick()
        }
        idleUntil { CompetitionRoutes.members.any { it.userId == me } }
        // The picker finishes with the joined group as its result.
        var finishing = false
        idleUntil { picker.onActivity { finishing = it.isFinishing }; finishing }
        assertEquals(Activity.RESULT_OK, picker.result.resultCode)

        // The backend kept the rider in the chosen group.
        val membership = CompetitionRoutes.members.single { it.userId == me }
        assertEquals("g2", membership.groupId)

        // The picker's answer reaches the details screen, which reloads as a member.
        scenario.onActivity {
            shadowOf(it).receiveResult(pickerIntent, Activity.RESULT_OK, picker.result.resultData)
        }
        var rows: List<com.melnevel.globalapp.core.RankingBean> = emptyList()
        idleUntil {
            scenario.onActivity { activity ->
                val board = activity.supportFragmentManager.fragments.filterIsInstance<CompetitionLeaderboardFragment>().single()
                val list = board.view?.findViewById<RecyclerView>(R.id.recyclerView)
                rows = (list?.adapter as? CompetitionLeaderboardAdapter)?.data.orEmpty()
                join = activity.findViewById(R.id.tvJoinTheChallenge)
            }
            rows.size == 3 && join?.visibility == View.GONE
        }
        // The rider's own row first, then the group by distance: the leader's 3 km, then the rider.
        assertTrue(rows[0].isMyRanking)
        assertEquals(me, rows[0].memberId)
        assertEquals(2, rows[0].index)
        assertEquals(listOf(1, 2), rows.drop(1).map { it.index })
        assertEquals(3000.0, rows[1].distance!!, 1.0)
        // On the leaderboard tab the rows are drawn: each with its place and the rider's name.
        scenario.onActivity { activity ->
            val tabs = ArrayList<View>()
            activity.findViewById<View>(R.id.tabLayout).findViewsWithText(tabs, activity.getString(R.string.leaderboard), View.FIND_VIEWS_WITH_TEXT)
            tabs.single().performClick()
        }
        var drawn = listOf<String>()
        idleUntil {
            scenario.onActivity { activity ->
                val board = activity.supportFragmentManager.fragments.filterIsInstance<CompetitionLeaderboardFragment>().single()
                val list = board.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                drawn = (0 until 3).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                    .map { "${it.findViewById<TextView>(R.id.ranking).text} ${it.findViewById<TextView>(R.id.tvName).text}" }
            }
            drawn.size == 3
        }
        assertEquals(listOf("2 rider", "1 leader", "2 rider"), drawn)
    }
}
