/*
 * Tests the app's device service against a BikeComputer that reconnectSavedDevice reconnects with
 * the function types each test needs; the service is read from MelnevelApp afterwards.
 * Notifications are fed straight to onNotificationPosted, calls come from the shadow
 * TelephonyManager, and weather comes from WeatherRoutes reports. What reaches the device is read
 * back from its weather list or from its command log, filtered by service and sub-service.
 * Settings screens are driven through compose nodes, and the notification permission switch is
 * saved on before any notification is expected to pass.
 */
package com.melnevel.globalapp.devicemodule.service

import android.Manifest
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import android.view.View
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.WeatherRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.int
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.switchBeside
import com.melnevel.globalapp.devicemodule.notification.MessageListActivity
import com.melnevel.globalapp.devicemodule.notification.SmartNotificationsActivity
import com.melnevel.globalapp.devicemodule.notification.SmartNotificationsUseCase
import com.melnevel.globalapp.devicemodule.reconnectSavedDevice
import com.melnevel.globalapp.devicemodule.weather.WeatherTestActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The device service the app binds reconnects the saved bike computer and forwards phone notifications and the weather to it;
 * an app hidden in Smart notification's app list stays hidden; the weather screen sends the weather a pull-down fetched.
 */
@RunWith(RobolectricTestRunner::class)
class IGPDeviceServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val device = BikeComputer("iGS630S")

    @Test
    fun reconnectsTheSavedDeviceAndForwardsANotification() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        SmartNotificationsUseCase().saveNotificationAccessPermissionSwitchToSP(true)
        // The !! fails the test at once if the app holds no service after the reconnect.
        val service = MelnevelApp.igpDeviceService!!

        val notification = Notification.Builder(service, "chat")
            .setContentTitle("Anna").setContentText("Ride at six?").setCategory(Notification.CATEGORY_SOCIAL).build()
        // The arguments follow the public constructor: package, op package, id, tag, uid, initial
        // pid, notification, user, override group key and post time.
        service.onNotificationPosted(
            StatusBarNotification("org.example.chat", "org.example.chat", 7, null, 10123, 0, notification, Process.myUserHandle(), null, 1_000L),
            null
        )

        idleUntil { device.commands.any { it.service == INS_SERVICE && it.subService == NOTE } }
        // Takes the last matching command's payload bytes as text; the assert message prints that
        // text on failure.
        val note = String(device.commands.last { it.service == INS_SERVICE && it.subService == NOTE }.pb)
        assertTrue(note, note.contains("Anna") && note.contains("Ride at six?"))
    }

    @Test
    fun theSameNotificationPostedTwiceReachesTheDeviceOnce() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        SmartNotificationsUseCase().saveNotificationAccessPermissionSwitchToSP(true)
        val service = MelnevelApp.igpDeviceService!!
        val notification = Notification.Builder(service, "chat").setContentTitle("Anna").setContentText("Ride at six?").build()
        val posted = StatusBarNotification("org.example.chat", "org.example.chat", 7, null, 10123, 0, notification, Process.myUserHandle(), null, 1_000L)

        // Posts the same object twice, then an equal one with post time 2_000 instead of 1_000;
        // two sends are expected.
        service.onNotificationPosted(posted, null)
        service.onNotificationPosted(posted, null)
        service.onNotificationPosted(
            StatusBarNotification("org.example.chat", "org.example.chat", 7, null, 10123, 0, notification, Process.myUserHandle(), null, 2_000L),
            null
        )

        idleUntil { device.commands.count { it.service == INS_SERVICE && it.subService == NOTE } >= 2 }
        // Seeing two sends does not prove there is no third, so the looper is advanced 3 s before
        // the exact count.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals("the repeat is dropped, the update (new time) is sent", 2, device.commands.count { it.service == INS_SERVICE && it.subService == NOTE })
    }

    @Test
    fun aCallIsNotForwardedWithThePhoneCallSwitchOff() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION))
        SmartNotificationsUseCase().saveNotificationAccessPermissionSwitchToSP(true)
        val service = MelnevelApp.igpDeviceService!!
        shadowOf(service.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        service.requireListenPhoneStatus()
        val phone = shadowOf(service.getSystemService(TelephonyManager::class.java))
        // One call rings for 2 s of looper time, then goes idle with 1 s more so that any handling
        // of the hang-up runs.
        fun ring() {
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "13800138000")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        fun calls() = device.commands.count { it.service == INS_SERVICE && it.subService == CALL }
        ActivityScenario.launch(SmartNotificationsActivity::class.java)
        idleUntil { compose.onAllNodes(hasText("Notice phone call")).fetchSemanticsNodes().isNotEmpty() }
        val callSwitch = compose.switchBeside("Notice phone call")

        callSwitch.performClick() // on
        ring()
        idleUntil { calls() >= 1 }
        // The count is taken after switching off, so only calls from the second ring could raise
        // it; the final assert needs no wait because ring() already advanced the looper 3 s.
        callSwitch.performClick() // off
        val forwarded = calls()
        ring()

        assertEquals(forwarded, calls())
    }

    @Test
    fun anAppHiddenFromTheNotificationsStaysHiddenWhenTheListIsOpenedAgain() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        SmartNotificationsUseCase().saveNotificationAccessPermissionSwitchToSP(true)
        val service = MelnevelApp.igpDeviceService!!
        shadowOf(service.application).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
        // Each app gets a main activity with a MAIN/LAUNCHER filter, the shape a launcher-app
        // query matches.
        listOf("Games" to "org.example.games", "Mail" to "org.example.mail").forEach { (label, pkg) -> // two launcher apps
            shadowOf(service.packageManager).addOrUpdateActivity(ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label })
            shadowOf(service.packageManager).addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val settings = ActivityScenario.launch(SmartNotificationsActivity::class.java)
        idleUntil { compose.onAllNodes(hasText("Notice")).fetchSemanticsNodes().isNotEmpty() }
        compose.switchBeside("Notice").performClick()
        var apps = emptyList<String>()
        // Polls the view model until its app list has Games, so the list is loaded before the next
        // screen opens.
        idleUntil { settings.onActivity { apps = it.viewModel.installedAppsListState.map { app -> app.name } }; "Games" in apps }
        // the list's switches (beside its app names), sorted by name: Games' first
        fun gamesSwitch() = compose.onAllNodes(isToggleable() and hasAnySibling(hasText("Games")))[0]
        // Reads the file on each call, so it reflects what the list screen last saved.
        fun hiddenApps() = runBlocking { SmartNotificationsUseCase().getNotReceiveNotificationAppListFromFile() }.map { it.packageName }
        // Robolectric records started activities instead of launching them, so the intent the
        // settings screen started is launched by hand; nextStartedActivity is read only once,
        // right after the click.
        fun openAppList(): ActivityScenario<MessageListActivity> {
            compose.onNode(hasText("Show or hide apps")).performClick()
            var list: Intent? = null
            settings.onActivity { list = shadowOf(it).nextStartedActivity }
            return ActivityScenario.launch<MessageListActivity>(list!!).also {
                idleUntil { compose.onAllNodes(hasText("Games")).fetchSemanticsNodes().isNotEmpty() }
            }
        }

        // use closes each scenario at the end of its block; the second opening checks the switch
        // state as read back after the first one closed.
        openAppList().use {
            gamesSwitch().performClick() // hide Games
            idleUntil { hiddenApps().isNotEmpty() }
        }
        openAppList().use { gamesSwitch().assertIsOff() }

        assertEquals(listOf("org.example.games"), hiddenApps())
        fun post(pkg: String, id: Int, text: String) = service.onNotificationPosted(StatusBarNotification(pkg, pkg, id, null, 10123, 0,
            Notification.Builder(service, "m").setContentTitle("Anna").setContentText(text).build(), Process.myUserHandle(), null, 5_000L), null)
        // Both notifications are posted after Games was hidden, and single() then requires that
        // only the mail note was sent.
        post("org.example.games", 21, "From games")
        post("org.example.mail", 22, "From mail")
        idleUntil { device.commands.any { it.service == INS_SERVICE && it.subService == NOTE } }
        val notes = device.commands.filter { it.service == INS_SERVICE && it.subService == NOTE }.map { String(it.pb) }
        assertTrue(notes.toString(), notes.single().contains("From mail"))
    }

    @Test
    fun theDeviceGetsTheWeatherItAsksFor() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        val service = MelnevelApp.igpDeviceService!!
        shadowOf(service.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocalCacheManager.getInstance().saveUserLatLng("45.76", "4.84") // where the app last located the rider
        // Integer division drops the minutes: 7_250_000 ms becomes 7_200_000, the start of that
        // hour.
        val hour = System.currentTimeMillis() / 3_600_000 * 3_600_000
        // Adds 72 hourly reports; at h = 0 the fifth and sixth values are 101 and 14.0, which the
        // assert expects as fields 2 and 1.
        repeat(72) { h ->
            WeatherRoutes.reports += WeatherRoutes.Report("Lyon", 45.75, 4.85, hour + h * 3_600_000L, 101 + h % 3, 14.0 + h % 5, 20, 90, 12.0)
        }

        device.askForWeather()

        idleUntil { device.weather.isNotEmpty() }
        val now = device.weather.first { it.number == 5 }.message // weather_current_data_message
        assertEquals(listOf(14, 101), listOf(now.int(1), now.int(2)))
    }

    @Test
    fun theWeatherScreenSendsTheWeatherItFetchedOnPullDown() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        val service = MelnevelApp.igpDeviceService!!
        shadowOf(service.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocalCacheManager.getInstance().saveUserLatLng("45.76", "4.84")
        val hour = System.currentTimeMillis() / 3_600_000 * 3_600_000
        repeat(72) { h ->
            WeatherRoutes.reports += WeatherRoutes.Report("Lyon", 45.75, 4.85, hour + h * 3_600_000L, 101 + h % 3, 14.0 + h % 5, 20, 90, 12.0)
        }
        val screen = ActivityScenario.launch(WeatherTestActivity::class.java)
        // the rider pulls the list down: the spinner shows until the weather is fetched
        screen.onActivity { it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true; it.onRefresh() }
        var refreshing = true
        // Waits for the spinner to stop, then for the fetched weather to reach the device.
        idleUntil { screen.onActivity { refreshing = it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }; !refreshing }
        idleUntil { device.weather.isNotEmpty() }
        // Cleared so that the wait after the button click passes only on a fresh send.
        device.weather = emptyList()

        screen.onActivity { it.findViewById<View>(R.id.sendToDeviceButton).performClick() }

        // The toast is read right after the click, before the next wait idles the looper.
        assertEquals(service.getString(R.string.weather_sent_see_the_device), ShadowToast.getTextOfLatestToast())
        idleUntil { device.weather.isNotEmpty() }
    }

    private companion object {
        const val INS_SERVICE = 1 // service_type_index INS
        const val NOTE = 3 // Ins.INS_SERVICE_TYPE NOTE
        const val CALL = 2 // Ins.INS_SERVICE_TYPE CALL
    }
}
