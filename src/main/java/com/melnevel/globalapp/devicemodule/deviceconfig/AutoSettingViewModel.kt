/*
 * Keeps a BLE device's automatic, lap, zero-filter and key settings as Compose state for one
 * screen. It loads them once when the view model is created and writes the edited values back on
 * request. Each group is read only if the device reports a matching function, and the message
 * lists it returns are kept. writeAutomaticSetting edits copies of those kept messages rather than
 * building new ones, so it only makes sense after the load. A group that was never read, or failed
 * to read, is not written.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.Config.AUTO_TYPE
import com.melnevel.blelib.bean.Config.DATA_TYPE
import com.melnevel.blelib.bean.Config.KEY_TYPE
import com.melnevel.blelib.bean.Config.LAP_TYPE
import com.melnevel.blelib.bean.Config.PAGE_AUTO_STATUS
import com.melnevel.blelib.bean.Config.auto_set_msg
import com.melnevel.blelib.bean.Config.data_msg
import com.melnevel.blelib.bean.Config.key_set_msg
import com.melnevel.blelib.bean.Config.lap_msg
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.getComputerSpeed
import com.melnevel.globalapp.ktx.setComputerSpeedWithCeil
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class AutoSettingViewModel : BaseViewModel() {

    /**
     * True while the initial load runs; init clears it whether or not a handler exists.
     */
    var isPlaceHolder by mutableStateOf(true)

    var isAutoPause by mutableStateOf(false)
    var autoPauseValue by mutableStateOf(0)
    /**
     * Fallback speed shown when auto pause is off, chosen by the length unit at construction (5
     * for metric, 3 otherwise); a read with pause enabled replaces it.
     */
    private var tempSavedAutoPauseValue :Int = if (mUnitTypeLength == UnitType.Metric) 5 else 3


    var isSmartSave by mutableStateOf(false)

    var autoStartState by mutableStateOf(0)
    var autoStartValue by mutableStateOf(0)
    /**
     * Same fallback idea as auto pause, for auto start: 10 for metric, 6 otherwise.
     */
    private var tempSavedAutoStartValue :Int = if (mUnitTypeLength == UnitType.Metric) 10 else 6

    /**
     * Holds the lap type whose message arrived with status 1, or stays invalid if none did.
     */
    var lapType by mutableStateOf(LAP_TYPE.LAP_TYPE_INVALID)
    /**
     * lapDistance and lapTime keep the value of each lap type separately, so switching types in
     * the UI does not lose the other one.
     */
    var lapDistance by mutableStateOf(5)
    var lapTime by mutableStateOf(1200)

    // AUTO_PAGE
    var autoFlip by mutableStateOf(0)

    var isAutoSleep by mutableStateOf(false)
    var isAutoShutdown by mutableStateOf(false)

    private var isFilterCadenceZero by mutableStateOf(false)
    private var isFilterPowerZero by mutableStateOf(false)

    private var isAutoMotionDetect by mutableStateOf(false)

    var autoSavePower by mutableStateOf(0)

    /**
     * These lists are the raw device replies; they stay null when the function is unsupported or
     * the read threw, and the write step relies on that.
     */
    private var autoSettingResult: List<auto_set_msg>? = null
    private var lapSettingResult: List<lap_msg>? = null
    private var filterSetResult: List<data_msg>? = null

    private var keyFunctionType by mutableStateOf(Config.KEY_FUNCTION_TYPE.enum_KEY_FUNCTION_TYPE_INVALID)
    private var keySetResult: List<key_set_msg>? = null

    /**
     * Key settings are read only after the automatic settings, and only when the device reports
     * the key sub-module.
     */
    init {
        viewModelScope.launch {
            val currBleManagerHandler = currBleManagerHandler
            if (currBleManagerHandler == null) {
                isPlaceHolder = false
                return@launch
            }

            readAutomaticSetting()

            if (compatible(FunctionType.KEY_FUNCTION_SET_SUB_MODULE, currBleManagerHandler)) {
                readKeySetting()
            }
            isPlaceHolder = false
        }
    }


    /**
     * Reads up to three message groups in sequence, then folds each message into the matching
     * state field by its type. Duplicate types are applied in order, so the last one wins.
     */
    private suspend fun readAutomaticSetting() {
        val currBleManagerHandler = currBleManagerHandler ?: return

        if (compatible(FunctionType.AUTO_PAUSE_FUNCTION, currBleManagerHandler)
            || compatible(FunctionType.AUTO_RECORD_START_FUNCTION, currBleManagerHandler)
            || compatible(FunctionType.SMART_SAVE_FUNCTION, currBleManagerHandler)
            || compatible(FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION, currBleManagerHandler)
            || compatible(FunctionType.AUTO_SLEEP_FUNCTION, currBleManagerHandler)
            || compatible(FunctionType.AUTO_POWER_OFF_FUNCTION, currBleManagerHandler)
            || compatible(FunctionType.POWER_SAVING_MODEL, currBleManagerHandler)
            || compatible(FunctionType.MOTION_STATE_DETECTION, currBleManagerHandler)
        ) {
            // runCatching turns any failed read into null, leaving the defaults in place.
            autoSettingResult = runCatching {
                currBleManagerHandler
                    .manager
                    ?.readAutomaticSetting(
                        currBleManagerHandler?.rideModel?.modeIndex
                    )
                    ?.await()
            }.getOrNull()
        }

        if (compatible(FunctionType.LAP_SET_SUB_MODULE, currBleManagerHandler)) {
            lapSettingResult = runCatching {
                currBleManagerHandler
                    .manager
                    ?.readLapConfig(currBleManagerHandler?.rideModel?.modeIndex)
                    ?.await()
            }.getOrNull()
        }

        // Both zero filters come from one data-processing reply, so either function triggers the
        // read.
        if (compatible(FunctionType.CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE, currBleManagerHandler)
            || compatible(FunctionType.CALCULATE_AVERAGE_POWER_FILTER_0_VALUE, currBleManagerHandler)) {
            filterSetResult = runCatching {
                currBleManagerHandler
                    ?.manager
                    ?.readDataProcessingSettings()
                    ?.await()
            }.getOrNull()
        }
        LogUtils.e("autoSettingResult = $autoSettingResult")

        // 设置
        autoSettingResult?.forEach { msg ->
            LogUtils.d("autoType read = ${msg.autoType.name}")
            when (msg.autoType) {
                AUTO_TYPE.enum_PAUSE -> {
                    isAutoPause = msg.status == 1
                    if (isAutoPause) {
                        // The device value goes through getComputerSpeed before display; the write
                        // reverses it with setComputerSpeedWithCeil.
                        autoPauseValue = msg.param1.getComputerSpeed().toInt()
                        tempSavedAutoPauseValue = autoPauseValue
                    } else {
                        // With pause off, the UI still shows the last known or default value, so
                        // re-enabling starts from something sensible.
                        autoPauseValue = tempSavedAutoPauseValue
                    }
                }

                AUTO_TYPE.enum_SLEEP -> {
                    isAutoSleep = msg.status == 1
                }

                AUTO_TYPE.enum_POWER_OFF -> {
                    isAutoShutdown = msg.status == 1
                }

                AUTO_TYPE.enum_POWER_SAVE -> {
                    autoSavePower = msg.status
                }

                AUTO_TYPE.enum_MOTION_CHECK -> {
                    isAutoMotionDetect = msg.status == 1
                }

                // This mapping applies only when the device supports neither slow nor normal
                // paging. Status 0 becomes PAGE_AUTO_STATUS_OFF; any other status becomes
                // PAGE_AUTO_STATUS_MAIN.
                AUTO_TYPE.enum_HOME_PAGE_BACK -> {
                    currBleManagerHandler?.let {
                        if (!compatible(FunctionType.AUTO_PAGE_SLOW, it) && !compatible(FunctionType.AUTO_PAGE_NORMAL, it)) {
                            LogUtils.d("自动回到主页 -> msg.status = ${msg.status}")
                            autoFlip = if (msg.status == 0) PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_OFF.number
                            else PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_MAIN.number
                        }
                    }
                }

                AUTO_TYPE.enum_RECORD_START -> {
                    // autoStartState keeps the raw status (not just on/off); any non-zero status
                    // is treated as enabled.
                    autoStartState = msg.status
                    if (autoStartState != 0) {
                        autoStartValue = msg.param1.getComputerSpeed().toInt()
                        tempSavedAutoStartValue = autoStartValue
                    } else {
                        autoStartValue = tempSavedAutoStartValue
                    }
                }

                // Requires both paging speeds; then the raw status is the flip mode. A device with
                // only one of the two sets autoFlip from neither branch.
                AUTO_TYPE.enum_PAGE_AUTO -> {
                    currBleManagerHandler?.let {
                        if (compatible(FunctionType.AUTO_PAGE_SLOW, it) && compatible(FunctionType.AUTO_PAGE_NORMAL, it)) {
                            autoFlip = msg.status
                        }
                    }
                }

                AUTO_TYPE.enum_SMART_SAVE -> {
                    isSmartSave = msg.status == 1
                }

                else -> {}
            }
        }

        // Every lap message updates its type's value, but only a status-1 message changes the
        // selected lapType.
        lapSettingResult?.forEach { msg ->
            if (msg.status == 1) {
                lapType = msg.lapType
            }
            when (msg.lapType) {
                LAP_TYPE.LAP_TYPE_DISTANCE -> {
                    lapDistance = msg.value
                }

                LAP_TYPE.LAP_TYPE_TIME -> {
                    lapTime = msg.value
                }

                else -> {}
            }
        }

        filterSetResult?.forEach { msg ->
            when (msg.dataType) {
                // Status 0 means zeros are excluded, so the filter flag is the inverse of the
                // status.
                DATA_TYPE.enum_DATA_TYPE_PWR_WITH_ZERO -> isFilterPowerZero = msg.status == 0
                DATA_TYPE.enum_DATA_TYPE_CAD_WITH_ZERO -> isFilterCadenceZero = msg.status == 0
                else -> {}
            }
        }
    }

    /**
     * Only the KEY1 entry is used; other keys are ignored.
     */
    private suspend fun readKeySetting() {
        keySetResult = runCatching {
            currBleManagerHandler
                ?.manager
                ?.readKeySetting()
                ?.await()
                ?.toMutableList()
        }.getOrNull()

        keySetResult?.forEach { msg ->
            when (msg.keyType) {
                KEY_TYPE.enum_KEY1 -> {
                    keyFunctionType = msg.keyFunctionType
                }
                else -> {}
            }
        }
    }


    /**
     * Builds the outgoing messages on the calling thread from the current state, then sends them
     * in a coroutine. Each kept message is copied through its builder, so untouched fields keep
     * their device values.
     */
    fun writeAutomaticSetting() {
        val writeAutomaticSetting = autoSettingResult?.map { msg ->
            msg.toBuilder().apply {
                LogUtils.d("autoType write = ${msg.autoType.name}")
                // Inside apply, autoType is the builder's field, i.e. the type of the message
                // being copied.
                when (autoType) {
                    AUTO_TYPE.enum_PAUSE -> {
                        status = if (isAutoPause) 1 else 0
                        // param1 is written only when pause is on; otherwise the device's original
                        // param1 is sent back unchanged.
                        if (isAutoPause) param1 = autoPauseValue.setComputerSpeedWithCeil().toInt()
                    }

                    AUTO_TYPE.enum_SLEEP -> {
                        status = if (isAutoSleep) 1 else 0
                    }

                    AUTO_TYPE.enum_POWER_OFF -> {
                        status = if (isAutoShutdown) 1 else 0
                    }

                    AUTO_TYPE.enum_POWER_SAVE -> {
                        status = autoSavePower
                    }

                    AUTO_TYPE.enum_MOTION_CHECK -> {
                        status = if (isAutoMotionDetect) 1 else 0
                    }

                    AUTO_TYPE.enum_HOME_PAGE_BACK -> {
                        currBleManagerHandler?.let {
                            if (!compatible(FunctionType.AUTO_PAGE_SLOW, it) && !compatible(FunctionType.AUTO_PAGE_NORMAL, it)) {
                                LogUtils.d("自动回到主页 -> autoFlip = $autoFlip")
                                // Mirrors the read mapping in reverse: autoFlip 0 sends
                                // PAGE_AUTO_STATUS_OFF, anything else sends 1.
                                status = if (autoFlip == 0) PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_OFF.number
                                else 1
                            }
                        }
                    }

                    AUTO_TYPE.enum_RECORD_START -> {
                        status = autoStartState
                        // Here status already equals autoStartState, so param1 is converted only
                        // for an enabled auto start.
                        if (status != 0) param1 = autoStartValue.setComputerSpeedWithCeil().toInt()
                    }

                    AUTO_TYPE.enum_PAGE_AUTO -> {
                        currBleManagerHandler?.let {
                            if (compatible(FunctionType.AUTO_PAGE_SLOW, it) && compatible(FunctionType.AUTO_PAGE_NORMAL, it)) {
                                status = autoFlip
                            }
                        }
                    }

                    AUTO_TYPE.enum_SMART_SAVE -> {
                        status = if (isSmartSave) 1 else 0
                    }

                    else -> {}
                }
            }.build()
        }

        val writeLaps = lapSettingResult?.map { msg ->
            msg.toBuilder().apply {
                // The explicit receiver matters: a bare lapType here would resolve to the
                // builder's field. For example, with DISTANCE selected, the distance message gets
                // status 1 and the time message gets 0.
                status = if (this@AutoSettingViewModel.lapType == msg.lapType) 1 else 0
                // This lapType is the message's own type, so each message carries its own value:
                // lapDistance for the distance entry, lapTime for the time entry.
                when (lapType) {
                    LAP_TYPE.LAP_TYPE_DISTANCE -> {
                        value = lapDistance
                    }

                    LAP_TYPE.LAP_TYPE_TIME -> {
                        value = lapTime
                    }

                    else -> {}
                }
            }.build()
        }

        // The two writes run one after another. A failure is shown as a save-failed toast (leaving
        // the screen is not one), and the lap write is still attempted if the automatic write fails.
        viewModelScope.launch {
            // A null list means the group was never read, so nothing is sent for it.
            writeAutomaticSetting?.let {
                runCatching {
                    currBleManagerHandler?.manager
                        ?.writeAutomaticSetting(it.toTypedArray(), curOperateMode = currBleManagerHandler?.rideModel?.modeIndex)
                        ?.await()
                }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
            }

            writeLaps?.let {
                runCatching {
                    currBleManagerHandler?.manager
                        ?.writeLapConfig(it.toTypedArray(), curOperateMode = currBleManagerHandler?.rideModel?.modeIndex)
                        ?.await()
                }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
            }
        }
    }
}
