/*
 * Backs a device-details screen for the active BLE device: it exposes the device name, watch flag,
 * nickname, dial list and refresh flag as Compose state, and reads light, sport-mode and
 * watch-dial data over BLE. The device-bound values are lazy, so each is taken from the service
 * handler on first access and kept afterwards. Network calls go through NewApiService, and their
 * results are pushed into state (dial list), returned as flows, or only logged. refresh keeps
 * isRefreshing on for at least one second and, if the device is connected, syncs watch data before
 * asking the service to rebuild its handler list.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.readAccessoriesSportMode
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DelDeviceConnectRequestBean
import com.melnevel.globalapp.core.DialItemBean
import com.melnevel.globalapp.core.EditDeviceNickNameRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.creeksdk.proto.Watchdial
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.light.LightHelper
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.WatchSyncDataHelper
import com.melnevel.globalapp.main.fragment.management.SensorModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DeviceDetailsViewModel : BaseViewModel() {

    /**
     * 活跃的bleManager
     */
    val deviceBleManagerHandler by lazy {
        // Evaluated once: if igpDeviceService is null at first access, this stays null for the
        // ViewModel's lifetime and every dependent lazy value sees null too.
        igpDeviceService?.bleManagerHandler
    }

    /**
     * 设备名称
     */
    val deviceName by lazy {
        // Empty string when there is no handler or no device info.
        deviceBleManagerHandler?.deviceInfo?.deviceName ?: ""
    }

    /**
     * 是否是手表
     */
    val isWatch by lazy {
        deviceBleManagerHandler?.isWatchDevice() == true
    }

    /**
     * 下拉刷新控制状态
     */
    var isRefreshing by mutableStateOf(false)

    /**
     * 灯光模式状态
     */
    val lightModeCardHelper: LightModeCardHelper by lazy {
        // Built once with the handler captured at first access, which may be null.
        LightModeCardHelper(deviceBleManagerHandler)
    }

    /**
     * 设备网络昵称
     */
    var devNickname: String by mutableStateOf(
        deviceBleManagerHandler?.deviceInfo?.let { deviceInfo ->
            (deviceInfo.deviceNickname ?: "").ifBlank {
                // The initial value falls back to the device name when the nickname is null, empty
                // or whitespace, and to an empty string when there is no device info; this
                // initializer runs at construction, which forces the lazy handler.
                deviceInfo.deviceName
            }
        } ?: ""
    )

    /**
     * Holds the last dial-market list that loaded successfully; it starts empty and a failed load
     * leaves it unchanged.
     */
    var dialListState: List<DialItemBean> by mutableStateOf(emptyList())

    var isShowCancelLiveTrack by mutableStateOf(false)

    // 分钟数转为时长字符串：有天数则显示天和小时，有小时则显示小时和分钟，否则只显示分钟
    private fun getDhminStr(dhminStr: Long): String {
        // Example: 1530 minutes gives day 1 and hours (1530-1440)/60 = 1, so the result is "1d1h"
        // because minutes are dropped once days exist; 125 gives "2h5min"; 0 gives "0min".
        val day = dhminStr / (24 * 60)//天数
        val hous = (dhminStr - 24 * 60 * day) / 60//小时
        // Taking the total modulo 60 equals the remainder after removing days and hours, because
        // 1440 is a multiple of 60.
        val minus = dhminStr % 60//分钟

        var str = ""
        if (day > 0) {
            str = if (hous == 0L) {
                String.format("%dd", day)
            } else {
                String.format("%dd%dh", day, hous)
            }
        } else if (hous > 0) {
            str = if (minus == 0L) {
                String.format("%dh", hous)
            } else {
                String.format("%dh%dmin", hous, minus)
            }
        } else {
            str = String.format("%dmin", minus)
        }
        return str
    }

    fun lightTimeCover(remainingTime: Long?): String {
        // A null time, which readLightRemainingTime returns on -1 or on any error, shows as "--".
        remainingTime?.let {
            return getDhminStr(it)
        }
        return "--"
    }

    /**
     * 获取闪光剩余时间
     */
    suspend fun readLightRemainingTime(deviceBleManagerHandler: DeviceBleManagerHandler): Long? {
        try {
            val name = deviceBleManagerHandler.deviceInfo?.deviceName
            // VS1200 and VS800 read through the first light delegate and every other model through
            // the second; a null manager or delegate gives null.
            val remainingTime = when {
                DeviceConstant.isVS1200(name) || DeviceConstant.isVS800(name) -> {
                    deviceBleManagerHandler.manager?.accessoriesLightDelegate?.readLightRemainingTime()
                        ?.retry(0)?.await()
                }

                else -> {
                    deviceBleManagerHandler.manager?.accessoriesLight2Delegate?.readLightRemainingTime()
                        ?.retry(0)?.await()
                }
            }
            LogUtils.d("读取可用时间 $remainingTime")
            // -1 from the device is mapped to null, so the UI shows "--" instead of a negative
            // duration.
            return if (remainingTime == -1L) null else remainingTime
        } catch (e: Throwable) {
            LogUtils.d("读取可用时间 $e")
            return null
        }
    }

    suspend fun readCurrentLightMode(
        deviceBleManagerHandler: DeviceBleManagerHandler,
        context: Context
    ): String {
        return try {
            // First-generation lights read through the first delegate and the old name table; all
            // others use the second delegate and look up the name with the card helper's device
            // name.
            when {
                DeviceConstant.isFirstLight(deviceBleManagerHandler.deviceInfo?.deviceName) -> {
                    val lightMode =
                        deviceBleManagerHandler.manager?.accessoriesLightDelegate?.readCurrentLightMode()
                            ?.retry(0)?.await()
                    LightHelper.getOldLightModeName(lightMode, context)
                }

                else -> {
                    val lightMode =
                        deviceBleManagerHandler.manager?.accessoriesLight2Delegate?.readCurrentLightMode()
                            ?.retry(0)?.await()
                    LightHelper.getLightModeName(lightMode, context, lightModeCardHelper.deviceName)
                }
            }
        } catch (e: Throwable) {
            // A thrown error becomes null, and a null name also ends as an empty string, so
            // callers never get an exception from this method.
            null
        } ?: ""
    }

    // 删除服务器连接设备
    fun deleteServerConnectionDevice(indexedBleManagerHandler: DeviceBleManagerHandler) {
        // Does nothing without device info; the name, manufacture data and address are captured
        // before launch, so the request uses the values from call time.
        indexedBleManagerHandler.deviceInfo?.let {
            val deviceName = it.deviceName
            val deviceManufactureData = it.manufactureData
            val deviceAddress = it.address
            viewModelScope.launch {
                try {
                    LogUtils.d("test123---deleteServerConnectionDevice1 deviceName $deviceName, ${indexedBleManagerHandler.deviceInfo?.deviceName}")
                    val delDeviceConnect = NewApiService.getInstance().delDeviceConnect(
                        DelDeviceConnectRequestBean(
                            deviceName = deviceName,
                            manufacturerId = deviceManufactureData,
                            identifier = deviceAddress ?: ""
                        )
                    )
                    LogUtils.d("删除服务器连接设备 onSuccess $delDeviceConnect")
                } catch (e: Throwable) {
                    LogUtils.d("删除服务器连接设备 onFailure $e")
                }
            }
            // This log runs right after launch, before the request has finished.
            LogUtils.d("test123---deleteServerConnectionDevice2 deviceName $deviceName, ${indexedBleManagerHandler.deviceInfo?.deviceName}")
        }
    }

    // 获取设备手册
    fun getDeviceManualList() = flow {
        // A cold flow: the request runs again on each collection, and its errors reach the
        // collector.
        emit(
            newApiService.getDeviceManualList(
                deviceName
            ).data
        )
    }

    //  获取表盘列表内容
    fun getDialMarketList() {
        viewModelScope.launch {
            try {
                // Null data is treated as a failure so that the current list is kept.
                val data = newApiService.getDialMarketList(
                    deviceName = deviceName
                ).data ?: throw Exception("dialList is null")
                LogUtils.d("dialList-> $data")
                dialListState = data
            } catch (e: Throwable) {
                // 获取失败时保留原列表
            }
        }
    }

    suspend fun getWatchDial(deviceBleManagerHandler: DeviceBleManagerHandler): Flow<Watchdial.protocol_watch_dial_plate_inquire_reply?> =
        flow {
            // Emits one value, or null when currBleManagerHandler or its watch helper is missing.
            emit(currBleManagerHandler?.watchManagerHelper?.getWatchDial())
        }

    suspend fun readSportMode() = try {
        // The non-null assertion throws when the handler or manager is missing; the catch turns
        // that into null, so the method returns null.
        when (deviceBleManagerHandler?.manager?.readAccessoriesSportMode()?.await()!!
            .message.sportMode.mode) {
            PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT -> SensorModel.Common
            PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_RUN -> SensorModel.Running
            PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_BIKE -> SensorModel.Cycling
            PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_FITNESS -> SensorModel.Workout
            else -> SensorModel.Common
        }
    } catch (e: Throwable) {
        null
    }?.let {
        // Workout falls to the else branch and shows the fitness label; an unknown device mode was
        // already mapped to Common, which shows the universal label.
        when (it) {
            SensorModel.Common -> Utils.getApp()
                .getString(R.string.universal)

            SensorModel.Cycling -> Utils.getApp()
                .getString(R.string.sports_type_cycle)

            SensorModel.Running -> Utils.getApp()
                .getString(R.string.sports_type_run)

            else -> Utils.getApp()
                .getString(R.string.fitness)
        }
    }

    //保存设备别名到服务器
    suspend fun saveDeviceNicknameToServer(
        nickName: String,
        deviceBleManagerHandler: DeviceBleManagerHandler
    ) {
        try {
            val deviceInfo = deviceBleManagerHandler.deviceInfo
            val newApiService = NewApiService.getInstance()
            // Generation-1 devices and accessories are identified by address, all others by
            // manufacture data, and a missing value becomes an empty string.
            val deviceManufacturerData =
                if (deviceInfo?.generation == 1 || deviceInfo?.deviceType == DeviceType.Accessory) {
                    deviceInfo?.address
                } else {
                    deviceInfo?.manufactureData
                } ?: ""

            val editDeviceNickName = newApiService.editDeviceNickName(
                EditDeviceNickNameRequestBean(
                    nickname = nickName,
                    deviceName = deviceInfo?.deviceName ?: "",
                    deviceCode = deviceManufacturerData,
                )
            )
            // The local copy is updated only after the server call returns without throwing, and
            // then the service's cached device list is refreshed; devNickname is not changed here.
            deviceBleManagerHandler.deviceInfo = deviceBleManagerHandler.deviceInfo?.copy(
                deviceNickname = nickName
            )
            igpDeviceService?.refreshDeviceInfoListLocalCache()
            LogUtils.d("保存昵称到服务器 $editDeviceNickName  nickName = $nickName ， ${deviceBleManagerHandler.deviceInfo?.deviceNickname}")
        } catch (e: Throwable) {
            LogUtils.d("保存昵称到服务器 $e")
            // The error is rethrown so the caller can react, and the local device info stays
            // unchanged in that case.
            throw e
        }
    }

    fun refresh() {
        val deviceBleManagerHandler = this.deviceBleManagerHandler
        // Connection state is checked once, before the coroutine starts; only DeviceReady or
        // Bonded counts as connected.
        val isConnected =
            deviceBleManagerHandler?.deviceConnectStatus == ConnectStatus.DeviceReady || deviceBleManagerHandler?.deviceConnectStatus == ConnectStatus.Bonded
        viewModelScope.launch {
            isRefreshing = true
            // Keeps the pull-to-refresh indicator visible for at least one second, even when
            // nothing is synced.
            delay(1000)
            if (isConnected) {
                if (deviceBleManagerHandler?.isWatchDevice() == true) {
                    LogUtils.d("小澈手表同步数据 设备页下拉刷新")
                    WatchSyncDataHelper().startSync(deviceBleManagerHandler)
                }
                // Runs for any connected device, watch or not, after a possible watch sync.
                igpDeviceService?.refreshBleManagerHandlerListLiveData()
            }
            isRefreshing = false
        }
    }
}
