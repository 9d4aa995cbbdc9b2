/*
 * Tests several device-configuration screens (auto settings, warnings, sound, units and keys)
 * against a simulated bike computer whose settings are lists of Pb messages keyed by config
 * service type. Each test seeds device.settings, connects the device with the functions the screen
 * needs, builds the activity with Robolectric, and waits on the view model or on Compose nodes.
 * Tests that set device.answering to false after or before loading check the failure toast or the
 * finish that follows. autoSetting and openWarnings build the stored messages, and
 * deviceAutoSetting and latestToast read results back.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity
import com.melnevel.globalapp.UserActions.showsText
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoSettingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val device = BikeComputer("iGS630S")
    /**
     * The key into device.settings for the auto config service; the same key seeds values and
     * reads them back.
     */
    private val autoType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO_VALUE

    /**
     * Wraps a serialized auto_set_msg as a Pb message with tag 13, the form in which
     * device.settings holds entries for this service.
     */
    private fun autoSetting(type: Config.AUTO_TYPE, status: Int, param1: Int = 0) =
        Pb.message(13, Pb.parse(Config.auto_set_msg.newBuilder().setAutoType(type).setStatus(status).setParam1(param1).build().toByteArray()))

    /**
     * Reads back the one stored auto setting of the given type; single throws on none or on
     * duplicates, so either fails the test.
     */
    private fun deviceAutoSetting(type: Config.AUTO_TYPE) = device.settings.getValue(autoType)
        .map { Config.auto_set_msg.parseFrom(it.bytes) }.single { it.autoType == type }

    /** The text of the last toast (the app's ToastUtils shows it in a view of its own). */
    private fun latestToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The warnings screen, read from a device that holds one switched-on alarm of this type. */
    private fun openWarnings(type: Config.ALARM_TYPE, min: Int, max: Int, function: FunctionType): WarningConfigActivity {
        // Seeds the alarm service with one switched-on alarm (status 1) carrying the given range
        // before the device connects, so the screen reads it on load.
        BackendStub.start()
        val alarm = Config.alarm_params_set_msg.newBuilder().setAlarmType(type).setValueMin(min).setValueMax(max).setStatus(1)
        device.settings[Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM_VALUE] =
            mutableListOf(Pb.message(11, Pb.parse(Config.alarm_msg.newBuilder().addSetMsg(alarm).build().toByteArray())))
        connectBikeComputer(device, listOf(function))
        val screen = Robolectric.buildActivity(WarningConfigActivity::class.java).setup().get()
        // Waits until isPlaceholder is false, so callers never click rows still showing
        // placeholder values.
        idleUntil { !screen.viewModel.isPlaceholder }
        return screen
    }

    @Test
    fun switchingOnAutoPauseIsWhatTheDeviceKeeps() {
        BackendStub.start()
        device.settings[autoType] = mutableListOf(autoSetting(Config.AUTO_TYPE.enum_PAUSE, 0, 100))
        connectBikeComputer(device, listOf(FunctionType.AUTO_PAUSE_FUNCTION))
        Robolectric.buildActivity(AutoSettingActivity::class.java).setup()
        idleUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }

        // Index 0 is the first toggle; only the PAUSE setting is seeded, with status 0, so the
        // click switches it on.
        compose.onAllNodes(isToggleable())[0].performClick()
        idleUntil { deviceAutoSetting(Config.AUTO_TYPE.enum_PAUSE).status == 1 }

        assertEquals("5 km/h, the threshold a metric user starts from", 1389, deviceAutoSetting(Config.AUTO_TYPE.enum_PAUSE).param1)
    }

    @Test
    fun switchingOnAutoPauseOnADeviceThatNoLongerAnswersSaysTheSaveFailed() {
        BackendStub.start()
        device.settings[autoType] = mutableListOf(autoSetting(Config.AUTO_TYPE.enum_PAUSE, 0, 100))
        connectBikeComputer(device, listOf(FunctionType.AUTO_PAUSE_FUNCTION))
        val screen = Robolectric.buildActivity(AutoSettingActivity::class.java).setup().get()
        idleUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        // Answering stops only after the screen has loaded, so just the save goes unanswered; the
        // 60 s wait leaves room for the request to time out.
        device.answering = false

        compose.onAllNodes(isToggleable())[0].performClick()

        idleUntil(Duration.ofSeconds(60)) { latestToast() == screen.getString(R.string.save_fail) }
    }

    @Test
    fun theHelpIconOpensTheDescriptionOfAutoSettings() {
        // The description is seeded before sign-in and launch, so the help screen opened later can
        // load it.
        BackendStub.start().store.descriptions["1"] = "Auto pause stops the timer while you stand still."
        signInAs("rider@example.com", "secret-1")
        connectBikeComputer(device, listOf(FunctionType.AUTO_PAUSE_FUNCTION))
        val screen = Robolectric.buildActivity(AutoSettingActivity::class.java).setup().get()
        idleUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasClickAction())[1].performClick() // the title bar's help icon, after back
        // Robolectric records but does not launch started activities, so the help screen is built
        // from the intent the click produced.
        val help = Robolectric.buildActivity(DeviceScanMessageActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idleUntil { help.showsText("Auto pause stops the timer while you stand still.") }
    }

    @Test
    fun thePowerWarningOpensOnePowerPicker() {
        val screen = openWarnings(Config.ALARM_TYPE.ALARM_TYPE_PWR, 150, 400, FunctionType.ALARM_PWR_FUNCTION)
        val power = screen.getString(R.string.power) + "(w)"

        // The power row is found by its value text, built from the seeded 150 and 400; the node
        // clicked is the last clickable one to the right of that text whose vertical centre lies
        // within its height.
        val powerRow = compose.onNode(hasText("<150 | >400w")).fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("right of the power value") {
            it.boundsInRoot.left > powerRow.right && it.boundsInRoot.center.y in powerRow.top..powerRow.bottom
        }).onLast().performClick() // the enter icon, after the switch
        compose.waitForIdle()

        // Exactly one node with the power title shows that one picker opened, not several.
        assertEquals(1, compose.onAllNodes(hasText(power)).fetchSemanticsNodes().size)
    }

    @Test
    fun switchingOffTheHeartRateWarningOnADeviceThatNoLongerAnswersSaysTheSaveFailed() {
        val screen = openWarnings(Config.ALARM_TYPE.ALARM_TYPE_HRM, 100, 160, FunctionType.ALARM_HRM_FUNCTION)
        device.answering = false

        // The only seeded alarm is the heart-rate one, switched on, so the first toggle switches
        // it off and triggers a save that gets no answer.
        compose.onAllNodes(isToggleable())[0].performClick()

        idleUntil(Duration.ofSeconds(60)) { latestToast() == screen.getString(R.string.save_fail) }
    }

    @Test
    fun theWarningsOfADeviceWithNoAlarmConfigOpenWithTheDefaults() {
        BackendStub.start()
        connectBikeComputer(device, listOf(FunctionType.ALARM_HRM_FUNCTION))
        val screen = Robolectric.buildActivity(WarningConfigActivity::class.java).setup().get()

        // No alarm settings are seeded, so this passes only if the screen leaves its placeholder
        // state with defaults instead of waiting for data.
        idleUntil { !screen.viewModel.isPlaceholder }
    }

    @Test
    fun soundSettingsADeviceNeverSendsCloseWithAToastInsteadOfTogglesThatWriteNothing() {
        BackendStub.start()
        connectBikeComputer(device, listOf(FunctionType.SOUND_MODULE))
        // Answering is off before the screen opens, so even its first read gets no reply; the
        // screen should then finish with the timeout toast.
        device.answering = false

        val screen = Robolectric.buildActivity(SoundSettingActivity::class.java).setup().get()

        idleUntil(Duration.ofSeconds(60)) { screen.isFinishing }
        assertEquals(screen.getString(R.string.request_time_out_please_try_again), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aUnitChangeTheDeviceNeverTakesClosesTheScreenAsNotSaved() {
        BackendStub.start()
        // distance in miles, the rest metric: the custom unit rows show
        device.settings[Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT_VALUE] = Config.UNIT_ITEM.values().map {
            // Each UNIT_ITEM gets one unit message: distance as enum_UNIT_TYPE_INCH, every other
            // item metric.
            val type = if (it == Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE) Config.UNIT_TYPE.enum_UNIT_TYPE_INCH else Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC
            Pb.message(8, Pb.parse(Config.unit_msg.newBuilder().setUnitItem(it).setUnitType(type).build().toByteArray()))
        }.toMutableList()
        connectBikeComputer(device, listOf(FunctionType.UNIT_MODULE))
        val screen = Robolectric.buildActivity(OtherSettingActivity::class.java).setup().get()
        // The unit rows are clicked only after both the placeholder is gone and unitConfig is set.
        idleUntil { !screen.viewModel.isPlaceHolder && screen.viewModel.unitConfig.value != null }
        device.answering = false

        // Tapping ℉ changes a unit while the device no longer answers; back then triggers the
        // save, whose failure should close the screen with the save-fail toast.
        compose.onNode(hasText("℉")).performClick()
        screen.onBackClicked()

        idleUntil(Duration.ofSeconds(60)) { screen.isFinishing }
        assertEquals(screen.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickingLapOnADeviceWithNoFirstKeyLeavesItsKeysAsRead() {
        BackendStub.start()
        val keyType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY_VALUE
        // Only KEY2 is stored, so the device holds no setting for a first key.
        val secondKey = Config.key_set_msg.newBuilder().setKeyType(Config.KEY_TYPE.enum_KEY2)
            .setKeyFunctionType(Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_PAUSE).build()
        device.settings[keyType] = mutableListOf(Pb.message(10, Pb.parse(secondKey.toByteArray())))
        connectBikeComputer(device, listOf(FunctionType.KEY_FUNCTION_SET_SUB_MODULE))
        val screen = Robolectric.buildActivity(OtherSettingActivity::class.java).setup().get()
        idleUntil { !screen.viewModel.isPlaceHolder }
        val lap = RuntimeEnvironment.getApplication().getString(R.string.lap)

        compose.onNode(hasText(lap)).performClick()
        compose.waitForIdle()

        // After picking lap, the stored key settings must still equal the single KEY2 message, so
        // nothing was written for the missing key.
        assertEquals(listOf(secondKey), device.settings.getValue(keyType).map { Config.key_set_msg.parseFrom(it.bytes) })
    }
}
