package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * J30, saved places: a place picked for "company" is stored by the backend for the signed-in user, and the screen's
 * list then shows it (home still an empty slot to set up), with the coordinates unchanged on a Mapbox map.
 */
@RunWith(RobolectricTestRunner::class)
class OneKeyNavigationViewModelTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        val account = backend.store.register("rider@example.com", "secret-1")
        val (access, refresh) = backend.store.issueTokens(account.userId)
        UserIdentity().apply {
            accessToken = "Bearer $access"
            refreshToken = refresh
            setUserId(account.userId)
        }
    }

    @Test
    fun addedCompanyIsStoredAndListed() {
        val map = MapboxMapImplement(ApplicationProvider.getApplicationContext(), null)
        val viewModel = OneKeyNavigationViewModel()

        viewModel.addCommonLocation(map, OneKeyNavigationViewModel.TYPE_COMPANY, "Harbour Office", 31.2304, 121.4737)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.commonLocationList.none { it.id != null } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val stored = backend.store.commonLocations.values.single().single()
        assertEquals("Harbour Office", stored.get("locationName").asString)
        assertEquals(31.2304, stored.get("latitude").asDouble, 1e-9)
        val company = viewModel.commonLocationList.single { it.type == OneKeyNavigationViewModel.TYPE_COMPANY }
        assertEquals("Harbour Office", company.locationName)
        assertEquals(121.4737, company.longitude!!, 1e-9)
        assertNull(viewModel.commonLocationList.single { it.type == OneKeyNavigationViewModel.TYPE_HOME }.latitude)
    }

    @Test
    fun listRequestWithNothingSavedOffersHomeAndCompanySlots() = runBlocking {
        val viewModel = OneKeyNavigationViewModel()
        viewModel.requestCommonLocationList(MapboxMapImplement(ApplicationProvider.getApplicationContext(), null))
        assertEquals(listOf(OneKeyNavigationViewModel.TYPE_HOME, OneKeyNavigationViewModel.TYPE_COMPANY), viewModel.commonLocationList.map { it.type })
    }
}
