/*
 * Backs a radar detection screen with Compose state: it loads the light mode from the device,
 * installs a radar data callback, and writes the light mode back to the cache and the device. Each
 * radar frame becomes a vehicle list whose slots line up with the previous frame. That list drives
 * a warning level, which is published both as Compose state and as a StateFlow. Battery
 * percentages are mapped to a colour status with a low-power tip. readSetting must run before any
 * radar frames are handled, because it registers the callback. lastVehicleList carries the slot
 * layout from one callback to the next.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.readAccessoriesAllConfigInfo
import com.melnevel.blelib.ktx.setRadarLightMode
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RadarRealTimeDetectionViewModel : BaseViewModel() {

    /**
     * Read once when the view model is built, so a handler that changes later is not picked up
     * here or in isSR30.
     */
    val deviceName = currBleManagerHandler?.deviceInfo?.deviceName ?: ""

    val deviceImageUrl = currBleManagerHandler?.deviceInfo?.bigImageUrl ?: ""

    /**
     * Chooses which read path readSetting uses to fetch the light mode.
     */
    val isSR30 = DeviceConstant.isSR30(deviceName)

    var isSoundActivated by mutableStateOf(LocalCacheManager.getInstance().soundState)

    var isVibrationActivated by mutableStateOf(LocalCacheManager.getInstance().vibState)

    var isBlackMode by mutableStateOf(LocalCacheManager.getInstance().radarBlackModeState)

    /**
     * These values start from the local cache; of them, only the light mode is written back, in
     * writeSetting.
     */
    var currentLightMode by mutableStateOf(LocalCacheManager.getInstance().lightState)

    /**
     * The callback always sets this and _warningSnackStateFlow together, to the same value.
     */
    var warningSnackState by mutableStateOf<WarningSnackState>(WarningSnackState.Safe)

    /**
     * 记录显示的上次雷达车list
     */
    private var lastVehicleList = mutableListOf<RadarVehicle>()

    /**
     * The displayed list, cleared and refilled on every radar frame.
     */
    var vehicleList = mutableStateListOf<RadarVehicle>()

    private val _warningSnackStateFlow = MutableStateFlow<WarningSnackState>(WarningSnackState.Safe)
    val warningSnackStateFlow: StateFlow<WarningSnackState> = _warningSnackStateFlow

    var isConnect by mutableStateOf(true)

    var batteryPowerStatus by mutableStateOf<BatteryStatus>(BatteryStatus.Red)

    var batterInt by mutableStateOf(0)

    /**
     * 低电量的提醒开始
     */
    var showLowPowerTip by mutableStateOf(false)

    var isRadarTurnedOn by mutableStateOf(true)

    /**
     * While true, a low battery no longer raises showLowPowerTip.
     */
    var isClosedLowPowerTip = false

    /**
     * 当前下的雷达车list
     * 车辆排序
     */
    private fun vehicleSorting(
        lastList : List<RadarVehicle>,
        currentList: MutableList<RadarVehicle>
    ):List<RadarVehicle>{
        // Walks the previous slots in order, fills each with a current vehicle, then appends the
        // vehicles left over. Example: last [50, 120], current [40, 100, 130] gives [40, 100,
        // 130].
        val newList = mutableListOf<RadarVehicle>()
        //一、按上次记录 匹配显示内容
        for (last in lastList){
            //匹配当前车列表 - （是否删除当前项）获取上次位置后方最近车辆
            val vehicle = currentList.firstOrNull {
                // The current list arrives sorted ascending, so this picks the nearest remaining
                // vehicle no farther than the slot. A hidden slot never matches anything.
                it.distance <= last.distance && last.isShow
            }
            // An unfilled slot is kept as a hidden placeholder at 16000 with level -1, so the
            // later slots keep their positions.
            if (vehicle == null){
                //3.将离开车辆设为警戒距离以外
                newList.add(last.copy(dangerousLevel = -1, distance = 16 * 1000, isShow = false))
            }else{
                newList.add(vehicle)
                // Removing the match stops one vehicle from filling two slots.
                currentList.remove(vehicle)
            }
        }

        //二、最后判断当前车列表是否剩余车辆
        if (currentList.isNotEmpty()){
            // New vehicles go after the preserved slots, still in ascending distance order.
            newList.addAll(currentList)
        }
        println("输出日志 当前新增的车辆： ${currentList.size}")
        return newList
    }

    /**
     * Only SRmini devices are checked; for other devices the flag keeps its current value. A
     * missing handler or light manager counts as off.
     */
    suspend fun isRadarTurnedOn(){
        if (!DeviceConstant.isSRmini(deviceName)) return

        val currBleManagerHandler = currBleManagerHandler ?: run {
            isRadarTurnedOn = false
            return
        }

        val lightManager = currBleManagerHandler.lightManager ?: run {
            isRadarTurnedOn = false
            return
        }

        isRadarTurnedOn = lightManager.isRadarLightOpen()
    }

    fun readSetting() {
        // Separate runCatching blocks mean a failed light-mode read does not stop the radar
        // callback from being registered.
        viewModelScope.launch {
            //读取灯光模式
            runCatching {
                if (isSR30) {
                    //获取设备的灯光
                    currBleManagerHandler?.manager?.readAccessoriesAllConfigInfo()?.await()?.apply {

                        currentLightMode = message.light.lightMode.number
                    }
                } else {
                    currBleManagerHandler?.manager?.accessoriesLight2Delegate?.readCurrentLightMode()?.retry(0)?.await()?.apply {
                        currentLightMode = number
                    }
                }
            }

            //雷达通知
            runCatching {
                currBleManagerHandler?.manager?.apply {
                    // Assigning the callback replaces any earlier one, so calling readSetting
                    // again leaves one active handler.
                    onReceivedRadarDetectionData = {
                        runCatching {
                            when {
                                // A null frame or an empty radar list clears the display and
                                // resets both warning outputs to Safe.
                                it?.meaagse?.radarInfoList.isNullOrEmpty() -> {
                                    resetVehicleList()

                                    //警报栏到安全
                                    warningSnackState = WarningSnackState.Safe
                                    _warningSnackStateFlow.value = WarningSnackState.Safe
                                }

                                else -> {
                                    val radarVehicles = it?.let {
                                        // Entries with level 0 are dropped, and the sort by
                                        // distance is what vehicleSorting's first-match lookup
                                        // depends on.
                                        it.meaagse.radarInfoList
                                            .filter { it.level != 0}
                                            .map { RadarVehicle(it.level, it.range, it.speed) }
                                            .sortedBy { it.distance }
                                    }

                                    radarVehicles?.apply {
                                        // Uses the previous frame's slots, before lastVehicleList
                                        // is overwritten further down.
                                        val need = vehicleSorting(lastVehicleList, toMutableList())

                                        //重置列表
                                        resetVehicleList()

                                        vehicleList.addAll(need)

                                        // Level 2 takes priority over level 1. Placeholders carry
                                        // -1, so they never raise a warning.
                                        val isWarning2 = vehicleList.any { it.dangerousLevel == 2 }
                                        val isWarning1 = vehicleList.any { it.dangerousLevel == 1 }

                                        warningSnackState = when {
                                            isWarning2 -> WarningSnackState.FastIncoming
                                            isWarning1 -> WarningSnackState.SlowIncoming
                                            else -> WarningSnackState.Safe
                                        }

                                        _warningSnackStateFlow.value = when {
                                            isWarning2 -> WarningSnackState.FastIncoming
                                            isWarning1 -> WarningSnackState.SlowIncoming
                                            else -> WarningSnackState.Safe
                                        }

                                        lastVehicleList.clear()
                                        // Slots are carried forward only while at least one is
                                        // visible; otherwise the next frame starts from an empty
                                        // layout.
                                        if (need.any { it.isShow }) {
                                            lastVehicleList.addAll(need)
                                        }

                                        LogUtils.d("记录到上次车list size = ${lastVehicleList.size}")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 清空车辆list
     */
    fun resetVehicleList(){
        vehicleList.clear()
    }

    /**
     * Worked bounds: 14 gives Red, 15 and 59 give Yellow, 60 gives Green. This never resets
     * showLowPowerTip, and it does not update the batterInt property.
     */
    fun setBatteryPowerStatus(batterInt: Int){
        //电池电量 0-15 - 小于15 红色 # 15-60 - 小于60 黄色 # 60-100 绿色
        batteryPowerStatus = if (batterInt < 15){
            if (!isClosedLowPowerTip){
                showLowPowerTip = true
            }
            BatteryStatus.Red
        }else{
            if (batterInt < 60) BatteryStatus.Yellow else BatteryStatus.Green
        }

        LogUtils.d("监听电池电量 -> batteryPowerStatus = ${batteryPowerStatus::class.java.simpleName}, batterInt = $batterInt")
    }

    fun writeSetting(mode:Int){
        // The UI updates immediately; any error from the cache write or the device write is caught
        // and dropped.
        currentLightMode = mode

        viewModelScope.launch {
            runCatching {
                LocalCacheManager.getInstance().lightState = mode

                currBleManagerHandler?.manager?.setRadarLightMode(PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE.forNumber(mode))?.await()
            }
        }
    }
}
