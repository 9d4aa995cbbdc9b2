/*
 * Builds the device's other-settings screen in Compose: a title bar with a back action, a divider,
 * then a scrollable list of setting rows. Each row appears only when `compatible` accepts the
 * current BLE handler for that row's function type. Each row reads its checked state from the
 * activity's view model and passes changes to an action object built from the activity. The
 * motion-detection promotion also needs the `demoAddress` state to hold a value.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem

@Composable
fun OtherSettingContent(
    activity: OtherSettingActivity,
    demoAddress: MutableState<String?>,
) {

    // The outer column fills the screen so the title bar stays fixed while only the inner column
    // scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.common_bg_color)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IGSTitleBar(
            titleText = activity.getString(R.string.other_setting),
            onBackNavigationClick = BackClickAction(activity),
        )
        IGSDivider()

        // `rememberScrollState` keeps the scroll position across recompositions of this content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.common_bg_color))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // When no handler is present, nothing renders below the divider, leaving only the
            // title bar.
            activity.viewModel.currBleManagerHandler?.let {
                if (compatible(DeviceInformation.FunctionType.UNIT_MODULE, it)) {
                    activity.UnitSettingView()
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // The key-tone and cue-tone rows are all gated on the sound module, so the
                // multiple-choice check below is only reached for sound-capable devices.
                if (compatible(DeviceInformation.FunctionType.SOUND_MODULE, it)) {

                    ToggleableItem(
                        title = activity.getString(R.string.key_tone),
                        enabledDivider = true,
                        onCheckedChange = KeySoundSwitchAction(activity),
                        checked = activity.viewModel.isKeySound,
                    )

                    // Devices with the multiple-choice beep function get a titled section holding
                    // `CueToneSettingContent` instead of a plain on/off toggle.
                    if (compatible(DeviceInformation.FunctionType.SOUND_BEEP_MULTIPLE_CHOICE_FUNCTION, it)) {
                        StringTitleColumn(
                            titleText = activity.getString(R.string.cue_tone),
                            content = { CueToneSettingContent(activity) },
                        )
                    } else {
                        ToggleableItem(
                            title = activity.getString(R.string.cue_tone),
                            enabledDivider = true,
                            onCheckedChange = CueToneChanged(activity),
                            checked = activity.viewModel.cueToneState == 1
                        )
                    }

                    Spacer(modifier = Modifier.height(4.dp))
                }

                if (compatible(DeviceInformation.FunctionType.KEY_FUNCTION_SET_SUB_MODULE, it)) {
                    StringTitleColumn(
                        titleText = activity.getString(R.string.button_func_config),
                        content = { KeyFunctionContent(activity) },
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                }

                // No spacer follows this row, so the cadence and power filter rows sit together as
                // one block, with the spacer after the power row closing it.
                if (compatible(DeviceInformation.FunctionType.CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE, it)) {
                    ToggleableItem(
                        title = activity.getString(R.string.calculate_avg_cad_filter_0),
                        enabledDivider = true,
                        onCheckedChange = FilterCadenceZeroChanged(activity),
                        checked = activity.viewModel.isFilterCadenceZero,
                    )
                }

                if (compatible(DeviceInformation.FunctionType.CALCULATE_AVERAGE_POWER_FILTER_0_VALUE, it)) {
                    ToggleableItem(
                        title = activity.getString(R.string.calculate_avg_pwr_filter_0),
                        enabledDivider = true,
                        onCheckedChange = FilterPowerZeroChanged(activity),
                        checked = activity.viewModel.isFilterPowerZero,
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                }

                if (compatible(DeviceInformation.FunctionType.MOTION_STATE_DETECTION, it)) {
                    ToggleableItem(
                        title = activity.getString(R.string.motion_state_detection),
                        enabledDivider = true,
                        onCheckedChange = AutoMotionDetectChanged(activity),
                        checked = activity.viewModel.isAutoMotionDetect,
                    )
                }

                // The promotion needs three things: a compatible device, auto motion detection
                // turned on, and a non-null `demoAddress`. Turning the toggle off therefore hides
                // it, provided the view model state triggers a recomposition.
                if (compatible(DeviceInformation.FunctionType.MOTION_STATE_DETECTION, it) && activity.viewModel.isAutoMotionDetect) {
                    // Inside this `let`, `it` is the address string and shadows the outer handler
                    // `it`, so the handler can't be reached by that name here.
                    demoAddress.value?.let {
                        MotionDetectPromotionView(it)
                    }
                }
            }
        }
    }

}
