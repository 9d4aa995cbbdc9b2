/*
 * Sets up a signed-in rider whose saved devices cannot be reached, then checks reconnecting them
 * from the device tab and the prompts that precede a connection. savedDevicesOutOfReach must run
 * first: it resets the stub, saves the device list for the rider and binds the device service.
 * afterTheStartsReconnectFailed is then called once the main screen is open. HomeFragmentTest uses
 * both helpers and the saved address too. Each test opens the device tab through openTheDeviceTab,
 * then taps cards and answers dialogs.
 */
package com.melnevel.globalapp.main.fragment.device

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.provider.FirebaseInitProvider
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Watch
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.handOverDeviceService
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.devicemodule.describeModel
import com.melnevel.globalapp.devicemodule.inRange
import com.melnevel.globalapp.devicemodule.pbOf
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scanResultOf
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.signInAs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * The address the devices are saved under; the stub bike computer answers at a different one until
 * a test puts it back here.
 */
internal const val SAVED_ADDRESS = "C0:FF:EE:00:00:01"

/**
 * A signed-in user whose bike computer iGS630S (and [watch], if given) the app keeps from an earlier pairing; the
 * bike computer no longer answers at its saved address, so the connection the app starts with times out. The app's
 * device service is bound. Returns the saved devices' handlers, the bike computer first.
 */
internal fun savedDevicesOutOfReach(device: BikeComputer, watch: Watch? = null): List<DeviceBleManagerHandler> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Re-initialised on every call so that utilcode uses this test's application.
    Utils.init(app) // utilcode keeps the first test's application
    BackendStub.start(); BackendStub.reset()
    val userId = signInAs("rider@example.com", "secret-1")
    describeModel("iGS630S")
    // The stub answers at "…:09", not at the saved address, so reconnecting at the saved address
    // cannot reach it.
    inRange(device, "C0:FF:EE:00:00:09")
    // Each GATT connection to the saved address is failed as a disconnect 2000 ms after it starts.
    // This is what makes the app's first reconnect fail instead of hanging.
    shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(SAVED_ADDRESS)).setGattConnectionInterceptor { gatt ->
        Handler(Looper.getMainLooper()).postDelayed({
            shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED)
        }, 2000)
    }
    val saved = mutableListOf(ScannedDevice(
        deviceName = "iGS630S", deviceNickname = "", generation = 4, address = SAVED_ADDRESS, deviceType = DeviceType.CycleComputer,
        manufactureData = device.manufacturerData.joinToString("_") { "%02x".format(it) }, pbData = pbOf("iGS630S", listOf(FunctionType.DATA_MANAGEMENT_MODULE))
    ))
    watch?.let {
        // The watch is attached to the Flutter engine before the device list is saved.
        it.attach(FlutterBoost.instance().engine)
        saved += ScannedDevice(deviceName = it.model, deviceNickname = "", generation = 4, address = it.address, deviceType = DeviceType.Watch)
    }
    // Saved under the rider's id as text, so the service finds these devices when it is handed
    // over below.
    LocalCacheManager.getInstance().saveDeviceInfoListToLocalFile(saved, userId.toString())
    val service = handOverDeviceService()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
    // Keeps the order of the saved list, bike computer first. single throws if no handler or more
    // than one has a saved address.
    return saved.map { s -> service.allBleManagerHandler.single { it.deviceInfo?.address == s.address } }
}

/** The main screen is open: the reconnect it starts (300 ms after it shows) tries the saved bike computer [bike] and fails. */
internal fun afterTheStartsReconnectFailed(bike: DeviceBleManagerHandler) {
    // First waits up to 20 s for the reconnect to start, then up to 60 s for it to fail.
    idleUntil(Duration.ofSeconds(20)) { bike.deviceConnectStatusLiveData.value == ConnectStatus.DeviceConnecting }
    idleUntil(Duration.ofSeconds(60)) { bike.deviceConnectStatusLiveData.value == ConnectStatus.DeviceFailedToConnect }
}

/**
 * The device tab reconnects a device from its card: a bike computer found by its scan (also at a new address) and a
 * watch; one in firmware-update mode is offered the repair tool; location off, a refused permission (reported in the
 * connect log) or Bluetooth off send the user to the settings that turn them on.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openTheDeviceTab, bike computer first and then the watch if one was given.
     */
    private lateinit var handlers: List<DeviceBleManagerHandler>

    private fun openTheDeviceTab(device: BikeComputer, watch: Watch? = null): ActivityScenario<MainActivity> {
        handlers = savedDevicesOutOfReach(device, watch)
        val main = ActivityScenario.launch(MainActivity::class.java)
        main.onActivity { it.findViewById<View>(R.id.item_device).performClick() }
        // The failed start-up reconnect is waited out first, so later taps begin a fresh attempt.
        afterTheStartsReconnectFailed(handlers.first())
        // the bike computer now advertises at a new address (unbound on the device's side)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner).addScanResult(scanResultOf(device, "C0:FF:EE:00:00:09"))
        return main
    }

    private fun tapReconnect() {
        Thread.sleep(800) // a user's taps are at least the card's 800 ms apart (it reads the wall clock)
        idleUntil { compose.onAllNodesWithContentDescription("reconnect").fetchSemanticsNodes().isNotEmpty() }
        // Taps the first card still showing reconnect. After the bike computer connects, its card
        // no longer shows it, so the second tap reaches the watch.
        compose.onAllNodesWithContentDescription("reconnect")[0].performClick()
    }

    private fun tapTurnOn(title: String) {
        // Waits for a MaterialDialog to be showing, then checks its title before pressing the
        // positive button, which opens the settings.
        idleUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(title, dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun theBikeComputerFoundAtANewAddressAndTheWatchAreReconnectedFromTheirCards() {
        val watch = Watch()
        openTheDeviceTab(BikeComputer("iGS630S"), watch).use {
            // The order of handlers gives the bike computer first and the watch second.
            val (bike, watchHandler) = handlers
            tapReconnect()
            idleUntil(Duration.ofSeconds(30)) { bike.deviceConnectStatus == ConnectStatus.Bonded }
            // The handler took on the address where the scan found the device.
            assertEquals("C0:FF:EE:00:00:09", bike.deviceInfo!!.address)

            tapReconnect()
            idleUntil(Duration.ofSeconds(60)) { watchHandler.deviceConnectStatus == ConnectStatus.DeviceReady }
            assertTrue(watch.connected)
            // Both cards show connected at the end.
            idleUntil { compose.onAllNodesWithContentDescription("connected").fetchSemanticsNodes().size == 2 }
        }
    }

    @Test
    fun aDeviceInFirmwareUpdateModeIsOfferedTheRepairTool() {
        // The permissions are granted in advance so that nothing stops the repair sheet from
        // appearing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        openTheDeviceTab(BikeComputer("iGS630S_U")).use { main ->
            tapReconnect()
            var sheet: ConnectDeviceBottomDialog? = null
            idleUntil { main.onActivity { sheet = it.supportFragmentManager.fragments.filterIsInstance<ConnectDeviceBottomDialog>().firstOrNull() }; sheet?.view != null }
            // While the sheet is shown, the device's status stays at connecting.
            assertEquals(ConnectStatus.DeviceConnecting, handlers.first().deviceConnectStatusLiveData.value) // its card shows it connecting
            sheet!!.requireView().findViewById<View>(R.id.llConnectBtn).performClick()

            main.onActivity {
                val started = shadowOf(it).nextStartedActivity
                assertEquals(UpdateRepairToolActivity::class.java.name, started.component!!.className)
                // The extra carries "iGS630S", without the "_U" the advertised name has.
                assertEquals("iGS630S", started.getStringExtra("devName"))
            }
        }
    }

    @Test
    fun locationOffARefusedPermissionAndBluetoothOffSendTheUserToTheirSettings() {
        openTheDeviceTab(BikeComputer("iGS630S")).use { main ->
            val locations = shadowOf(app.getSystemService(LocationManager::class.java))
            // Both the GPS and network providers are off, which counts as location off.
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            tapReconnect()
            tapTurnOn("Location is not turned on")
            // The location settings intent is recorded on the application, unlike the app-details
            // one below, which is recorded on the activity.
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)

            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            // Location is back on, so this reconnect gets past that check and reaches the
            // permission check.
            shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
            tapReconnect()
            var request: ShadowActivity.PermissionsRequest? = null
            // Waits until the activity has asked for BLUETOOTH_SCAN, and keeps that request so the
            // answer can reuse its code.
            idleUntil { main.onActivity { request = shadowOf(it).lastRequestedPermission }; request?.requestedPermissions?.contains(Manifest.permission.BLUETOOTH_SCAN) == true }
            // the user refuses
            main.onActivity { it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
            tapTurnOn("Connecting a device needs these permissions")
            main.onActivity { assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(it).nextStartedActivity.action) }
            // After the refusal the device is left disconnected, not connecting.
            assertEquals(ConnectStatus.DeviceDisconnected, handlers.first().deviceConnectStatusLiveData.value)
            // the connect log reports the refusal
            idleUntil { BackendStub.store.traceLogs.any { it["message"].asString.startsWith("蓝牙权限,失败 无蓝牙权限") } }

            // Bluetooth goes off as the bike computer found is connected
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
            tapReconnect()
            // The handler has moved to the new address, so the connection is under way before
            // Bluetooth is turned off.
            idleUntil { handlers.first().deviceInfo!!.address == "C0:FF:EE:00:00:09" }
            shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
            tapTurnOn("Prompt")
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).nextStartedActivity.action)
        }
    }

    @Test
    fun aDeviceRemovedInItsDetailsLeavesTheDeviceTab() {
        // Granted before the tab opens; removing the device is done from its details page.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        openTheDeviceTab(BikeComputer("iGS630S"), Watch()).use { main ->
            idleUntil { compose.onAllNodesWithContentDescription("reconnect").fetchSemanticsNodes().size == 2 }
            // the bike computer's card opens its details, where the user removes it
            compose.onAllNodes(hasText("iGS630S"))[0].performClick()
            var details: android.content.Intent? = null
            main.onActivity { details = shadowOf(it).nextStartedActivity }
            assertEquals(DeviceDetailsActivity::class.java.name, details!!.component!!.className)
            ActivityScenario.launch<DeviceDetailsActivity>(details).use {
                idleUntil { compose.onAllNodes(hasText("Remove device")).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasText("Remove device")).performScrollTo().performClick()
                idleUntil { shownDialogWith(R.id.tvYes) != null }
                shownDialogWith(R.id.tvYes)!!.findViewById<View>(R.id.tvYes).performClick()
                // Removal is complete once the bike computer's handler has left the device
                // service.
                idleUntil { handlers.first() !in MelnevelApp.igpDeviceService!!.allBleManagerHandler }
            }

            // Only one reconnect card is left, the watch's.
            idleUntil { compose.onAllNodesWithContentDescription("reconnect").fetchSemanticsNodes().size == 1 }
        }
    }
}
