package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RoadBookRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J29: from the road-book list the user opens the third-party apps, picks the bound Strava account, ticks one of its
 * routes and imports it; the backend holds it as the user's road book and the road-book list ("mine") shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyRoadBookImportTest {
    private val backend = BackendStub.start()

    @Test
    fun importedStravaRouteIsStoredAndListed() {
        BackendStub.reset()
        val userId = signInAs("rider@example.com", "secret-1")
        backend.store.boundAccounts[userId] = mutableSetOf(2) // Strava, as its OAuth sign-in binds it
        RoadBookRoutes.thirdPartyRoutes[userId to "Strava"] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("title", "Lakeside Loop"); addProperty("distance", 42300.0); addProperty("roadId", 9001L)
            addProperty("totalAscent", 310); addProperty("totalDecline", 305)
            addProperty("isTransition", false); addProperty("selectStatus", "NotSelected")
        }))

        val list = Robolectric.buildActivity(RoadBookListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.ivAdd).performClick()
        waitUntil { shownDialogWith(R.id.llThirdParty) != null }
        shownDialogWith(R.id.llThirdParty)!!.findViewById<View>(R.id.llThirdParty).performClick()

        val apps = next<RoadBookThirdPartyAppsActivity>(list)
        waitUntil { apps.findViewById<View>(R.id.rlStravaConnected).isShown }
        apps.findViewById<View>(R.id.rlStravaConnected).performClick()

        val routes = next<ThirdPartyRoadBookListActivity>(apps)
        val rows = routes.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.llSelect).performClick()
        routes.findViewById<View>(R.id.btnImport).performClick()
        waitUntil { shownDialogWith(R.id.tvYes) != null }
        shownDialogWith(R.id.tvYes)!!.findViewById<View>(R.id.tvYes).performClick()

        val stored = RoadBookRoutes.roadBooks[userId]!!.single()
        assertEquals("Lakeside Loop", stored.get("title").asString)
        val mine = next<RoadBookListActivity>(routes)
        waitUntil { texts(mine.window.decorView).contains("Lakeside Loop") }
        assertTrue(texts(mine.window.decorView).contains("Lakeside Loop"))
    }

    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
