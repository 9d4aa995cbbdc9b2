package com.melnevel.globalapp.devicemodule.scan.activity

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceRoutes
import com.melnevel.blelib.ConnectStatus
import com.melnevel.devicestub.Watch
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.devicemodule.bindDeviceService
import com.melnevel.globalapp.devicemodule.describeModel
import com.melnevel.globalapp.devicemodule.mydevice.DeviceScreensFixture
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.idleUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A watch picked on the add-device screen is connected, bound with the PIN it shows and kept by the device service,
 * then its volume key and a sync asked for on the watch reach the app, and the sync completes; the search screen's help icon opens its help page.
 */
@RunWith(RobolectricTestRunner::class)
class WatchScanActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val watch = Watch(model = "LW10")

    private fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun watchIsBoundWithThePinItShows() {
        val userId = DeviceScreensFixture.signIn()
        describeModel(watch.model)
        // the add-device screen's categories, as the backend offers them
        DeviceRoutes.categories += com.google.gson.JsonParser.parseString(
            """{"deviceName":"Wearable products","deviceSeries":0,"subItem":[{"deviceName":"LW serial","deviceSeries":1,"searchKeys":"LW"}]}"""
        ).asJsonObject
        // the user gave the app notification access, which the watch's music keys need
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, IGPDeviceService::class.java).flattenToString())
        val service = bindDeviceService()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        // the watch SDK's Flutter side, on the engine the app registered the SDK with
        watch.attach(FlutterBoost.instance().engine)

        val category = ActivityScenario.launch(DeviceCategoryActivity::class.java)
        idleUntil { shown("Wearable products") }
        // the category tiles ignore taps within 800 ms of the (Robolectric) clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.onAllNodesWithText("Wearable products").onFirst().performClick()
        idleUntil { shown("LW serial") }
        compose.onNodeWithText("LW serial").performClick()
        var scanIntent: Intent? = null
        idleUntil { category.onActivity { scanIntent = shadowOf(it).nextStartedActivityForResult?.intent ?: scanIntent }; scanIntent != null }

        val scan = ActivityScenario.launchActivityForResult<WatchScanActivity>(scanIntent!!)
        idleUntil { shown(watch.advertisedName) }
        compose.onNodeWithText(watch.advertisedName, useUnmergedTree = true).performClick()
        idleUntil { shown("Connect") }
        compose.onNodeWithText("Connect", useUnmergedTree = true).performClick()

        // the watch shows a PIN and the app opens the Flutter PIN page
        var pinPage: Intent? = null
        idleUntil(Duration.ofSeconds(40)) { scan.onActivity { pinPage = shadowOf(it).nextStartedActivity ?: pinPage }; pinPage != null }
        assertEquals("watch_pin_code_page", pinPage!!.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        // the user types the PIN shown on the watch; the page hands it back
        IgpPlugin.sInstance.watchPinCodeResult!!(watch.shownPinCode!!)

        var finished = false
        idleUntil(Duration.ofSeconds(40)) { scan.onActivity { finished = it.isFinishing }; finished }
        assertEquals(100, scan.result.resultCode)
        assertTrue(watch.bound)
        assertEquals(userId, watch.dbUser)
        val handler = service.allBleManagerHandler.single { it.deviceInfo?.address == watch.address }
        assertEquals(ConnectStatus.DeviceReady, handler.deviceConnectStatus)
        assertEquals(watch.address, service.currentDeviceAddress)
        idleUntil { DeviceRoutes.connections.any { it.userId == userId && it.identifier == watch.address && it.snCode == watch.sn } }

        val audio = app.getSystemService(AudioManager::class.java).apply { setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0) }
        watch.notice(MUSIC_KEY, 4) // volume up
        idleUntil { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 6 }
        // a sync asked for on the watch follows the one the binding started; each completes
        val synced = { handler.watchManagerHelper.getSyncState().value == TransmissionStatus.Finish }
        idleUntil(done = synced)
        val syncs = watch.calls.count { it.method.startsWith("syncBase") }
        watch.notice(SYNC, 7)
        idleUntil { watch.calls.count { it.method.startsWith("syncBase") } == syncs + 1 && synced() }
    }

    private companion object {
        // the watch SDK's event ids
        const val SYNC = 0
        const val MUSIC_KEY = 1
    }

    @Test
    fun theHelpIconOpensTheSearchHelp() {
        DeviceScreensFixture.signIn()
        bindDeviceService()
        val scan = ActivityScenario.launch<WatchScanActivity>(Intent(app, WatchScanActivity::class.java))
        idleUntil { shown("Searching for devices…") }
        compose.onAllNodes(hasClickAction())[2].performClick() // Scan QR code, back, help, refresh: the help icon

        var web: Intent? = null
        idleUntil { scan.onActivity { web = shadowOf(it).nextStartedActivity ?: web }; web != null }
        assertEquals(WebFrameActivitySimple::class.java.name, web!!.component?.className)
        assertEquals("${BackendStub.baseUrl}/descriptions/9.html", (web!!.getSerializableExtra("settings") as WebFrameSettings).url)
    }
}
