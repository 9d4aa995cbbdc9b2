/*
 * Shows a settings screen, built with Compose, where the user turns a connected light's smart
 * functions on or off. The companion start opens the activity, and onCreate sets ConfigPage as its
 * content inside the app theme. ConfigPage reads every switch and waiting-time value from
 * FunctionConfigViewModel and draws a row only for each function that the viewModel's isSupport
 * reports. Each toggle or slider change is passed back through a viewModel setter or property. The
 * title bar's help icon calls toHelpWeb, which maps the device name to an id, fetches a
 * description URL and opens it in a web page, with the viewModel's isRequesting flag set while the
 * request runs.
 */
package com.melnevel.globalapp.devicemodule.light.function_config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.light.compose.ItemTitleAndDescAndSwitch
import com.melnevel.globalapp.devicemodule.light.compose.ItemTitleAndSwitch
import com.melnevel.globalapp.devicemodule.light.compose.WaitingTimeSliderItem
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

/**
 * The screen state lives in the viewModel created by initViewModel, and the composables only read
 * it and forward user actions to it.
 */
class FunctionConfigActivity : BaseTitleBarActivity<FunctionConfigViewModel>() {

    companion object {
        const val CONFIG_PAGE = "config_page"
        const val FUNCTION_DESCRIPTION_PAGE = "function_description_page"

        /**
         * The intent carries no extras, so this activity reads nothing from its launch intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, FunctionConfigActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Recomposes whenever a viewModel state it reads changes, so a toggle updates once the
     * viewModel updates its state.
     */
    @Composable
    fun ConfigPage() {
        // The title bar sits above the white card, and its back arrow finishes the activity.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //标题
            IGSTitleBar(
                rightIcon = R.mipmap.black_circle_ask,
                title = getString(R.string.intelligent_function_configuration),
                backgroundColor = Color.Transparent,
                onBackClick = { finish() },
                onRightIconClick = { toHelpWeb() }
            )
            //内容
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(top = 8.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card body is drawn only once functionListState is non-null. Until then the
                // card shows no rows. Each block below is also gated on its own isSupport check,
                // so any mix of rows can appear.
                viewModel.functionListState?.also {
                    // 设备同步关闭
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_SYNC_OFF)) {
                        // The switch gets its state from deviceSyncSwitchState, and each change
                        // goes to setDeviceSyncSwitch.
                        ItemTitleAndSwitch(
                            title = stringResource(id = R.string.sync_power_off),
                            isOpen = viewModel.deviceSyncSwitchState,
                            onCheckedChange = { viewModel.setDeviceSyncSwitch(it) }
                        )
                        // A 1dp gap follows this row only, so it is set slightly apart from the
                        // next one.
                        Spacer(modifier = Modifier.height(1.dp))
                    }
                    // 光敏模式
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LIGHT)
                    ) {
                        ItemTitleAndSwitch(
                            title = stringResource(id = R.string.intelligent_photosensitive),
                            isOpen = viewModel.autoLightSwitchState,
                            onCheckedChange = { viewModel.setAutoLightSwitch(it) }
                        )
                    }
                    // 亮度随速度变化
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_LUMEN_VARY)) {
                        ItemTitleAndSwitch(
                            title = stringResource(id = R.string.brightness_with_spd),
                            isOpen = viewModel.lumenVarySwitchState,
                            onCheckedChange = { viewModel.setLumenVarySwitch(it) }
                        )
                    }
                    // 停止摇晃进入睡眠
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_SLEEP)
                    ) {
                        // Auto sleep uses a status value rather than a Boolean. The switch is on
                        // only when the status equals BSCS_CFG_ON, and a toggle is turned back
                        // into BSCS_CFG_ON or BSCS_CFG_OFF.
                        ItemTitleAndDescAndSwitch(
                            title = stringResource(id = R.string.auto_sleep),
                            desc = stringResource(id = R.string.the_device_auto_sleeps_when_shake),
                            isOpen = viewModel.autoSleepSwitchState == PeripheralLightApp.BLT_SMT_CFG_STATUS.BSCS_CFG_ON,
                            onCheckedChange = {
                                viewModel.setAutoSleepSwitch(
                                    if (it) PeripheralLightApp.BLT_SMT_CFG_STATUS.BSCS_CFG_ON else PeripheralLightApp.BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                                )
                            }
                        )
                        //等待时间
                        AnimatedVisibility(visible = viewModel.autoSleepSwitchState == PeripheralLightApp.BLT_SMT_CFG_STATUS.BSCS_CFG_ON) {
                            // The waiting-time panel is read once per composition of this block,
                            // so both the label and the slider's resync below use the same value.
                            val sleepWaitTime = viewModel.sleepWaitTimeState
                            // Modifier order matters here. The first white background fills the
                            // full width, the horizontal padding then insets the gray rounded
                            // background, and the top padding falls inside the gray area.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.white))
                                    .padding(horizontal = 16.dp)
                                    .background(colorResource(id = R.color.new_gray), shape = RoundedCornerShape(4.dp))
                                    .padding(top = 16.dp)
                            ) {
                                // The title sits at the start and the formatted time at the end of
                                // this row.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = getString(R.string.sleep_waiting_time),
                                        color = colorResource(id = R.color.color_242328),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                    // Values under 60 show as whole seconds, and larger ones show
                                    // as minutes plus any leftover seconds. For example, 45 gives
                                    // "45s", 125 gives "2min5s", and 120 gives "2min" because a
                                    // zero remainder is dropped.
                                    val text = sleepWaitTime.run {
                                        if (this < 60) "${this.toInt()}s"
                                        else "${(this / 60).toInt()}min${(this % 60).toInt().run { if (this == 0) "" else "${this}s" }}"
                                    }
                                    Text(
                                        text = text,
                                        color = colorResource(id = R.color.color_242328),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                // The slider uses its own local value so dragging feels smooth.
                                // The value starts at 0f, and the effect below replaces it with
                                // the viewModel value. Because it is remembered inside
                                // AnimatedVisibility, it is created again each time the panel
                                // reappears.
                                var value by remember { mutableStateOf(0f) }
                                // Runs again whenever sleepWaitTime changes, so changes from
                                // outside the slider move the thumb too.
                                LaunchedEffect(key1 = sleepWaitTime) {
                                    value = sleepWaitTime.toFloat()
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(38.dp)
                                        .padding(horizontal = 10.dp)
                                ) {
                                    // The range 1 to 40 with 38 steps gives 40 stops, one per
                                    // whole unit. Unlike the still-low slider, every drag tick
                                    // writes the truncated value to sleepWaitTimeState, and
                                    // releasing the thumb writes it once more. The tick marks are
                                    // hidden by transparent tick colors.
                                    Slider(
                                        value = value,
                                        onValueChange = {
                                            value = it
                                            viewModel.sleepWaitTimeState = value.toLong()
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .offset(y = (-4).dp)
                                            .background(Color.Transparent),
                                        valueRange = 1f..40f,
                                        steps = 38,
                                        onValueChangeFinished = { viewModel.sleepWaitTimeState = value.toLong() },
                                        colors = SliderDefaults.colors(
                                            activeTickColor = Color.Transparent,
                                            inactiveTickColor = Color.Transparent
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // 静止低亮
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LOW)) {
                        // Turning the switch on or off also passes the current autoLowTimeLength,
                        // so the waiting time goes with the new state.
                        ItemTitleAndSwitch(
                            title = stringResource(id = R.string.still_low),
                            isOpen = viewModel.autoLowSwitchState,
                            onCheckedChange = { viewModel.setAutoLowSwitch(it, viewModel.autoLowTimeLength) }
                        )
                        //等待时间
                        AnimatedVisibility(visible = viewModel.autoLowSwitchState) {
                            // The outer white column with side and bottom padding frames the light
                            // gray rounded box that holds the slider.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.white))
                                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp)
                            ) {
                                Column(
                                    modifier = Modifier
                                        .background(colorResource(id = R.color.color_f9f9f9), shape = RoundedCornerShape(8.dp))
                                        .padding(top = 16.dp, bottom = 4.dp)
                                ) {
                                    // Same pattern as the sleep slider: the local value starts at
                                    // 0f and is resynced from autoLowTimeLength whenever that
                                    // changes.
                                    val autoLowTimeLength = viewModel.autoLowTimeLength
                                    var value by remember { mutableStateOf(0f) }
                                    LaunchedEffect(key1 = autoLowTimeLength) {
                                        value = autoLowTimeLength.toFloat()
                                    }
                                    // Here a drag only moves the local value. autoLowTimeLength is
                                    // written, truncated to a Long, only when the drag finishes,
                                    // with the same range of 1 to 40 and 38 steps.
                                    WaitingTimeSliderItem(
                                        stringResource(id = R.string.waiting_time),
                                        value,
                                        1f..40f,
                                        38,
                                        { value = it },
                                        { viewModel.autoLowTimeLength = value.toLong() }
                                    )
                                }
                            }
                        }
                    }
                    // 低电量模式
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LOWBAT)) {
                        // A toggle goes to setLowPowerModeSwitch, and the shown state comes from
                        // lowPowerModeSwitchState.
                        ItemTitleAndSwitch(
                            title = getString(R.string.low_power_mode),
                            isOpen = viewModel.lowPowerModeSwitchState,
                            onCheckedChange = { viewModel.setLowPowerModeSwitch(it) }
                        )
                    }
                    // 组队同频
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_TEAM_RIDE)) {
                        // A toggle goes to setTeamFreqSwitch, and the shown state comes from
                        // teamFreqSwitchState.
                        ItemTitleAndDescAndSwitch(
                            title = getString(R.string.team_same_frequency),
                            desc = stringResource(id = R.string.team_cycling_cofrequency_flicker),
                            isOpen = viewModel.teamFreqSwitchState,
                            onCheckedChange = { viewModel.setTeamFreqSwitch(it) }
                        )
                    }
                    // 雷达
                    if (viewModel.isSupport(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_RADAR)) {
                        // A toggle goes to setRadarSwitch, and the shown state comes from
                        // radarSwitchState.
                        ItemTitleAndDescAndSwitch(
                            title = getString(R.string.radar),
                            desc = getString(R.string.activate_and_turn_on_realtime),
                            isOpen = viewModel.radarSwitchState,
                            onCheckedChange = { viewModel.setRadarSwitch(it) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the help page for the connected device model. The coroutine is tied to the activity
     * lifecycle, so it is cancelled if the activity is destroyed.
     */
    private fun toHelpWeb() {
        lifecycleScope.launch {
            // The request flag is raised before any work and is cleared on both the success and
            // the failure path below.
            viewModel.isRequesting.postValue(true)
            // runCatching wraps both the id lookup and the network call. An unsupported device
            // name, or any error from the request, ends in onFailure instead of crashing.
            runCatching {
                // The name comes from the current BLE handler's device info. If the handler or its
                // info is missing, the name is null.
                val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName
                // Conditions are checked top to bottom, and the first model check that matches
                // picks the id. A name that matches none of them throws, so no page opens and the
                // failure path only clears the flag.
                val id = when {
                    DeviceConstant.isVS1800(deviceName) -> 36
                    DeviceConstant.isVS500(deviceName) -> 44
                    DeviceConstant.isVS800S(deviceName) -> 47
                    DeviceConstant.isSRmini(deviceName) -> 52
                    DeviceConstant.isVS1200S(deviceName) -> 57
                    else -> throw Exception("不支持的设备")
                }
                // The resulting URL becomes the success value passed to onSuccess.
                NewApiService.getInstance().getSystemDescriptionsUrl(id).data.url
            }.onSuccess {
                viewModel.isRequesting.postValue(false)
                // Opens the fetched URL in the app's web view, with the function declaration
                // string as the title.
                BaseWebViewActivity.start(this@FunctionConfigActivity, it, getString(R.string.function_declaration))
            }.onFailure {
                // The error is dropped without any message, so the user only sees the loading flag
                // clear.
                viewModel.isRequesting.postValue(false)
            }
        }
    }

    /**
     * A provider scoped to this activity returns the same viewModel after a configuration change,
     * so the switch states survive rotation.
     */
    override fun initViewModel(): FunctionConfigViewModel {
        return ViewModelProvider(this)[FunctionConfigViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out edge to edge from the first frame,
        // and the transparent title bar draws behind the status bar area.
        enableEdgeToEdge()
        setContent {
            // The theme wraps the whole page so colors and typography apply to ConfigPage and its
            // items.
            QiWuTheme {
                ConfigPage()
            }
        }
    }
}
