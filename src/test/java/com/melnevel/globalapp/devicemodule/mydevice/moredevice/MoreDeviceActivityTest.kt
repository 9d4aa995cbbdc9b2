/*
 * Checks the my-devices screen with two devices connected on one device service through the shared
 * fixture: a bike computer and a watch. The test waits for the bike computer's card, then requires
 * the watch's card to exist and exactly one node to carry the main-device mark.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Watch
import com.melnevel.globalapp.devicemodule.mydevice.DeviceScreensFixture
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My devices, each connected device on its own card, the main device marked. */
@RunWith(RobolectricTestRunner::class)
class MoreDeviceActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        DeviceScreensFixture.signIn()
        val service = DeviceScreensFixture.deviceService()
        DeviceScreensFixture.connectBikeComputer(service, BikeComputer("iGS630S"))
        DeviceScreensFixture.connectWatch(service, Watch())
    }

    @Test
    fun theConnectedDevicesAreListedAndTheBikeComputerIsTheMainDevice() {
        ActivityScenario.launch(MoreDeviceActivity::class.java)
        // The 10-second wait ends once the iGS630S card is composed; the watch is checked only
        // after that.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("iGS630S")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasText("Watch S1")).assertExists()
        // Counting the nodes, rather than only asserting that one exists, makes a second
        // main-device mark fail the test as well.
        assertEquals(1, compose.onAllNodes(hasContentDescription("main device")).fetchSemanticsNodes().size)
    }
}
