/*
 * Renders a half-screen device card from a possibly null BLE handler, turning its LiveData and
 * flow values into Compose state. When the handler or a source is missing, a remembered default
 * stands in. The battery level shown comes from a local state that copies the use case's flow. The
 * use case is asked to refresh on connect and when a watch sync finishes, and accessory battery
 * reports are pushed into it. The collected values and both click callbacks go to
 * DeviceHalfMainCard.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus

/** 半屏设备卡片 */
@Composable
fun HalfDeviceCard(
    modifier: Modifier,
    handler: DeviceBleManagerHandler?,
    lifecycle: Lifecycle,
    // 设备重连回调
    onReconnectClick: (DeviceBleManagerHandler) -> Unit = { },
    // 设备点击回调
    onDeviceClick: (DeviceBleManagerHandler) -> Unit = { }
) {
    val scope = rememberCoroutineScope()

    // Without LiveData, this is a one-time snapshot of deviceInfo that is never updated
    // afterwards.
    val deviceState = handler?.deviceInfoLiveData?.observeAsState()
        ?: remember { mutableStateOf(handler?.deviceInfo) }
    // The nickname wins unless it is blank, so a nickname of "  " falls back to deviceName, and a
    // missing device gives "".
    val deviceName = deviceState.value?.deviceNickname?.ifBlank { deviceState.value?.deviceName } ?: ""
    val isWatch = handler?.isWatchDevice() == true
    val isAccessory = deviceState.value?.isAccessory
    val connectStatus = handler?.deviceConnectStatusLiveData?.observeAsState()
        ?: remember { mutableStateOf<ConnectStatus?>(ConnectStatus.Unknown) }
    // Only DeviceReady and Bonded count as connected; every other status, including null, does
    // not.
    val connected = connectStatus.value == ConnectStatus.DeviceReady || connectStatus.value == ConnectStatus.Bonded
    val transmissionStatus =
        handler?.watchManagerHelper?.getSyncState()?.observeAsState()
            ?: remember { mutableStateOf<TransmissionStatus?>(TransmissionStatus.NotStarted) }
    val firmwareNeedUpdate =
        handler?.firmwareNeedUpdate?.observeAsState()
            ?: remember { mutableStateOf(false) }
    val refreshBatteryLiveDate = handler?.getBatteryLevelUseCase?.batteryLevel?.collectAsState()
        ?: remember { mutableStateOf(0) }

    // The battery value shown on the card; it starts at 0 and changes only through the effect
    // below.
    val batteryInt = remember { mutableStateOf(0) }

    // Keyed on the flow value, so the effect runs again on each new level and copies it into
    // batteryInt.
    LaunchedEffect(refreshBatteryLiveDate.value) {
        batteryInt.value = refreshBatteryLiveDate.value
    }

    // Re-runs on every status change, but only asks for a fresh battery level when the new status
    // is a connected one.
    LaunchedEffect(connectStatus.value) {
        if (connected) {
            handler?.getBatteryLevelUseCase?.refreshBatteryLevel()
        }
    }

    // Accessories report battery through the manager's LiveData, while watches refresh after a
    // sync.
    if (isAccessory == true) {
        val batteryLiveData = handler?.manager?.batteryLiveDate?.observeAsState()
            ?: remember { mutableStateOf(null) }

        LaunchedEffect(batteryLiveData.value) {
            batteryLiveData.value?.let { data ->
                data.value?.let { value ->
                    val currentValue = value.first()
                    // Only readings from 0 to 100 pass; for example, -1 or 101 are ignored.
                    if (currentValue >= 0 && currentValue < 101) {
                        // A reading equal to the shown level is skipped. A new one goes to the use
                        // case, not straight into batteryInt.
                        if (currentValue.toInt() != batteryInt.value) {
                            LogUtils.d("配件电量更新 $ 电量 -> ${currentValue.toInt()}")
                            handler?.getBatteryLevelUseCase?.updateBatteryLevel(currentValue.toInt())
                        }
                    }
                }
            }
        }
    } else {
        if (isWatch) {
            LaunchedEffect(transmissionStatus.value) {
                // A watch's battery is re-read once its data sync reaches Finish.
                if (transmissionStatus.value == TransmissionStatus.Finish) {
                    LogUtils.d("手表同步完成 更新手表电量")
                    handler?.getBatteryLevelUseCase?.refreshBatteryLevel()
                }
            }
        }
    }

    LogUtils.d("HalfDeviceCard $deviceName  电量 -> ${batteryInt.value}")


    DeviceHalfMainCard(
        modifier = modifier,
        isBlank = handler == null,
        deviceName = deviceName,
        deviceType = deviceState.value?.getDeviceTypeName() ?: "",
        batteryLevel = batteryInt.value,
        connectState = connectStatus.value ?: ConnectStatus.Unknown,
        devImageUrl = deviceState.value?.bigImageUrl ?: "",
        generation = deviceState.value?.generation ?: 4,
        isMainDevice = deviceState.value?.isMainDevice == true,
        isFirmwareUpdatable = firmwareNeedUpdate.value ?: false,
        onDeviceClick = {
            handler?.let {
                onDeviceClick(handler)
            }
        },
        onReconnectClick = {
            handler?.deviceConnectStatusLiveData?.postValue(ConnectStatus.DeviceConnecting)
            handler?.let {
                onReconnectClick(handler)
            }
        }
    )
}
