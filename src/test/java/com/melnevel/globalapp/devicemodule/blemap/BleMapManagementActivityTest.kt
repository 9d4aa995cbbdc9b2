/*
 * Runs the map-management screen against a backend stub catalogue and a simulated bike computer: a
 * region is downloaded and transferred, a download is retried after it fails, and many maps are
 * deleted in batches. setUp signs in, connects the device through DeviceScreensFixture and
 * replaces the catalogue with one Japan/Kanto map, so each test starts from one map file on the
 * server. The first two tests drive the Compose UI, and the third calls the view model directly.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.MyDeviceRoutes
import com.melnevel.globalapp.idleUntil
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.devicemodule.mydevice.DeviceScreensFixture
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Maps from the backend's catalogue downloaded and sent to the bike computer, and deleted from it. */
@RunWith(RobolectricTestRunner::class)
class BleMapManagementActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val device = BikeComputer("iGS630S")
    /**
     * A 6000-byte payload with a repeating pattern rather than all zeros, so assertArrayEquals on
     * the transferred bytes catches truncation or reordering.
     */
    private val kanto = ByteArray(6000) { (it * 7).toByte() }

    @Before
    fun setUp() {
        DeviceScreensFixture.signIn()
        DeviceScreensFixture.connectBikeComputer(DeviceScreensFixture.deviceService(), device)
        MyDeviceRoutes.clear() // the catalogue of an earlier test
        MyDeviceRoutes.addMap("asia", "Japan", 2 shl 16, "Kanto", kanto)
    }

    @Test
    fun aRegionOfTheCatalogueIsDownloadedAndSentToTheDevice() {
        ActivityScenario.launch(BleMapManagementActivity::class.java)
        // The catalogue loads asynchronously, so the test waits up to 10 s for the country row
        // before clicking it, then waits for the download control in turn.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Japan")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Japan").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("download map")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("download map")).performClick()

        // Transfer over the simulated link can be slow, so this waits up to 60 s; single() then
        // also checks that exactly one map arrived.
        idleUntil(Duration.ofSeconds(60)) { device.maps.isNotEmpty() }
        val map = device.maps.single()
        assertEquals("Japan", map.country)
        // 2 shl 16 is 131072, the id passed to addMap in setUp.
        assertEquals(2 shl 16, map.mapId)
        assertArrayEquals(kanto, map.bytes)
    }

    @Test
    fun aRegionWhoseDownloadFailedCanBeDownloadedAgain() {
        // setUp added exactly one map, so single() yields its file key; removing that entry leaves
        // the server without the file for the first attempt.
        val file = MyDeviceRoutes.mapFiles.keys.single()
        MyDeviceRoutes.mapFiles.remove(file) // the first download finds no file on the server
        ActivityScenario.launch(BleMapManagementActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Japan")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Japan").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("download map")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("download map")).performClick()
        // Waits until the stub has seen the request for that file, so the failed download has
        // actually happened before the retry.
        idleUntil { BackendStub.requests.any { it.path == "/maps/$file" } }
        // the server records the request before it looks for the file: the file comes back once the item is downloadable again
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("download map")).fetchSemanticsNodes().isNotEmpty() }

        // Restoring the bytes under the same key lets the second click succeed; single() below
        // shows that the failed attempt left no extra map on the device.
        MyDeviceRoutes.mapFiles[file] = kanto
        compose.onNode(hasContentDescription("download map")).performClick()
        idleUntil(Duration.ofSeconds(60)) { device.maps.isNotEmpty() }
        assertArrayEquals(kanto, device.maps.single().bytes)
    }

    @Test
    fun maps_are_deleted_from_the_device_at_most_fifty_per_command_and_the_list_is_read_again() {
        // Names run from Japan_196608 to Japan_196727: 3 shl 16 is 196608, and or-ing in indices
        // 0..119 only sets low bits.
        repeat(120) { device.maps += BikeComputer.NavigationMap("Japan_${3 shl 16 or it}", ByteArray(1)) }
        val viewModel = BleMapManagementViewModel()
        // The view model reads the device's list asynchronously; waiting for all 120 entries makes
        // the deletion start from the full list.
        idleUntil(Duration.ofSeconds(30)) { viewModel.computerList?.size == 120 }

        viewModel.deleteMapIds = viewModel.computerList
        viewModel.deleteMap()

        idleUntil(Duration.ofSeconds(60)) { viewModel.deleteMapIds == null }
        // 120 maps in commands of at most 50 give 50, 50 and 20, in that order; the empty
        // computerList afterwards shows the list was read again from the emptied device.
        assertEquals(listOf(50, 50, 20), device.mapDeletes)
        assertTrue(device.maps.isEmpty())
        assertEquals(emptyList<Any>(), viewModel.computerList.orEmpty())
    }
}
