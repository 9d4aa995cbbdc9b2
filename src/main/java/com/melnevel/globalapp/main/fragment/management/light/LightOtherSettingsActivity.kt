/*
 * Shows a light device's extra settings screen and a function-description screen, switching
 * between them through a Compose NavHost built in onCreate. Each switch reads its state from the
 * activity's view model and calls a view-model setter when toggled, so the view model's state
 * drives what the UI shows. Some rows appear only for front lights, for TL30 devices, or when the
 * view model's nullable state is non-null. The two wait-time sliders store a value in seconds on
 * every drag. They call the matching setter again only when the drag ends. The help icon fetches a
 * device-specific description URL and opens it in a web view.
 */
package com.melnevel.globalapp.main.fragment.management.light

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.UrlResponse
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Activity hosting both Compose pages; every row reads from and writes to the view model returned
 * by initViewModel, so the UI shows whatever state that view model holds.
 */
class LightOtherSettingsActivity : BaseTitleBarActivity<LightOtherSettingsViewModel>() {

    /**
     * Builds the settings card; each switch is controlled, so it only changes position after the
     * view model's state changes and recomposition reads the new value.
     */
    @Composable
    fun ConfigPage() {
        Column(modifier = Modifier.fillMaxSize()) {
            // The help icon starts toHelpWeb, which resolves a URL before opening the web page;
            // back finishes the activity rather than popping the nav stack.
            IGSTitleBar(
                title = getString(R.string.intelligent_function_configuration),
                rightIcon = R.mipmap.black_circle_ask,
                background = Color.Transparent,
                onClickBack = { finish() },
                onClickHelp = { toHelpWeb() }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(top = 8.dp)
                    .background(Color.White, shape = RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // Sync power-off is offered only when the view model reports a front light.
                if (viewModel.isFrontLight()) {
                    ItemTitleAndSwitch(
                        title = getString(R.string.sync_power_off),
                        isOpen = viewModel.syncShutdownState,
                        onCheckedChange = remember(this@LightOtherSettingsActivity) {
                            {
                                viewModel.setSyncShutdown(it)
                            }
                        }
                    )
                }
                // Brake sensor and team same-frequency rows appear only for TL30 devices; both are
                // plain boolean switches.
                if (viewModel.isTL30()){
                    ItemTitleAndSwitch(
                        title = getString(R.string.brake_sensor),
                        isOpen = viewModel.brakeWarningState,
                        onCheckedChange = remember(this@LightOtherSettingsActivity) {
                            {
                                viewModel.setBrakeWarning(it)
                            }
                        }
                    )
                    ItemTitleAndSwitch(
                        title = getString(R.string.team_same_frequency),
                        isOpen = viewModel.teamFrequencyState,
                        onCheckedChange = remember(this@LightOtherSettingsActivity) {
                            {
                                viewModel.setTeamFrequency(it)
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // The switch shows on only when the state equals enum_AUTO_CONFIG_SELF, so any
                // other mode value is displayed as off.
                ItemTitleAndSwitch(
                    title = getString(R.string.auto_sleep),
                    isOpen = viewModel.autoSleepState == PeripheralLight.AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_SELF,
                    onCheckedChange = remember(this@LightOtherSettingsActivity) {
                        {
                            // Maps the boolean back to a mode: on sends enum_AUTO_CONFIG_SELF and
                            // off sends enum_AUTO_CONFIG_OFF, so no other mode can be chosen from
                            // this switch.
                            viewModel.setAutoSleep(
                                if (it) {
                                    PeripheralLight.AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_SELF
                                } else {
                                    PeripheralLight.AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_OFF
                                }
                            )
                        }
                    }
                )

                // The wait-time panel needs both a front light and a sleep state that the view
                // model judges to be autonomous sensing; turning auto sleep off hides it.
                if (viewModel.isFrontLight() && viewModel.isSleepAutonomousSensing(viewModel.autoSleepState)) {
                    // 取出待机时间：秒
                    val waitingTimeValue = viewModel.sleepWaitTimeState
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .background(
                                colorResource(id = R.color.new_gray),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(top = 16.dp)
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = getString(R.string.sleep_waiting_time),
                                color = colorResource(id = R.color.color_7c7c7e),
                                fontSize = 12.sp
                            )
                            // Formats seconds as "Ns" under one minute, otherwise as minutes plus
                            // any leftover seconds; 45 gives "45s", 120 gives "2min", 150 gives
                            // "2min30s". Fractional seconds are dropped by toInt.
                            Text(
                                text = if (waitingTimeValue < 60) {
                                    "${waitingTimeValue.toInt()}s"
                                } else {
                                    val minute = waitingTimeValue.toInt() / 60
                                    val second = waitingTimeValue.toInt() % 60
                                    "${minute}min${if (second == 0) "" else "${second}s"}"
                                },
                                color = colorResource(id = R.color.color_7c7c7e),
                                fontSize = 12.sp
                            )
                        }

                        // Slider position kept across recompositions; it starts at 0 and is filled
                        // from the stored seconds by the effect below.
                        val progress = remember {
                            mutableStateOf(0F)
                        }
                        // Re-runs whenever the stored seconds change, including changes made by
                        // this slider's own drag, so the thumb is reset to the stored value
                        // divided by 30.
                        LaunchedEffect(key1 = waitingTimeValue) {
                            // 秒数换算为滑块进度（每格 30 秒）
                            progress.value = waitingTimeValue / 30
                        }
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .height(38.dp)
                                .padding(horizontal = 10.dp)
                        ) {
                            // Range 1..40 with 38 intermediate steps gives 40 positions spaced by
                            // 1, each worth 30 seconds, so the selectable wait time spans 30 to
                            // 1200 seconds.
                            Slider(
                                value = progress.value,
                                onValueChange = remember(progress, this@LightOtherSettingsActivity) {
                                    {
                                        progress.value = it
                                        // Rounds the position before converting, so a raw position
                                        // of 3.6 becomes 4 and stores 120 seconds; the label
                                        // updates at once because it reads this state.
                                        viewModel.sleepWaitTimeState = (progress.value.roundToInt() * 30).toFloat()
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = (-4).dp)
                                    .background(Color.Transparent),
                                valueRange = 1F..40F,
                                steps = 38,
                                onValueChangeFinished = remember(progress, this@LightOtherSettingsActivity) {
                                    {
                                        // Logs the final position and the seconds it maps to,
                                        // using the same rounding as the drag handler.
                                        LogUtils.d("onValueChangeFinished progress = ${progress.value}， ${progress.value.roundToInt() * 30}")
                                        // 设置下发命令
                                        viewModel.setAutoSleep(viewModel.autoSleepState)
                                    }
                                },
                                colors = SliderDefaults.colors(
                                    activeTickColor = Color.Transparent,
                                    inactiveTickColor = Color.Transparent
                                )
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Same on/off mapping as auto sleep: on only for enum_AUTO_CONFIG_SELF, and
                // toggling sends SELF or OFF.
                ItemTitleAndSwitch(
                    title = getString(R.string.intelligent_photosensitive),
                    isOpen = viewModel.lightSenseState == PeripheralLight.AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_SELF,
                    onCheckedChange = remember(this@LightOtherSettingsActivity) {
                        {
                            viewModel.setLightSense(if (it) PeripheralLight.AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_SELF else PeripheralLight.AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_OFF)
                        }
                    }
                )

                // Copied to a local so the null check smart-casts; a null state hides the standby
                // low-light row and its slider entirely.
                val standbyLowLightState = viewModel.standbyLowLightState
                if (standbyLowLightState != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    ItemTitleAndSwitch(
                        title = getString(R.string.still_low),
                        isOpen = standbyLowLightState,
                        onCheckedChange = remember(this@LightOtherSettingsActivity) {
                            {
                                viewModel.setStandbyLowLight(it)
                            }
                        }
                    )

                    // The wait-time panel shows only while standby low light is on.
                    if (standbyLowLightState) {
                        // 取出待机时间：秒
                        val waitingTimeValue = viewModel.standbyLowLightWaitTimeState
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .background(
                                    colorResource(id = R.color.new_gray),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(top = 16.dp)
                        ) {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = getString(R.string.waiting_time),
                                    color = colorResource(id = R.color.color_7c7c7e),
                                    fontSize = 12.sp
                                )
                                // Same seconds formatting as the sleep wait time: 90 gives
                                // "1min30s" and 30 gives "30s".
                                Text(
                                    text = if (waitingTimeValue < 60) {
                                        "${waitingTimeValue.toInt()}s"
                                    } else {
                                        val minute = waitingTimeValue.toInt() / 60
                                        val second = waitingTimeValue.toInt() % 60
                                        "${minute}min${if (second == 0) "" else "${second}s"}"
                                    },
                                    color = colorResource(id = R.color.color_7c7c7e),
                                    fontSize = 12.sp
                                )
                            }

                            val progress = remember {
                                mutableStateOf(0F)
                            }
                            // Re-syncs the thumb whenever the stored standby wait time changes, as
                            // for the sleep slider.
                            LaunchedEffect(key1 = waitingTimeValue) {
                                // 秒数换算为滑块进度（每格 30 秒）
                                progress.value = waitingTimeValue / 30
                            }
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .height(38.dp)
                                    .padding(horizontal = 10.dp)
                            ) {
                                // Same 40-position, 30-seconds-per-step mapping as the sleep
                                // slider, giving 30 to 1200 seconds.
                                Slider(
                                    value = progress.value,
                                    onValueChange = remember(progress, this@LightOtherSettingsActivity) {
                                        {
                                            progress.value = it
                                            // Writes the rounded seconds immediately; position 2.4
                                            // rounds to 2 and stores 60 seconds, shown as "1min".
                                            viewModel.standbyLowLightWaitTimeState = (progress.value.roundToInt() * 30).toFloat()
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .offset(y = (-4).dp)
                                        .background(Color.Transparent),
                                    valueRange = 1F..40F,
                                    steps = 38,
                                    onValueChangeFinished = remember(progress, this@LightOtherSettingsActivity) {
                                        {
                                            LogUtils.d("onValueChangeFinished progress = ${progress.value}， ${progress.value.roundToInt() * 30}")
                                            // 设置下发命令
                                            viewModel.setStandbyLowLight(viewModel.standbyLowLightState!!)
                                        }
                                    },
                                    colors = SliderDefaults.colors(
                                        activeTickColor = Color.Transparent,
                                        inactiveTickColor = Color.Transparent
                                    )
                                )
                            }
                        }
                    }
                }

                // A null low-power state hides the row; only a non-null value is shown and can be
                // toggled.
                val lowPowerModeSwitchState = viewModel.lowPowerModeSwitchState
                if (lowPowerModeSwitchState != null) {
                    Spacer(modifier = Modifier.height(4.dp))

                    ItemTitleAndSwitch(
                        title = stringResource(id = R.string.low_power_mode),
                        isOpen = lowPowerModeSwitchState, onCheckedChange = remember(this@LightOtherSettingsActivity) {
                            {
                                viewModel.setLowPowerMode(it)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * One 48dp settings row with the title on the left and a switch on the right; the checked
     * thumb and track use the theme's primary color with the track fully opaque.
     */
    @Composable
    private fun ItemTitleAndSwitch(
        title: String,
        isOpen: Boolean,
        onCheckedChange: ((Boolean) -> Unit),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Switch(
                checked = isOpen,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1F
                )
            )
        }
    }

    /**
     * Bold title over a smaller grey explanation, used for options without sub-modes.
     */
    @Composable
    private fun DescrType1(title: String, content: String) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = title,
                color = colorResource(id = R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = content,
                color = colorResource(id = R.color.color_7c7c7e),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Title and explanation followed by two labelled lines; each label is bold and ends in a
     * full-width colon, and the description after it is grey.
     */
    @Composable
    private fun DescrType2(
        title: String,
        content: String,
        flowDeviceDescr: String,
        autonomousSensingDescr: String
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = title,
                color = colorResource(id = R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = content,
                color = colorResource(id = R.color.color_7c7c7e),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            colorResource(id = R.color.color_242328),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("${getString(R.string.fllow_device)}：")
                    }
                    withStyle(
                        SpanStyle(
                            colorResource(id = R.color.color_7c7c7e),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(flowDeviceDescr)
                    }
                }
            )
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            colorResource(id = R.color.color_242328),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("${getString(R.string.auto_reaction)}：")
                    }
                    withStyle(
                        SpanStyle(
                            colorResource(id = R.color.color_7c7c7e),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(autonomousSensingDescr)
                    }
                }
            )
        }
    }

    /**
     * Describes the same options as ConfigPage under the same front-light and TL30 conditions;
     * back pops this route off the nav stack.
     */
    @Composable
    fun FunctionDescriptionPage(controller: NavController) {
        Column(Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.new_gray))) {
            IGSTitleBar(
                title = getString(R.string.function_declaration),
                onClickBack = { controller.popBackStack() }
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .padding(16.dp)
            ) {
                // Mirrors the sync power-off row, which is shown only for front lights.
                if (viewModel.isFrontLight()){
                    DescrType1(getString(R.string.sync_power_off), getString(R.string.sync_power_off_explain))
                    Spacer(Modifier.height(12.dp))
                }
                // Mirrors the TL30-only brake sensor and team same-frequency rows.
                if (viewModel.isTL30()){
                    DescrType1(getString(R.string.brake_sensor), getString(R.string.headlight_brake_sensor_instructions))
                    Spacer(Modifier.height(12.dp))
                    DescrType1(getString(R.string.team_same_frequency), getString(R.string.headlight_team_same_frequency_instructions))
                    Spacer(Modifier.height(12.dp))
                }

                // Auto sleep and intelligent photosensitive are always described, since their
                // switches are always shown on the settings page.
                DescrType2(
                    getString(R.string.auto_sleep),
                    getString(R.string.auto_sleep_content),
                    getString(R.string.select_this_keep_connected_sync_sleep_mode_wake_up),
                    getString(R.string.light_auto_motion_state_enters_hibernation_auto_wake_up)
                )
                Spacer(Modifier.height(12.dp))

                DescrType2(
                    getString(R.string.intelligent_photosensitive),
                    getString(R.string.headlight_intelligent_photosensitive_instructions),
                    getString(R.string.light_follows_night_day_auto_light_standby_mode),
                    getString(R.string.light_auto_senses_brightness_auto_light_standby)
                )
            }
        }
    }

    /**
     * Route names registered in the NavHost in onCreate; CONFIG_PAGE is the start destination.
     */
    companion object {
        const val CONFIG_PAGE = "config_page" // 配置页面
        const val FUNCTION_DESCRIPTION_PAGE = "function_description_page" // 功能说明页面
    }

    /**
     * Shows the request flag while the URL is fetched and clears it on both success and failure,
     * so the flag never stays set after the coroutine ends.
     */
    private fun toHelpWeb() {
        // lifecycleScope cancels this request if the activity is destroyed before the URL arrives.
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)

            runCatching {
                // With no BLE manager or no device info, deviceName is null and only the TL30
                // check can still select a URL.
                val bleManager = viewModel.currBleManagerHandler
                val deviceName =
                    bleManager?.getDeviceInfo()?.deviceName

                // The TL30 check runs first, then the device name is matched against VS1200 and
                // VS800; each match requests a different fixed description ID.
                val response: UrlResponse =
                    if (viewModel.isTL30()) {
                        NewApiService.getInstance().getSystemDescriptionsUrl(26)
                    } else if (DeviceConstant.isVS1200(deviceName)) {
                        NewApiService.getInstance().getSystemDescriptionsUrl(27)
                    } else if (DeviceConstant.isVS800(deviceName)) {
                        NewApiService.getInstance().getSystemDescriptionsUrl(33)
                    } else {
                        // Other devices throw inside runCatching, which goes to onFailure: the
                        // flag is cleared and no page opens.
                        throw Exception("不支持的设备")
                    }
                response.data.url
            }.onSuccess {
                viewModel.isRequesting.postValue(false)
                // Opens the fetched URL in the web view activity, titled as the function
                // declaration page.
                BaseWebViewActivity.start(
                    this@LightOtherSettingsActivity,
                    it,
                    getString(R.string.function_declaration)
                )
            }.onFailure {
                viewModel.isRequesting.postValue(false)
            }

        }
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance for as long as the
     * activity's view model store lives.
     */
    override fun initViewModel(): LightOtherSettingsViewModel =
        ViewModelProvider(this)[LightOtherSettingsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The theme's placeholder mode follows the view model's isPlaceHolder flag.
        setContent {
            QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
                // The controller is remembered so the back stack survives recomposition, and it is
                // passed to FunctionDescriptionPage so that page can pop itself.
                val controller = rememberNavController()
                NavHost(
                    navController = controller,
                    startDestination = CONFIG_PAGE
                ) {

                    composable(route = CONFIG_PAGE) {
                        ConfigPage()
                    }

                    composable(route = FUNCTION_DESCRIPTION_PAGE) {
                        FunctionDescriptionPage(controller)
                    }

                }
            }
        }
    }
}
