/*
 * Exercises saved places and one-key navigation against an in-process backend stub and a stub bike
 * computer. Each test starts from a reset backend with a freshly registered account whose tokens
 * are placed in UserIdentity, so the view model's requests run as that user. The first two tests
 * call the view model directly with a Mapbox map. The third drives the navigation screen with a
 * simulated GPS fix into the planning screen and reads the route the stub device received.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.idleUntil
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Saved places: a place picked for "company" is stored by the backend for the signed-in user, and the screen's
 * list then shows it (home still an empty slot to set up), with the coordinates unchanged on a Mapbox map.
 * One-key navigation: the route from the phone's position to the saved home reaches the bike computer with its length.
 */
@RunWith(RobolectricTestRunner::class)
class OneKeyNavigationViewModelTest {
    /**
     * The stub is started when the test instance is built; setUp clears it with reset before every
     * test.
     */
    private val backend = BackendStub.start()
    /**
     * Holds the id of the account setUp registers; it is the key for seeding saved places in the
     * stub store.
     */
    private var userId = 0

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendStub.reset()
        val account = backend.store.register("rider@example.com", "secret-1")
        userId = account.userId
        val (access, refresh) = backend.store.issueTokens(account.userId)
        UserIdentity().apply {
            // The access token is stored with a Bearer prefix, while the refresh token is stored
            // bare.
            accessToken = "Bearer $access"
            refreshToken = refresh
            setUserId(account.userId)
        }
    }

    @Test
    fun addedCompanyIsStoredAndListed() {
        val map = MapboxMapImplement(ApplicationProvider.getApplicationContext(), null)
        val viewModel = OneKeyNavigationViewModel()

        // Adding a place is asynchronous: the list gets an entry with a backend id only after the
        // stub answers.
        viewModel.addCommonLocation(map, OneKeyNavigationViewModel.TYPE_COMPANY, "Harbour Office", 31.2304, 121.4737)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds, idling the main looper so that posted results are delivered
        // and sleeping 20 ms between rounds; on timeout the loop simply ends and the assertions
        // below fail.
        while (viewModel.commonLocationList.none { it.id != null } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // The stub must hold exactly one user's list, with exactly one place in it.
        val stored = backend.store.commonLocations.values.single().single()
        assertEquals("Harbour Office", stored.get("locationName").asString)
        assertEquals(31.2304, stored.get("latitude").asDouble, 1e-9)
        val company = viewModel.commonLocationList.single { it.type == OneKeyNavigationViewModel.TYPE_COMPANY }
        assertEquals("Harbour Office", company.locationName)
        assertEquals(121.4737, company.longitude!!, 1e-9)
        // The home slot exists but has no coordinates, since nothing was saved for it.
        assertNull(viewModel.commonLocationList.single { it.type == OneKeyNavigationViewModel.TYPE_HOME }.latitude)
    }

    @Test
    fun listRequestWithNothingSavedOffersHomeAndCompanySlots() = runBlocking {
        val viewModel = OneKeyNavigationViewModel()
        // The call runs inside runBlocking. With nothing saved, the list must hold the two slot
        // types in the order home, then company.
        viewModel.requestCommonLocationList(MapboxMapImplement(ApplicationProvider.getApplicationContext(), null))
        assertEquals(listOf(OneKeyNavigationViewModel.TYPE_HOME, OneKeyNavigationViewModel.TYPE_COMPANY), viewModel.commonLocationList.map { it.type })
    }

    @Test
    fun oneKeyRouteHomeReachesTheBikeComputerInMetres() {
        // Seeds the home place directly in the stub store under the test user's id, without going
        // through the app.
        backend.store.commonLocations[userId] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("id", "1"); addProperty("type", OneKeyNavigationViewModel.TYPE_HOME); addProperty("locationName", "Lake House")
            addProperty("latitude", 47.5); addProperty("longitude", 8.54)
        }))
        val device = BikeComputer("iGS630S")
        connectBikeComputer(device, listOf(FunctionType.ONE_KEY_NAVIGATION_FUNCTION))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Location permissions are granted before the screen is built, so it can read the
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        val navigation = Robolectric.buildActivity(OneKeyNavigationActivity::class.java).setup().get()

        // once the phone's position is on the map, tapping the saved home plans the route from it
        idleUntil {
            gps.simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 47.3769; longitude = 8.5417; accuracy = 5f; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            compose.onAllNodes(hasText("Lake House")).apply { if (fetchSemanticsNodes().isNotEmpty()) get(0).performClick() }
            shadowOf(navigation).peekNextStartedActivity() != null
        }
        // nextStartedActivity consumes the pending intent, and the planning screen is built from
        // that intent.
        val planning = Robolectric.buildActivity(OneKeyNavigationPlanningActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        // The route button is tapped only after the planning view model holds its line locations.
        idleUntil { planning.viewModel.lineLocationList != null }
        compose.onNode(hasText("One-key navigation")).performClick()
        // Sending the route to the device can take longer, so this wait is raised to 30 seconds.
        // From 47.3769, 8.5417 to 47.5, 8.54 the latitude differs by 0.1231 degrees, about 13,688
        // m at roughly 111.2 km per degree. The 0.0017-degree longitude step adds under 1 m to the
        // straight line, and the 20 m tolerance covers the rounding.
        idleUntil(Duration.ofSeconds(30)) { device.routePlans.isNotEmpty() }

        // the straight 13.7 km from the phone to home, in metres
        assertEquals(13_688.0, device.routePlans.single().distance.toDouble(), 20.0)
    }
}
