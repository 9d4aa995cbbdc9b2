/*
 * Holds the on/off state of a Bluetooth light's smart-config options as Compose state, reads them
 * from the device once, and writes single changes back. On creation a coroutine reads the device's
 * config list, copies each entry into its matching field, and keeps the list so isSupport can tell
 * which options the device reports. Each setter builds one blt_smt_cfg message, sends it through
 * setSmartConfig, and changes its field only when the device answers true. The inherited
 * isRequesting flag is posted true before the first read and before each write, and false after
 * it, so a loading dialog can track every request.
 */
package com.melnevel.globalapp.devicemodule.light.function_config

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_CONFIG_SUP
import com.melnevel.blelib.bean.PeripheralLightApp.BLT_SMT_CFG_STATUS
import com.melnevel.blelib.bean.PeripheralLightApp.blt_smt_cfg
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FunctionConfigViewModel : BaseViewModel() {
    //设备互联(同步开关) 0 off 1 on
    var deviceSyncSwitchState by mutableStateOf(false)

    //自动开启大灯 0 off 1 on
    var autoLightSwitchState by mutableStateOf(false)

    //车灯妙招 0 off 1 on
    var lumenVarySwitchState by mutableStateOf(false)

    //休眠模式 休眠 0 off 1 on_低功耗 2 on_深度休眠
    var autoSleepSwitchState by mutableStateOf<PeripheralLightApp.BLT_SMT_CFG_STATUS?>(null)

    //休眠等待时间，单位0.1分钟
    var sleepWaitTimeState by mutableStateOf(30L)

    //自动低功耗 0 off 1 on
    var autoLowSwitchState by mutableStateOf(false)

    //自动低功耗触发时长  单位秒
    var autoLowTimeLength by mutableStateOf(-1L)

    //低电量模式 0 off 1 on
    var lowPowerModeSwitchState by mutableStateOf(false)

    //组队交互 0 off 1 on
    var teamFreqSwitchState by mutableStateOf(false)

    //雷达联动 0 off 1 on
    var radarSwitchState by mutableStateOf(false)

    //设备支持的配置
    var functionListState by mutableStateOf<List<blt_smt_cfg>?>(null)


    /**
     * Returns false while functionListState is null, which covers the time before the first read
     * ends and a read that failed. Otherwise it returns true only if some entry's config equals
     * the given value; for example, a list holding BLCS_RADAR and BLCS_AUTO_LIGHT gives true for
     * BLCS_RADAR and false for BLCS_TEAM_RIDE.
     */
    fun isSupport(function: BLE_LIGHT_CONFIG_SUP): Boolean {
        return functionListState?.map { it.config }?.contains(function) ?: false
    }

    /**
     * readSmartConfig wraps the device call in runCatching, so a thrown error still reaches the
     * line that posts false and does not leave the loading dialog up.
     */
    init {
        viewModelScope.launch {
            //需要加载弹框
            isRequesting.postValue(true)
            readSmartConfig()
            isRequesting.postValue(false)
        }
    }

    private suspend fun readSmartConfig() {
        val result = runCatching {
            // If the handler, manager or delegate is null, the safe-call chain yields null without
            // throwing. The result then counts as success with a null value, so the loop is
            // skipped and functionListState stays null.
            currBleManagerHandler?.manager?.accessoriesLight2Delegate?.readSmartConfig()
                ?.retry(0)?.await()
        }
        result.onSuccess {
            // Each entry overwrites only the field for its own config. Fields whose config is
            // absent from the list keep their defaults: false, null for sleep, 30 for the wait
            // time and -1 for the low-power time.
            it?.forEach { readConfig ->
                LogUtils.d("读取灯配置 readConfig = $readConfig")
                when (readConfig.config) {
                    // The field is true only when the status is BSCS_CFG_ON; any other status
                    // reads as off.
                    BLE_LIGHT_CONFIG_SUP.BLCS_SYNC_OFF -> {
                        //设备互联 1表示开启同步
                        deviceSyncSwitchState = readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LIGHT -> {
                        autoLightSwitchState = readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_LUMEN_VARY -> {
                        lumenVarySwitchState = readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_SLEEP -> {
                        // The full status is kept rather than a boolean, because sleep has more
                        // than two modes. The wait time is stored as the device reports it, in
                        // 0.1-minute units, so the default of 30 means 3 minutes.
                        autoSleepSwitchState = readConfig.status
                        sleepWaitTimeState = readConfig.userData.data
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LOW -> {
                        autoLowSwitchState = readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                        // The trigger time is kept in seconds as the device reports it, replacing
                        // the -1 default.
                        autoLowTimeLength = readConfig.userData.data
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LOWBAT -> {
                        LogUtils.d("读取灯配置 config = ${readConfig.config}")
                        lowPowerModeSwitchState =
                            readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_TEAM_RIDE -> {
                        teamFreqSwitchState = readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                    }

                    BLE_LIGHT_CONFIG_SUP.BLCS_RADAR -> {
                        radarSwitchState = readConfig.status == BLT_SMT_CFG_STATUS.BSCS_CFG_ON
                    }


                    else -> {
                        LogUtils.d("读取灯配置 config = ${readConfig.config}")
                    }
                }

            }

            // The list is stored after the loop, so isSupport reflects exactly what the device
            // returned.
            functionListState = it

        }
            .onFailure {
                // A failed read is only logged. Every state field keeps its default and
                // functionListState stays null.
                LogUtils.d("读取灯配置 onFailure = $it")
            }

    }

    /**
     * Builds a cold flow that sends nothing until it is collected. It then emits one value: the
     * device's Boolean reply, or null when the call threw or the handler chain was null. Callers
     * treat only true as success.
     */
    private fun setSmartConfig(smartConfig: blt_smt_cfg): Flow<Boolean?> = flow {
        val result = runCatching {
            currBleManagerHandler?.manager?.accessoriesLight2Delegate?.setSmartConfig(
                smartConfig
            )?.retry(0)?.await()
        }
        result.onSuccess {
            LogUtils.d("设置灯配置 onSuccess = $it")
        }
            .onFailure { LogUtils.d("设置灯配置 onFailure = $it") }
        // getOrNull turns a failure into null, so collectors never see the exception.
        emit(
            result.getOrNull()
        )
    }

    //设备交互
    fun setDeviceSyncSwitch(isOpen: Boolean) {
        LogUtils.d("setDeviceSyncSwitch value $isOpen")
        viewModelScope.launch {
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_SYNC_OFF)
                .setStatus(
                    if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                )
                .build()
            // onStart posts true before the request runs. onCompletion posts false after the
            // single emit, and also on error or cancellation. Together they bracket each write
            // with the loading flag.
            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    // The switch state changes only on a confirmed true. On false or null it keeps
                    // its old value, so the UI shows the device's unchanged setting.
                    if (it == true) {
                        deviceSyncSwitchState = isOpen
                    }
                }
        }


    }

    //自动开启大灯
    fun setAutoLightSwitch(isOpen: Boolean) {
        LogUtils.d("setAutoLightSwitch value $isOpen")
        viewModelScope.launch {
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LIGHT)
                .setStatus(
                    if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                )
                .build()
            // Same pattern as the sync switch: send one config and update the state only on a true
            // reply.
            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    if (it == true) {
                        autoLightSwitchState = isOpen
                    }
                }
        }
    }

    //车灯妙招  自动变亮度
    fun setLumenVarySwitch(isOpen: Boolean) {
        LogUtils.d("setLumenVarySwitch value $isOpen")
        viewModelScope.launch {
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_LUMEN_VARY)
                .setStatus(
                    if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                )
                .build()
            // Same send-then-confirm pattern, applied to BLCS_LUMEN_VARY.
            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    if (it == true) {
                        lumenVarySwitchState = isOpen
                    }
                }
        }
    }

    //自动休眠
    fun setAutoSleepSwitch(flag: BLT_SMT_CFG_STATUS) {
        LogUtils.d("setAutoSleepSwitch value $flag")
        viewModelScope.launch {

            // The current sleepWaitTimeState goes out as user data with the new status. This means
            // the wait time read from the device, or the default 30, is written back unchanged
            // alongside the chosen sleep mode.
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_SLEEP)
                .setStatus(flag)
                .setUserData(
                    blt_smt_cfg.cfg_user_data.newBuilder()
                        .setData(sleepWaitTimeState)//单位0.1分钟
                        .build()
                )
                .build()

            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    if (it == true) {
                        // The whole status value is stored, so any of the sleep modes can be shown
                        // after a confirmed write.
                        autoSleepSwitchState = flag
                    }
                }
        }
    }

    //自动低功耗
    fun setAutoLowSwitch(isOpen: Boolean, time: Long) {
        LogUtils.d("setAutoLowSwitch value $isOpen time $time")
        viewModelScope.launch {

            // The time parameter is sent in seconds together with the on/off status.
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LOW)
                .setStatus(if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF)
                .setUserData(
                    blt_smt_cfg.cfg_user_data.newBuilder()
                        .setData(time)//单位秒
                )
                .build()

            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    if (it == true) {
                        // Both fields are updated together and only on success, so the shown time
                        // always matches a value the device accepted.
                        autoLowSwitchState = isOpen
                        autoLowTimeLength = time
                    }
                }
        }
    }

    //低电量模式
    fun setLowPowerModeSwitch(isOpen: Boolean) {
        LogUtils.d("setLowPowerModeSwitch value $isOpen")
        viewModelScope.launch {

            // This message carries no user data, unlike the sleep and auto-low settings; only the
            // status is sent.
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_AUTO_LOWBAT)
                .setStatus(
                    if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                )
                .build()

            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    // On a false or null reply, lowPowerModeSwitchState keeps its previous value.
                    if (it == true) {
                        lowPowerModeSwitchState = isOpen
                    }
                }

        }
    }

    //组队交互
    fun setTeamFreqSwitch(isOpen: Boolean) {
        LogUtils.d("setTeamFreqSwitch value $isOpen")
        viewModelScope.launch {

            // Same send-then-confirm pattern, applied to BLCS_TEAM_RIDE.
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_TEAM_RIDE)
                .setStatus(
                    if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                )
                .build()

            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    if (it == true) {
                        teamFreqSwitchState = isOpen
                    }
                }
        }
    }

    //雷达联动
    fun setRadarSwitch(isOpen: Boolean) {
        LogUtils.d("setRadarSwitch value $isOpen")
        viewModelScope.launch {
            // Same pattern again: one status-only config, with radarSwitchState changed only after
            // the device returns true.
            val smartConfig = blt_smt_cfg.newBuilder()
                .setConfig(BLE_LIGHT_CONFIG_SUP.BLCS_RADAR)
                .setStatus(
                    if (isOpen) BLT_SMT_CFG_STATUS.BSCS_CFG_ON else BLT_SMT_CFG_STATUS.BSCS_CFG_OFF
                )
                .build()
            setSmartConfig(smartConfig)
                .onStart {
                    isRequesting.postValue(true)
                }
                .onCompletion {
                    isRequesting.postValue(false)
                }
                .collectLatest {
                    if (it == true) {
                        radarSwitchState = isOpen
                    }
                }
        }
    }
}
