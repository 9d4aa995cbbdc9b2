/*
 * Drives a bike-computer setting from the device details screen through to the stub device's
 * stored settings. The test seeds the stub with an auto-pause entry that is switched off and
 * connects the device with the auto-setting function types. It then follows the Auto setting row
 * into the auto settings screen and flips the first switch there. pauseOnDevice reads the entry
 * back from the stub so the test can wait for the new status and assert it.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.deviceconfig.AutoSettingActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A bike-computer setting changed from the device's settings rows reaches the device. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingRowsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val device = BikeComputer("iGS630S")
    /**
     * This is the key under which the stub keeps its auto settings, used both for seeding and for
     * reading back.
     */
    private val autoType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO_VALUE

    /**
     * Parses every field stored under the auto key and keeps the single PAUSE entry; single fails
     * if there is none or more than one, so the seeded list must hold exactly one.
     */
    private fun pauseOnDevice() = device.settings.getValue(autoType)
        .map { Config.auto_set_msg.parseFrom(it.bytes) }.single { it.autoType == Config.AUTO_TYPE.enum_PAUSE }

    @Test
    fun autoPauseSwitchedOnFromTheAutoSettingRowIsWhatTheDeviceKeeps() {
        BackendStub.start()
        signInAs("rider@example.com", "secret-1")
        // Seeds status 0 with param1 100, so a status of 1 afterwards can only come from the
        // switch flipped in the app.
        device.settings[autoType] = mutableListOf(Pb.message(13, Pb.parse(Config.auto_set_msg.newBuilder()
            .setAutoType(Config.AUTO_TYPE.enum_PAUSE).setStatus(0).setParam1(100).build().toByteArray())))
        connectBikeComputer(device, listOf(FunctionType.AUTO_FUNCTION_SET_SUB_MODULE, FunctionType.AUTO_PAUSE_FUNCTION))
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup()

        // Device details: the "Auto setting" row opens the auto settings screen
        idleUntil { compose.onAllNodes(hasText("Auto setting")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Auto setting")).performClick()
        // The row's click only records an intent on the shadow; the test checks that it targets
        // AutoSettingActivity and then builds that activity from it by hand.
        val opened = shadowOf(details.get()).nextStartedActivity
        assertEquals(AutoSettingActivity::class.java.name, opened.component!!.className)
        // Details is torn down before the next screen is built, so only one screen's Compose
        // content remains for the rule to search.
        details.pause().stop().destroy()
        Robolectric.buildActivity(AutoSettingActivity::class.java, opened).setup()
        idleUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }

        // Flips the first toggleable node on the auto settings screen.
        compose.onAllNodes(isToggleable())[0].performClick()

        // idleUntil keeps running until the write reaches the stub, moving the status from the
        // seeded 0 to 1.
        idleUntil { pauseOnDevice().status == 1 }
        assertEquals(1, pauseOnDevice().status)
    }
}
