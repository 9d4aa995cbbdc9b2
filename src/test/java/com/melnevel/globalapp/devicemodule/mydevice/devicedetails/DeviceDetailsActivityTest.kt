/*
 * Checks the device details screen against a bike computer connected through the shared
 * device-screen fixture. setUp signs in, obtains the device service, connects an iGS630S through
 * that service and grants Bluetooth connect permission; the connection step needs the service, so
 * the order matters. The test then launches the screen, removes the device through its
 * confirmation dialog and reads what the backend stub recorded.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.MyDeviceRoutes
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.mydevice.DeviceScreensFixture
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A device's detail screen: its card, removing the device from the account. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsActivityTest {
    /**
     * An empty Compose rule hosts no activity of its own; it searches the Compose content of
     * whichever activity the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var service: IGPDeviceService

    @Before
    fun setUp() {
        DeviceScreensFixture.signIn()
        service = DeviceScreensFixture.deviceService()
        DeviceScreensFixture.connectBikeComputer(service, BikeComputer("iGS630S"))
        // The permission is granted on the Robolectric application shadow before launch, so the
        // screen already holds it when it starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    }

    @Test
    fun removingTheDeviceDropsItsConnectionOnTheBackend() {
        ActivityScenario.launch(DeviceDetailsActivity::class.java)
        // Waits up to 10 seconds for the device card, matched by a substring of its text, before
        // anything is clicked.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Smart cycle computer", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasText("Remove device")).performClick()
        shownDialogWith(R.id.tvYes)!!.findViewById<android.view.View>(R.id.tvYes).performClick()
        waitUntil { MyDeviceRoutes.removedConnections.isNotEmpty() }

        // Exactly one removed connection must be recorded, since single() fails on none or
        // several; its deviceName and identifier tie it to the connected device's name and the
        // fixture's address.
        val removed = MyDeviceRoutes.removedConnections.single()
        assertEquals("iGS630S", removed.get("deviceName").asString)
        assertEquals(DeviceScreensFixture.BIKE_ADDRESS, removed.get("identifier").asString)
    }
}
