/*
 * Checks the notification settings screen for a connected Watch. In the first session an app's
 * switch is turned on, and the test waits until the watch's MessageOnOff setting carries 1 for
 * that app's remind type. A second launch must then show the switch on again. onWatch reads that
 * value back from the watch's stored fields.
 */
package com.melnevel.globalapp.devicemodule.watch

import android.app.Application
import android.content.ComponentName
import android.provider.Settings
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.devicestub.Pb
import com.melnevel.devicestub.Watch
import com.melnevel.devicestub.int
import com.melnevel.globalapp.devicemodule.mydevice.DeviceScreensFixture
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.switchBeside
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An app switched on under the watch's smart notifications is the app the watch keeps, and shows on again. */
@RunWith(RobolectricTestRunner::class)
class WatchMessageSetActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val watch = Watch()

    private fun weChatSwitch() = compose.switchBeside("WeChat")

    /** The watch's notification switch for [remindType] (message_remind_type number), 1 when allowed. */
    private fun onWatch(remindType: Int) = watch.settings["MessageOnOff"].orEmpty()
        .filter { it.number == 4 }.map { it.message }.firstOrNull { it.int(1) == remindType }?.int(2)

    @Test
    fun weChatSwitchedOnReachesTheWatchAsWeChat() {
        DeviceScreensFixture.signIn()
        DeviceScreensFixture.connectWatch(DeviceScreensFixture.deviceService(), watch)
        // the phone lets the app read notifications, and the watch shows them
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, IGPDeviceService::class.java).flattenToString())
        watch.settings["MessageOnOff"] = listOf(Pb.varint(2, 1))

        ActivityScenario.launch(WatchMessageSetActivity::class.java).use {
            // Waits up to 20 s for the app's row before clicking its switch.
            idleUntil(Duration.ofSeconds(20)) { compose.onAllNodes(hasText("WeChat")).fetchSemanticsNodes().isNotEmpty() }
            weChatSwitch().performClick()
            idleUntil(Duration.ofSeconds(20)) { onWatch(WECHAT) == 1 }
        }

        // A fresh launch reads the state again, so the switch being on reflects the stored value
        // and not the earlier screen's state.
        ActivityScenario.launch(WatchMessageSetActivity::class.java).use {
            idleUntil(Duration.ofSeconds(20)) { compose.onAllNodes(hasText("WeChat")).fetchSemanticsNodes().isNotEmpty() }
            weChatSwitch().assertIsOn()
        }
    }

    private companion object {
        const val WECHAT = 13 // the number the app sends for WeChat (message_remind_type)
    }
}
