/*
 * Holds Compose state for a heart-rate sensor's alert, auto-shutdown and press-to-switch settings,
 * and syncs it with the device over BLE. At construction it loads the member's heart-rate zones
 * from the network, sends the zone bounds to the device, and builds the high and low zone maps
 * used by the ByZone alert handlers. Each UI handler updates state and then rewrites a whole
 * config message to the device. readSetting pulls device values back into state. resetDefault
 * resets the device and then re-reads it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_WARN_TYPE
import com.melnevel.blelib.ktx.readAccessoriesAllConfigInfo
import com.melnevel.blelib.ktx.readAccessoriesHeartRateAlert
import com.melnevel.blelib.ktx.readAccessoriesSportMode
import com.melnevel.blelib.ktx.writeAccessoriesAllConfigReset
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateAlert
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.blelib.ktx.writeAccessoriesShutdownConfig
import com.melnevel.blelib.ktx.writeAccessoriesSportMode
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class SensorConfigViewModel : BaseViewModel() {
    var heartRateChecked by mutableStateOf(false)
    var highWarningType by mutableStateOf(AlertType.Manual)
    var highWarningValue by mutableStateOf<Long>(0) // current value, default 0

    var highWarningChecked by mutableStateOf(false)
    /**
     * 1-based position of highWarningValue among highZoneMap keys; it is 0 when the value is not a
     * key, because indexOf returns -1.
     */
    var highZone by mutableStateOf(1)

    var lowWarningType by mutableStateOf(AlertType.Manual)
    var lowWarningValue by mutableStateOf<Long>(0) // current value
    var lowWarningChecked by mutableStateOf(false)
    var lowZone by mutableStateOf(1)

    var autoShutdownEnable by mutableStateOf(false)
    var shutdownTime by mutableStateOf(0)
    var pressToSwitchEnable by mutableStateOf(false)

    /**
     * Filled only by readSetting and sent back unchanged by writeSettingWithSound, so toggling
     * press-to-switch keeps the device's current mode; it stays PHSM_DEFAULT if nothing was read.
     */
    var mMode = PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT

    /**
     * Invoked from the init load; a callback assigned after the load has finished is never called.
     */
    var onLoadSuccess: (() -> Unit)? = null
    var onLoadError: (() -> Unit)? = null

    /**
     * Assigned only when the init load succeeds. The ByZone branches of onHighWarningSwitch and
     * onLowWarningSwitch read these maps, so the load must succeed before those branches run;
     * readSetting checks isInitialized instead.
     */
    lateinit var highZoneMap: Map<Int, String>
    lateinit var lowZoneMap: Map<Int, String>

    lateinit var heartZone: List<RangeBase>

    init {
        viewModelScope.launch {
            kotlin.runCatching {
                // A missing body or data throws at the !! and is routed to onFailure.
                newApiService.getMemberIntervalInfo().body()?.data!!
            }.onSuccess {
                // Compute mode 0 uses plain heart-rate zones, 1 uses heart-rate reserve, and any
                // other value uses lactate-threshold zones.
                heartZone = when (it.member.heartRateComputeMode) {
                    0 -> {
                        it.heartRate
                    }

                    1 -> {
                        it.heartRateReserve
                    }

                    else -> {
                        it.heartRateLactateThreshold
                    }
                }

                // Cleared before the BLE zone write, so the loading state ends while that write
                // may still be pending.
                isRequesting.value = false

                // Wrapped separately so a failed BLE write does not skip building the maps. The
                // payload is every zone start followed by the member's mhr, e.g. starts
                // 100,120,140,160,180 and mhr 195 give [100,120,140,160,180,195].
                kotlin.runCatching {
                    currBleManagerHandler?.manager?.writeAccessoriesHeartRateZone(
                        PeripheralHr.peripheral_hr_data_zone.newBuilder()
                            .addAllValue(heartZone.map { z -> z.start.toLong() }).addValue(it.member.mhr.toLong()).build()
                    )?.await()
                }

                // Keys are zone upper bounds, and the last bound is replaced by mhr capped at 250.
                // E.g. ends 119,139,159,179,200 with mhr 260 give keys 119,139,159,179,250, the
                // last labelled "Zone 5: 250". Equal keys collapse in toMap and the later entry
                // wins.
                highZoneMap = heartZone.mapIndexed { index, z ->
                    Pair(index + 1, z.end)
                }.mapIndexed { index, z ->
                    if (index == heartZone.size - 1) {
                        if (it.member.mhr > 250) {
                            Pair(250, "Zone ${z.first}: 250")
                        } else {
                            Pair(it.member.mhr, "Zone ${z.first}: ${it.member.mhr}")
                        }
                    } else {
                        Pair(z.second, "Zone ${z.first}: ${z.second}")
                    }
                }.toMap()

                // Uses whatever highWarningValue holds at this moment, which may already have been
                // read from the device.
                highZone = highZoneMap.keys.toList().indexOf(highWarningValue.toInt()) + 1

                // Keys are zone lower bounds, and a first bound below 30 is raised to 30, so a
                // start of 20 becomes key 30 labelled "Zone 1: 30".
                lowZoneMap = heartZone.mapIndexed { index, z ->
                    Pair(index + 1, z.start)
                }.mapIndexed { index, z ->
                    if (index == 0 && z.second < 30) {
                        Pair(30, "Zone ${index + 1}: 30")
                    } else {
                        Pair(z.second, "Zone ${index + 1}: ${z.second}")
                    }
                }.toMap()

                lowZone = lowZoneMap.keys.toList().indexOf(lowWarningValue.toInt()) + 1

                onLoadSuccess?.invoke()
            }.onFailure {
                isRequesting.value = false
                onLoadError?.invoke()
            }
        }
    }

    //心率提醒、自动关机
    private fun writeSettingNoSound() {
        // Rebuilds the complete alert message from current state, so any single change resends
        // every alert field.
        viewModelScope.launch {
            val config = PeripheralHr.peripheral_hr_data_warn.newBuilder().apply {
                warnSwitch = heartRateChecked //心率提醒是否开启，默认关闭
                highWarnType = if (highWarningType == AlertType.Manual) {
                    PERIPHERAL_HR_WARN_TYPE.PHW_CUSTOM //心率提醒类型自定义
                } else {
                    PERIPHERAL_HR_WARN_TYPE.PHW_ZONE //心率提醒类型区间
                }
                highValue = highWarningValue //高心率值
                highSwitch = highWarningChecked //高心率提醒，默认关闭
                lowWarnType = if (lowWarningType == AlertType.Manual) {
                    PERIPHERAL_HR_WARN_TYPE.PHW_CUSTOM //心率提醒类型自定义
                } else {
                    PERIPHERAL_HR_WARN_TYPE.PHW_ZONE //心率提醒类型区间
                }
                lowValue = lowWarningValue //低心率值
                lowSwitch = lowWarningChecked //低心率提醒，默认关闭
            }.build()

            // 自动关机
            val allConfig = PeripheralConfig.peripheral_config_data_shutdown.newBuilder().apply {
                shutdownSwitch = autoShutdownEnable
                countdown = shutdownTime
            }.build()

            // The alert and shutdown writes share one runCatching, so a throwing alert write skips
            // the shutdown write; errors are dropped.
            kotlin.runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesHeartRateAlert(config)?.await()
                currBleManagerHandler?.manager?.writeAccessoriesShutdownConfig(allConfig)?.await()
            }
        }
    }

    //按键切换
    private fun writeSettingWithSound() {
        viewModelScope.launch {
            val sportConfig = PeripheralHr.peripheral_hr_data_sport_mode.newBuilder().apply {
                keySwitch = pressToSwitchEnable
                mode = mMode
            }.build()
            kotlin.runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesSportMode(sportConfig)?.await()
            }
        }
    }

    //心率提醒
    fun onHeartRateChecked(check: Boolean) {
        // The master switch drives both sub-switches together.
        heartRateChecked = check
        highWarningChecked = check
        lowWarningChecked = check
        writeSettingNoSound()
    }


    fun onHighWarningChecked(check: Boolean) {
        highWarningChecked = check
        if (check) {
            // Keeps high above low: with low 120 and high 100, high becomes Manual 121.
            if (highWarningValue <= lowWarningValue) {
                highWarningType = AlertType.Manual
                highWarningValue = lowWarningValue + 1
            }
            heartRateChecked = true
        } else if (!lowWarningChecked) {
            heartRateChecked = false
        }
        writeSettingNoSound()
    }

    fun onHighWarningSwitch(alertType: AlertType, value: Long) {
        highWarningType = alertType

        if (alertType == AlertType.ByZone) {
            val highZoneIndexes = highZoneMap.keys.toList()
            // A ByZone value is expected to be one of the highZoneMap keys.
            if (highZoneIndexes.contains(value.toInt())) {
                highWarningValue = value
                this.highZone =
                    if (highZoneIndexes.indexOf(value.toInt()) != -1) highZoneIndexes.indexOf(value.toInt()) + 1 else 5
            } else {
                // Falls back to the end of the fourth zone, which needs at least four zones. E.g.
                // ends 119,139,159,179,... give 179 and highZone 4.
                highWarningValue = heartZone.map { it.end }[3].toLong()
                this.highZone = highZoneIndexes.indexOf(highWarningValue.toInt()) + 1
            }
        } else {
            // A manual value is stored without updating highZone or checking it against the low
            // value.
            highWarningValue = value
        }

        writeSettingNoSound()
    }

    fun onLowWarningChecked(check: Boolean) {
        lowWarningChecked = check
        if (check) {
            if (highWarningValue <= lowWarningValue) {
                lowWarningType = AlertType.Manual
                lowWarningValue = highWarningValue - 1
            }
            heartRateChecked = true
        } else if (!highWarningChecked) {
            heartRateChecked = false
        }
        writeSettingNoSound()
    }

    fun onLowWarningSwitch(alertType: AlertType, value: Long) {
        lowWarningType = alertType

        if (alertType == AlertType.ByZone) {
            // A mutable copy, so the first key can be clamped to 30 without changing lowZoneMap.
            val lowZoneIndexes = lowZoneMap.keys.toMutableList()
            run {
                // Keys built at init are already at least 30, so this matters only when the first
                // key is exactly 30 or lower.
                if (lowZoneIndexes.first() <= 30) {
                    lowZoneIndexes[0] = 30
                }
            }

            if (lowZoneIndexes.contains(value.toInt())) {
                lowWarningValue = value
                this.lowZone =
                    if (lowZoneIndexes.indexOf(value.toInt()) != -1) lowZoneIndexes.indexOf(value.toInt()) + 1 else 1
            } else {
                // Falls back to the first key, giving lowZone 1.
                lowWarningValue = lowZoneIndexes[0].toLong()
                this.lowZone = lowZoneIndexes.indexOf(lowWarningValue.toInt()) + 1
            }
        } else {
            // Stored as given, with no ordering check against highWarningValue.
            lowWarningValue = value
        }

        writeSettingNoSound()
    }

    fun onPressToSwitchEnableSwitch(check: Boolean) {
        pressToSwitchEnable = check
        writeSettingWithSound()
    }

    fun onShutdownEnableSwitch(check: Boolean) {
        autoShutdownEnable = check
        writeSettingNoSound()
    }

    fun onShutdownTimeSwitch(time: Int) {
        shutdownTime = time
        writeSettingNoSound()
    }

    /**
     * The three reads run one after another, each in its own runCatching, so one failure does not
     * skip the others. The !! turns a missing manager into a failure that leaves state unchanged.
     */
    fun readSetting() {
        viewModelScope.launch {
            // 读取心率提醒事件
            kotlin.runCatching { currBleManagerHandler?.manager?.readAccessoriesHeartRateAlert()?.await()!! }.onSuccess {
                it.message.hrmWarn.let {
                    heartRateChecked = it.warnSwitch
                    // Warn types other than custom or zone fall back to Manual.
                    highWarningType = when (it.highWarnType) {
                        PERIPHERAL_HR_WARN_TYPE.PHW_CUSTOM -> AlertType.Manual
                        PERIPHERAL_HR_WARN_TYPE.PHW_ZONE -> AlertType.ByZone
                        else -> AlertType.Manual
                    }
                    highWarningValue = it.highValue
                    // Zone positions are recomputed only once the init load has built the maps;
                    // otherwise the init load derives them later.
                    if (::highZoneMap.isInitialized) highZone = highZoneMap.keys.toList().indexOf(highWarningValue.toInt()) + 1
                    highWarningChecked = it.highSwitch

                    lowWarningType = when (it.lowWarnType) {
                        PERIPHERAL_HR_WARN_TYPE.PHW_CUSTOM -> AlertType.Manual
                        PERIPHERAL_HR_WARN_TYPE.PHW_ZONE -> AlertType.ByZone
                        else -> AlertType.Manual
                    }
                    lowWarningValue = it.lowValue
                    if (::lowZoneMap.isInitialized) lowZone = lowZoneMap.keys.toList().indexOf(lowWarningValue.toInt()) + 1
                    lowWarningChecked = it.lowSwitch
                }
            }

            // 按键读取事件
            kotlin.runCatching { currBleManagerHandler?.manager?.readAccessoriesSportMode()?.await()!! }.onSuccess {
                it.message.sportMode.let {
                    pressToSwitchEnable = it.keySwitch
                    mMode = it.mode
                }
            }

            // 自动关机读取事件
            kotlin.runCatching { currBleManagerHandler?.manager?.readAccessoriesAllConfigInfo()?.await()!! }.onSuccess {
                it.message.shutdown.let {
                    autoShutdownEnable = it.shutdownSwitch
                    shutdownTime = it.countdown
                }
            }
        }
    }

    fun resetDefault() {
        viewModelScope.launch {
            // readSetting launches its own coroutine, so the state refresh completes after this
            // one returns; a failed reset leaves state untouched.
            kotlin.runCatching { currBleManagerHandler?.manager?.writeAccessoriesAllConfigReset()?.await() }.onSuccess {
                readSetting()
            }
        }
    }
}
