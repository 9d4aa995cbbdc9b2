/*
 * Drives the road-book screens under Robolectric, against a stubbed backend and bike computer. The
 * tests cover importing a bound Strava route, locating the phone by network, planning, saving and
 * sending a route, building one from a ride, a ride that fails to load, and the planner's
 * map-style button. Each test resets the backend stub and signs in before opening a screen.
 * Screens are reached through next(), which takes the intent an activity last started, checks its
 * target class and builds that activity. views() and texts() flatten a window's view tree so rows
 * can be found by their text, and longPressMap and clickText drive the map and its compose labels.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.mapbox.maps.MapView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.RoadBookRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.describeModel
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.personal.MoreActivityListActivity
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the road-book list the user opens the third-party apps, picks the bound Strava
 * account, ticks one of its routes and imports it; the backend holds it as the user's road book and the road-book
 * list ("mine") shows it. The user plans a route from the list, saves it, opens it and sends it to the bike
 * computer; a route made from one of the user's rides (the second of its month) shows the ride's distance, is offered for saving
 * under its title, and a tap on the route sheet's address row opens the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyRoadBookImportTest {
    /**
     * The handle is used to seed bound accounts and to inspect the requests the stub received.
     */
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun importedStravaRouteIsStoredAndListed() {
        BackendStub.reset()
        val userId = signInAs("rider@example.com", "secret-1")
        backend.store.boundAccounts[userId] = mutableSetOf(2) // Strava, as its OAuth sign-in binds it
        // Third-party routes are keyed by the (user id, app name) pair; this single unselected
        // route becomes the list's only row.
        RoadBookRoutes.thirdPartyRoutes[userId to "Strava"] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("title", "Lakeside Loop"); addProperty("distance", 42300.0); addProperty("roadId", 9001L)
            addProperty("totalAscent", 310); addProperty("totalDecline", 305)
            addProperty("isTransition", false); addProperty("selectStatus", "NotSelected")
        }))

        val list = Robolectric.buildActivity(RoadBookListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.ivAdd).performClick()
        // The add button opens a chooser dialog, which is found by the option view it holds.
        waitUntil { shownDialogWith(R.id.llThirdParty) != null }
        shownDialogWith(R.id.llThirdParty)!!.findViewById<View>(R.id.llThirdParty).performClick()

        val apps = next<RoadBookThirdPartyAppsActivity>(list)
        waitUntil { apps.findViewById<View>(R.id.rlStravaConnected).isShown }
        apps.findViewById<View>(R.id.rlStravaConnected).performClick()

        val routes = next<ThirdPartyRoadBookListActivity>(apps)
        val rows = routes.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { rows.childCount > 0 }
        // The row must be ticked through llSelect before the import button has anything to import.
        rows.getChildAt(0).findViewById<View>(R.id.llSelect).performClick()
        routes.findViewById<View>(R.id.btnImport).performClick()
        waitUntil { shownDialogWith(R.id.tvYes) != null }
        shownDialogWith(R.id.tvYes)!!.findViewById<View>(R.id.tvYes).performClick()

        // single() demands exactly one road book stored for the user right after the confirmation.
        val stored = RoadBookRoutes.roadBooks[userId]!!.single()
        assertEquals("Lakeside Loop", stored.get("title").asString)
        // After the import, the routes screen is expected to start the road-book list again.
        val mine = next<RoadBookListActivity>(routes)
        waitUntil { texts(mine.window.decorView).contains("Lakeside Loop") }
        assertTrue(texts(mine.window.decorView).contains("Lakeside Loop"))
    }

    @Test
    fun withSatellitePositioningOffTheHotListLocatesThePhoneByNetwork() {
        BackendStub.reset()
        signInAs("rider@example.com", "secret-1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // With GPS off and only the network provider on, a location can come only from the network
        // provider.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        Robolectric.buildActivity(RoadBookListActivity::class.java).setup()
        idleUntil {
            // The fix is simulated again on every poll, because a simulated location reaches only
            // the listeners registered at that moment, and the screen may register later.
            location.simulateLocation(android.location.Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 46.948; longitude = 7.4474 })
            !LocalCacheManager.getInstance().isNotObtainedUserLocation()
        }
        // The cached latitude is a string, so 46.948 is compared as "46.948".
        assertEquals("46.948", LocalCacheManager.getInstance().userLat)
    }

    @Test
    fun aPlannedRouteIsSavedListedAndSentToTheBikeComputer() {
        BackendStub.reset()
        val userId = signInAs("rider@example.com", "secret-1")
        LocalCacheManager.getInstance().saveUserLatLng("47.3769", "8.5417") // the phone's last position fix
        val device = BikeComputer("iGS630S")
        // Describing the model with ROUTES_MODULE, as well as connecting it, is what lets the
        // detail screen send routes to it.
        describeModel(device.name, functions = listOf(FunctionType.ROUTES_MODULE))
        connectBikeComputer(device, listOf(FunctionType.ROUTES_MODULE))

        val list = Robolectric.buildActivity(RoadBookListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.ivAdd).performClick()
        waitUntil { shownDialogWith(R.id.llCreate) != null }
        shownDialogWith(R.id.llCreate)!!.findViewById<View>(R.id.llCreate).performClick()

        // on the map: a long press west of the centre for the start, one east of it for the end
        val planning = next<PlanningRouteActivity>(list)
        longPressMap(planning, -200f)
        clickText("Set starting point")
        // Each point is confirmed in the view model before the next press, so the end point is not
        // set while the start is still missing.
        idleUntil { planning.viewModel.currentStep.value?.routeStructure?.startLocation != null }
        longPressMap(planning, 200f)
        clickText("Set end point")
        val save = planning.findViewById<View>(R.id.saveButton)
        idleUntil { save.isShown && planning.viewModel.currentStep.value?.routeStructure?.endLocation != null }
        assertFalse(planning.loadingDialog.isShowing) // the loading dialog closes once the route is drawn
        // The distance the planner computed is taken before saving, to compare with the stored
        // one.
        val planned = planning.viewModel.currentStep.value!!.routeStructure.directionInformation!!.distance!!
        save.performClick()
        idleUntil { planning.supportFragmentManager.fragments.any { it is EditRoadBookBottomDialog } }
        val dialog = planning.supportFragmentManager.fragments.filterIsInstance<EditRoadBookBottomDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.etTitle).setText("Lakeside Loop")
        dialog.findViewById<View>(R.id.tvOk).performClick()
        idleUntil { planning.isFinishing }

        val saved = RoadBookRoutes.roadBooks[userId]!!.single()
        assertEquals("Lakeside Loop", saved.get("title").asString)
        val metres = saved.get("distance").asDouble
        // The stored distance must be within 1 m of the planned one; the message shows both values
        // when it is not.
        assertTrue("the planned ${planned.toInt()} m, stored: $metres", planned > 0 && Math.abs(metres - planned) < 1)

        // the list shows it; its detail sends it to the bike computer
        waitUntil { texts(list.window.decorView).contains("Lakeside Loop") }
        // Climbs from the title's TextView to the view whose parent is the RecyclerView, which is
        // the row item, so the click reaches the row's listener.
        var row: View = views(list.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Lakeside Loop" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val detail = next<PlanningRouteDetailActivity>(list)
        idleUntil { detail.viewModel.viewStates.value?.routeDetailV2 != null }
        detail.findViewById<View>(R.id.tvSendLineFile).performClick()
        // Up to 30 seconds are allowed for the route to reach the device stub.
        idleUntil(Duration.ofSeconds(30)) { device.routePlans.isNotEmpty() }

        val sent = device.routePlans.single()
        assertEquals(saved.get("roadId").asInt, sent.id)
        assertEquals("Lakeside Loop", sent.name)
        assertEquals(metres.toInt(), sent.distance)
        // Splitting on "<trkpt" gives one more piece than there are matches, so 2 means exactly
        // two track points.
        assertEquals(2, String(sent.file).split("<trkpt").size - 1) // the route file holds the planned track
    }

    @Test
    fun aRouteFromARideShowsItsDistance() {
        BackendStub.reset()
        val userId = signInAs("rider@example.com", "secret-1")
        RideTestKit.goOnline()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The second ride starts 40,000,000 ms (about 11 h) after this one; both are of exercise
        // type 0.
        RideRoutes.addRide(userId, "Morning ride", 1_697_000_000_000, RideTestKit.samplesNorth(count = 201), exerciseType = 0) // 10 km
        RideRoutes.addRide(userId, "Evening ride", 1_697_040_000_000, RideTestKit.samplesNorth(count = 101), exerciseType = 0) // that month's first

        val list = Robolectric.buildActivity(RoadBookListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.ivAdd).performClick()
        waitUntil { shownDialogWith(R.id.llCreateFromActivity) != null }
        shownDialogWith(R.id.llCreateFromActivity)!!.findViewById<View>(R.id.llCreateFromActivity).performClick()
        val rides = next<MoreActivityListActivity>(list)
        waitUntil { texts(rides.window.decorView).contains("Morning ride") }
        var row: View = views(rides.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Morning ride" }
        // Keeps climbing until the parent is a RecyclerView other than R.id.recyclerView, so the
        // click lands on the ride's row in the inner list.
        while ((row.parent as View).let { it !is RecyclerView || it.id == R.id.recyclerView }) row = row.parent as View
        row.performClick()

        // the planner draws the ride's line, its sheet shows the distance, and the save dialog opens with the ride's title
        val planning = next<PlanningRouteActivity>(rides)
        // Up to 60 seconds are allowed for the planner to load the ride, draw its line and open
        // the save dialog.
        idleUntil(Duration.ofSeconds(60)) { planning.supportFragmentManager.fragments.any { it is EditRoadBookBottomDialog } }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("10.00")).fetchSemanticsNodes().isNotEmpty() }
        val dialog = planning.supportFragmentManager.fragments.filterIsInstance<EditRoadBookBottomDialog>().single().requireView()
        assertEquals("Morning ride", dialog.findViewById<EditText>(R.id.etTitle).text.toString())

        // cancelled, the route sheet opens with a tap on its address row
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        // The address row is found as the clickable node whose text contains " -- ".
        compose.onNode(hasClickAction() and hasText(" -- ", substring = true)).performClick()
        idleUntil { planning.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test
    fun aRideThatCannotBeLoadedOpensNoSaveDialog() {
        BackendStub.reset()
        signInAs("rider@example.com", "secret-1")
        RideTestKit.goOnline()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        // the planner is opened for a ride the backend no longer has, so its line cannot be loaded
        val intent = Intent(app, PlanningRouteActivity::class.java).putExtra("intent_extra_ride_id", 4242)
        val planning = Robolectric.buildActivity(PlanningRouteActivity::class.java, intent).setup().get()
        // Waits both for the detail request to be made and for the view model to stop requesting;
        // the extra second of idling gives a late dialog time to appear before the check.
        idleUntil { backend.requests.any { it.path.endsWith("/queryActivityDetail") } && planning.viewModel.isRequesting.value == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(planning.supportFragmentManager.fragments.none { it is EditRoadBookBottomDialog })
    }

    @Test
    fun thePlannersMapStyleButtonOpensTheMapStyles() {
        BackendStub.reset()
        signInAs("rider@example.com", "secret-1")
        val device = BikeComputer("iGS630S")
        describeModel(device.name, functions = listOf(FunctionType.ROUTES_MODULE))
        connectBikeComputer(device, listOf(FunctionType.ROUTES_MODULE))
        val list = Robolectric.buildActivity(RoadBookListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.ivAdd).performClick()
        waitUntil { shownDialogWith(R.id.llCreate) != null }
        shownDialogWith(R.id.llCreate)!!.findViewById<View>(R.id.llCreate).performClick()

        // the map tools' first icon is the map style
        val planning = next<PlanningRouteActivity>(list)
        // The map tools have an empty content description, so the first match is picked by its
        // position.
        compose.onAllNodes(hasContentDescription("") and hasClickAction())[0].performClick()
        idleUntil { planning.supportFragmentManager.fragments.any { it is SelectMapModeDialog } }
    }

    private fun clickText(text: String) {
        // The label may take up to 10 s to appear; onNodeWithText then needs exactly one match.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    /** A finger held on the map [dx] pixels from its centre until the press counts as long. */
    private fun longPressMap(activity: Activity, dx: Float) {
        // single() requires the activity to hold exactly one MapView.
        val map = views(activity.window.decorView).filterIsInstance<MapView>().single()
        val x = map.width / 2f + dx
        val y = map.height / 2f
        val down = SystemClock.uptimeMillis()
        // Both events share the same down time, so they form one gesture.
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling past the long-press timeout by 100 ms lets the long-press fire before the finger
        // lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the camera flies to the pressed place
    }

    /**
     * Lists the views depth-first, the root first, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : Activity> next(from: Activity): T {
        // peek waits without consuming; nextStartedActivity then consumes the intent, so a later
        // next() on the same activity sees the following one.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Only TextViews give text, and EditTexts count as TextViews; any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
