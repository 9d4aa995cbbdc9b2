/*
 * Draws the device detail screen as extension composables on DeviceDetailsActivity, reading the
 * activity's view model and the device's BLE handler. DeviceDetailsScreen builds the top bar with
 * rename and set-main actions. Its scrolling body holds the header card, then sections chosen by
 * device type, then the guide, then the remove button. It also draws two confirm dialogs driven by
 * activity and view-model state. The header derives mode text, remaining time and battery through
 * LaunchedEffects keyed on readiness, battery and ride model. RealTimeData keeps readings and a
 * last-update time, registers its callbacks once, and restores "--" when updates stop.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.mydevice.DeviceBaseDetailCard
import com.melnevel.globalapp.devicemodule.mydevice.DeviceFunctionModuleLayout
import com.melnevel.globalapp.devicemodule.mydevice.DialMarketItem
import com.melnevel.globalapp.devicemodule.mydevice.FunctionModuleTitle
import com.melnevel.globalapp.devicemodule.mydevice.RealTimeDataLayout
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.main.fragment.management.detail.DeviceFunctionDetailActivity
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.ConfirmDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** 重新读取设备电量 */
internal suspend fun updateBattery(handler: DeviceBleManagerHandler) {
    // Only asks the use case to read the level again; the new value reaches the UI through its
    // batteryLevel flow.
    handler.getBatteryLevelUseCase.refreshBatteryLevel()
}

/**
 * 设备详情页面：标题栏、设备卡片，按设备类型列出的功能与设置、使用指南和解绑
 */
@Composable
fun DeviceDetailsActivity.DeviceDetailsScreen() {
    // With no handler, nothing is drawn at all.
    val handler = viewModel.deviceBleManagerHandler ?: return
    // handler.deviceInfo is the initial value, so the first frame has data before the LiveData
    // emits.
    val deviceInfo = handler.deviceInfoLiveData.observeAsState(handler.deviceInfo).value
    val connectStatus = handler.deviceConnectStatusLiveData.observeAsState(ConnectStatus.Unknown).value
    // Only DeviceReady and Bonded count as ready; Unknown and every other status do not.
    val isReady = connectStatus == ConnectStatus.DeviceReady || connectStatus == ConnectStatus.Bonded
    // Read once from devNickname; after that, only the rename menu updates it.
    val devName = remember { mutableStateOf(viewModel.devNickname) }
    // Seeded once from the first deviceInfo. Later changes reach it only through
    // DeviceInfoObserver, which is given this state.
    val isMainDevice = remember { mutableStateOf(deviceInfo?.isMainDevice == true) }
    var showMenu by remember { mutableStateOf(false) }

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        DeviceInfoObserver(handler, this@DeviceDetailsScreen, isMainDevice).run()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { DeviceDetailsTopBarTitle(devName)() },
            navigationIcon = {
                IconButton(onClick = DeviceDetailsTopBarBackAction(this@DeviceDetailsScreen)) {
                    DeviceDetailsActivitySingletons.backIcon()
                }
            },
            actions = {
                DeviceDetailsTopBarMenu(isShowMenu = true) { showMenu = true }(this)
                DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    DropdownMenuItem(onClick = {
                        showMenu = false
                        showInputTextDialog(
                            title = getString(R.string.nickname),
                            value = devName.value
                        ) { value, dialog, _ ->
                            dialog.dismiss()
                            // The save runs in lifecycleScope, not a composition scope, so it
                            // continues after the menu closes. The shown name is then read back
                            // from the handler, and the old name is kept when the handler's
                            // nickname is null.
                            lifecycleScope.launch {
                                saveDeviceNickname(value, handler)
                                devName.value = handler.deviceInfo?.deviceNickname ?: devName.value
                            }
                        }
                    }) { Text(stringResource(R.string.nickname)) }
                    // The set-as-main item is hidden for the current main device and for watches.
                    if (!isMainDevice.value && !handler.isWatchDevice) {
                        DropdownMenuItem(onClick = {
                            showMenu = false
                            lifecycleScope.launch { setMainBleManagerHandler(handler) }
                        }) { Text(stringResource(R.string.set_as_main_device)) }
                    }
                }
            },
            backgroundColor = colorResource(R.color.color_f7f7f7),
            contentColor = Color.Black,
            elevation = 0.dp
        )
        // weight(1f) gives the scroll column all the height below the bar, so the button and
        // spacers scroll with the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // isMainDevice.value is read here, so the header recomposes when DeviceInfoObserver
            // changes it.
            DeviceDetailsHeader(handler, isReady, isMainDevice.value)
            DeviceDetailsFunctions(handler)
            Spacer(modifier = Modifier.height(12.dp))
            // The guide entry is rebuilt on each recomposition; its click runs openGuide.
            val guide = FunctionInfoBean(
                R.mipmap.new_icon_user_guide,
                stringResource(R.string.user_guide),
                null,
                true
            ) { openGuide() }
            DeviceFunctionModuleLayout(stringResource(R.string.other), listOf(guide), handler)
            Spacer(modifier = Modifier.height(24.dp))
            // A Ref.LongRef is remembered instead of a state, so writing the last click time does
            // not cause recomposition. Each click builds a ThrottledClick with 800 and this ref,
            // then invokes it at once.
            val lastClickTime = remember { Ref.LongRef() }
            CommonRoundButton(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = stringResource(R.string.remove_device),
                onClick = {
                    ThrottledClick(800, lastClickTime) {
                        UnbindDeviceClick(handler.isWatchDevice, this@DeviceDetailsScreen, handler)()
                    }()
                }
            )
            Spacer(modifier = Modifier.height(26.dp))
        }
    }

    // 码表正在同步活动，稍后再打开
    if (showProgressDialog) {
        // Both buttons only clear showProgressDialog.
        ConfirmDialog(
            stringResource(R.string.notice),
            stringResource(R.string.in_sync),
            stringResource(R.string.ok),
            stringResource(R.string.cancel),
            { showProgressDialog = false },
            onConfirm = { showProgressDialog = false }
        )
    }

    // 其他设备正在实时追踪时，确认后关闭其追踪再打开实时追踪
    if (viewModel.isShowCancelLiveTrack) {
        // Dismissing only clears the flag. Confirming stops live tracking on every handler in the
        // list that reports mIsInLiveTracking == true, then clears the flag and runs
        // OpenBroadcastAction. If the list is null, nothing is stopped.
        ConfirmDialog(
            stringResource(R.string.notice),
            stringResource(R.string.real_time_tracking_detected),
            stringResource(R.string.yes),
            stringResource(R.string.no),
            { viewModel.isShowCancelLiveTrack = false },
            onConfirm = {
                viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value?.forEach {
                    if (it.mIsInLiveTracking == true) {
                        it.stopLiveTrack()
                    }
                }
                viewModel.isShowCancelLiveTrack = false
                OpenBroadcastAction(this, this)()
            }
        )
    }
}

/** 设备卡片：名称、类型、版本、电量、连接状态，灯光设备的当前模式与可用时长，码表的骑行模式 */
@Composable
private fun DeviceDetailsActivity.DeviceDetailsHeader(
    handler: DeviceBleManagerHandler,
    isReady: Boolean,
    isMainDevice: Boolean
) {
    // deviceInfo is read directly, not observed, so changes reach this card only when something
    // else causes a recomposition.
    val info = handler.deviceInfo
    val connectStatus = handler.deviceConnectStatusLiveData.observeAsState(ConnectStatus.Unknown).value
    val batteryLevel = handler.getBatteryLevelUseCase.batteryLevel.collectAsState()
    // Starts at 0, so the card shows 0 until BatteryLevelSync or BatteryServiceSync writes a
    // value.
    val batteryInt = remember { mutableStateOf(0) }
    val firmwareCode = handler.firmwareCodeLiveData.observeAsState().value
    val modeString = remember { mutableStateOf<String?>(null) }
    val remainTimeString = remember { mutableStateOf<String?>(null) }
    val supportCurrentMode = info?.isCompatible(DeviceInformation.FunctionType.LIGHT_DEVICE) == true
    val supportAvailableTime = info?.isFrontLight() == true
    val isAdvancedHr = info?.isCompatible(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE) == true
    val hasRideMode = compatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE, handler)
    val rideModel = handler.rideModelState

    // Keyed on the battery value, so the sync runs again on each change.
    LaunchedEffect(batteryLevel.value) {
        BatteryLevelSync(batteryLevel, batteryInt).run()
    }
    // Reruns on each change of isReady. The when takes only the first match. Light devices always
    // go to DeviceDetailsHeaderReady, with isReady passed in. Advanced HR and ride-mode devices
    // act only when ready.
    LaunchedEffect(isReady) {
        ConnectedBatteryUpdater(isReady, handler).run()
        when {
            supportCurrentMode -> DeviceDetailsHeaderReady(
                isReady, this@DeviceDetailsHeader, supportCurrentMode, supportAvailableTime,
                handler, modeString, remainTimeString
            )()

            isAdvancedHr && isReady -> DeviceDetailsHeaderModeClick(this@DeviceDetailsHeader, modeString)()
            hasRideMode && isReady -> loadRideModel(handler)
        }
    }
    // The effect exists only for devices with ride mode, and it reruns whenever rideModelState
    // changes.
    if (hasRideMode) {
        LaunchedEffect(rideModel) {
            DeviceDetailsHeaderRideMode(rideModel, this@DeviceDetailsHeader, modeString)()
        }
    }
    if (info?.isAccessory == true) {
        // When manager is null, the result is null and no battery-service effect is added.
        val batteryService = handler.manager?.batteryLiveDate?.observeAsState()
        if (batteryService != null) {
            LaunchedEffect(batteryService.value) {
                BatteryServiceSync(batteryService, handler, batteryInt).run()
            }
        }
    }

    DeviceBaseDetailCard(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        deviceName = viewModel.devNickname,
        isMainDevice = isMainDevice,
        deviceType = info?.getDeviceTypeName() ?: "",
        versionStr = firmwareCode?.toString()?.toCharArray()?.joinToString(".")?.let { "V$it" } ?: "",
        connectState = connectStatus ?: ConnectStatus.Unknown,
        batteryLevel = batteryInt.value,
        deviceIconUrl = info?.bigImageUrl ?: "",
        generation = info?.generation ?: 4,
        modeString = modeString.value,
        remainTimeString = remainTimeString.value,
        onReconnectClick = { onReconnectClick(handler) }
    )
}

/** 按设备类型列出功能与设置 */
@Composable
private fun DeviceDetailsActivity.DeviceDetailsFunctions(handler: DeviceBleManagerHandler) {
    val info = handler.deviceInfo
    // The helper is created once and kept across recompositions.
    val helper = remember { deviceConfigHelperProvider() }
    fun isType(type: DeviceInformation.FunctionType) = info?.isCompatible(type) == true
    // The when takes the first match, so order matters. The watch flag comes before every type
    // check, and radar before light, heart rate and speed/cadence.
    when {
        viewModel.isWatch -> {
            if (viewModel.dialListState.isNotEmpty()) {
                FunctionModuleTitle(title = stringResource(R.string.dial_market), isShowMore = false)
                DialMarketItem(modifier = Modifier.padding(horizontal = 12.dp), dials = viewModel.dialListState)
            }
            DeviceFunctionModuleLayout(stringResource(R.string.device_settings), helper.getWatchDeviceSetting(handler, this), handler)
            DeviceFunctionModuleLayout(stringResource(R.string.health_data_detection), helper.getHealthSettingList(handler, this), handler)
            DeviceFunctionModuleLayout(stringResource(R.string.application_setting), helper.getApplicationSetting(handler, this), handler)
        }

        isType(DeviceInformation.FunctionType.RADAR_DEVICE) -> {
            DeviceFunctionModuleLayout(stringResource(R.string.equipment_function), helper.getDeviceFunctionsForRadar(handler, this), handler)
            DeviceFunctionModuleLayout(
                stringResource(R.string.device_settings),
                helper.getDeviceSettingForRadar(handler, this) + helper.getDeviceFunctionsForRadarOther(handler, this),
                handler
            )
        }

        isType(DeviceInformation.FunctionType.LIGHT_DEVICE) -> {
            DeviceDetailsLightModeCard(viewModel.lightModeCardHelper, this)
            DeviceFunctionModuleLayout(stringResource(R.string.equipment_function), helper.getDeviceFunctionsForLight(handler, this), handler)
        }

        isType(DeviceInformation.FunctionType.HR_DEVICE) || isType(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE) -> {
            RealTimeData(handler, HEART_RATE_ROWS, "bpm")
            // Advanced heart-rate devices get the advanced settings list; plain HR devices get the
            // basic one.
            val settings = if (isType(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE)) {
                helper.getDeviceSettingForAdvancedHeartRate(handler, this)
            } else {
                helper.getDeviceSettingForHeartRate(handler, this)
            }
            DeviceFunctionModuleLayout(stringResource(R.string.device_settings), settings, handler)
        }

        isType(DeviceInformation.FunctionType.SPD_DEVICE) || isType(DeviceInformation.FunctionType.CAD_DEVICE) -> {
            // If a device matches both types, speed wins. Cadence-only devices show data but no
            // settings section.
            if (isType(DeviceInformation.FunctionType.SPD_DEVICE)) {
                RealTimeData(handler, SPEED_ROWS, "km/h")
                DeviceFunctionModuleLayout(stringResource(R.string.device_settings), helper.getDeviceSettingForSpd(handler, this), handler)
            } else {
                RealTimeData(handler, CADENCE_ROWS, "rpm")
            }
        }

        else -> {
            // Fallback for other devices. "More" opens DeviceFunctionDetailActivity with false for
            // functions and true for settings.
            DeviceFunctionModuleLayout(
                stringResource(R.string.equipment_function),
                getDeviceFunctionList(handler),
                handler,
                onMoreClick = { DeviceFunctionDetailActivity.jump(this, false) }
            )
            DeviceFunctionModuleLayout(
                stringResource(R.string.device_settings),
                getDeviceSettingList(handler),
                handler,
                onMoreClick = { DeviceFunctionDetailActivity.jump(this, true) }
            )
        }
    }
}

/**
 * Four titles in current, average, max, min order. RealTimeDataLayout puts two per row, giving two
 * rows.
 */
private val HEART_RATE_ROWS = listOf(R.string.heart_rate, R.string.avg_heart_rate, R.string.max_hr, R.string.min_hr)
private val SPEED_ROWS = listOf(R.string.speed, R.string.avg_speed, R.string.max_speed1, R.string.min_speed)
private val CADENCE_ROWS = listOf(R.string.cadence, R.string.avg_cadence, R.string.max_cad, R.string.min_cadence)

/** 传感器实时数据：当前、平均、最大、最小，3 秒无数据时显示 -- */
@Composable
private fun DeviceDetailsActivity.RealTimeData(handler: DeviceBleManagerHandler, titles: List<Int>, unit: String) {
    // valueList is a plain list, not state: writing to it does not recompose. Only lastTime and
    // realTimeDataList drive the display.
    val valueList = remember { mutableListOf<Double>() }
    val lastTime = remember { mutableStateOf(0L) }
    // Each title starts as (text, "--", unit). The titles are resolved once, when this is first
    // remembered.
    val realTimeDataList = remember {
        mutableStateOf(titles.map { Triple(getString(it), "--", unit) })
    }
    LaunchedEffect(Unit) {
        // The callbacks are registered once, and they receive all three holders to update.
        registerRealTimeDataCallbacks(handler, valueList, lastTime, realTimeDataList)
    }
    // Each new lastTime cancels the previous effect and starts a new one. The reset therefore
    // fires only when no update comes within its delay, and the initial 0 never starts one.
    LaunchedEffect(lastTime.value) {
        if (lastTime.value > 0) resetRealTimeDataAfterDelay(realTimeDataList)
    }
    // The bottom padding separates the data grid from the settings section below it.
    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        RealTimeDataLayout(realTimeDataList.value)
    }
}
