/*
 * Holds the light's automatic settings as Compose state and keeps them in step with the connected
 * light over BLE. On creation it reads the whole auto-config message once and copies each field
 * into state, using defaults for anything missing. Each setter builds a complete config message
 * from the current state with only its own field replaced. It writes the message through
 * setConfig, then checks the shared lastSetConfigOk flag to decide whether to commit the new value
 * to state. isRequesting is raised around every read and write.
 */
package com.melnevel.globalapp.main.fragment.management.light

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralLight.AUTO_CONFIG_TYPE
import com.melnevel.blelib.bean.PeripheralLight.auto_low_cfg
import com.melnevel.blelib.bean.PeripheralLight.auto_pwr_cfg
import com.melnevel.blelib.bean.PeripheralLight.peripheral_auto_config_message
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 灯其他设置 视图模型类
 */
class LightOtherSettingsViewModel : BaseViewModel() {

    var isPlaceHolder by mutableStateOf(true)

    /**  刹车提示  */
    var brakeWarningState by mutableStateOf(false)

    /**  组队频率  */
    var teamFrequencyState by mutableStateOf(false)

    /**  同步关机  */
    var syncShutdownState by mutableStateOf(false)

    /**  自动休眠感应  */
    var autoSleepState by mutableStateOf(AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_INVALID)
    /**
     * Defaults to 30 until the light reports sleepCnt; writes send it truncated to an Int, so a
     * value of 45.7 goes out as 45.
     */
    var sleepWaitTimeState by mutableStateOf(30f)

    /**  自动开关灯(光线感应)  */
    var lightSenseState by mutableStateOf(AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_INVALID)

    /**  静止低亮  */
    var standbyLowLightState by mutableStateOf<Boolean?>(null)
    /**
     * Sent as the autoLow timeOut, truncated to an Int, only by setStandbyLowLight; readConfig
     * overwrites it only when the light reports autoLow.
     */
    var standbyLowLightWaitTimeState by mutableStateOf(30f)

    /**  低电量模式开关  */
    var lowPowerModeSwitchState by mutableStateOf<Boolean?>(null)


    private var firstReadData = true

    /**  最近一次设置灯配置是否成功  */
    private var lastSetConfigOk = false

    /**
     * Starts the read as soon as the view model is created, so the state fields show their
     * defaults until the launched read completes.
     */
    init {
        // 读取灯配置
        viewModelScope.launch {
            isRequesting.postValue(true)
            readConfig()
            // Keeps isRequesting true for 20 ms more after readConfig returns, before the
            // first-read flag is cleared.
            delay(20)
            firstReadData = false
            isRequesting.postValue(false)
        }
    }

    /**
     * 读取灯配置
     */
    private suspend fun readConfig(){
        // With no handler, manager or delegate, the safe-call chain yields null without awaiting.
        // That still lands in onSuccess with it == null, which resets every field below to its
        // default.
        runCatching {
            currBleManagerHandler?.manager?.accessoriesLightDelegate?.readAutoConfigMessage()?.await()
        }.onSuccess {
            LogUtils.d("读取灯配置 readConfig = $it")
            syncShutdownState = it?.syncOff ?: false
            brakeWarningState = it?.brakeSwtich ?: false
            teamFrequencyState = it?.teamRide ?: false
            autoSleepState = it?.autoSleep ?: AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_INVALID
            // sleepCnt arrives as an integer, so 60 becomes 60f; a null message falls back to 30f.
            sleepWaitTimeState = it?.sleepCnt?.toFloat() ?: 30f
            lightSenseState = it?.autoLight ?: AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_INVALID
            // The optional sub-configs are copied only when present. If the light omits autoLow,
            // standbyLowLightState and its wait time keep their previous values, which are null
            // and 30 at first.
            if (it?.hasAutoLow() == true){
                standbyLowLightState = it.autoLow.status
                standbyLowLightWaitTimeState = it.autoLow.timeOut.toFloat()
                LogUtils.d("静止低亮 lowLightState = $standbyLowLightState")
            }
            // Likewise, lowPowerModeSwitchState stays null unless the light reports autoPwr.
            if (it?.hasAutoPwr() == true){
                lowPowerModeSwitchState = it.autoPwr.status
                LogUtils.d("低电量模式开关 lowPowerModeSwitchState = $lowPowerModeSwitchState")
            }
        }.onFailure {
            // A failed read leaves every state field as it was; the error is only logged.
            LogUtils.d("读取灯配置 onFailure = $it")
        }
    }

    /**
     * 设置灯配置
     */
    private suspend fun setConfig(autoConfig: peripheral_auto_config_message){
        // Raises isRequesting before the write and lowers it after either outcome, because
        // runCatching stops exceptions from skipping the final post.
        isRequesting.postValue(true)
        runCatching {
            currBleManagerHandler?.manager?.accessoriesLightDelegate?.setAutoConfigMessage(autoConfig)?.await()
        }.onSuccess {
            // Only an explicit true counts as success; a false result, or a null from a missing
            // handler, leaves lastSetConfigOk false. Callers read this flag right after setConfig
            // returns, in the same coroutine.
            lastSetConfigOk = it == true
            LogUtils.d("设置灯配置 onSuccess = $it")
        }.onFailure {
            lastSetConfigOk = false
            LogUtils.d("设置灯配置 onFailure = $it")
        }
        isRequesting.postValue(false)
    }

    /**  是否是前灯  */
    fun isFrontLight(): Boolean = currBleManagerHandler?.deviceInfo?.isFrontLight() ?: false

    /**  是否是休眠自主感应  */
    fun isSleepAutonomousSensing(type: AUTO_CONFIG_TYPE) = type == AUTO_CONFIG_TYPE.enum_AUTO_CONFIG_SELF

    /**  是否是TL30  */
    fun isTL30() = DeviceConstant.isTL30(currBleManagerHandler?.deviceInfo?.deviceName)

    /**  设置自动休眠  */
    fun setAutoSleep(type: AUTO_CONFIG_TYPE){
        // Every setter sends the full set of common fields taken from current state, replacing
        // only its own. The autoLow and autoPwr sub-configs are added only by setStandbyLowLight
        // and setLowPowerMode respectively.
        viewModelScope.launch {
            // The new type goes into the message, but autoSleepState keeps its old value until the
            // write is confirmed, so the UI keeps showing the previous choice on failure.
            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(syncShutdownState)
                    .setBrakeSwtich(brakeWarningState)
                    .setTeamRide(teamFrequencyState)
                    .setAutoSleep(type)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(lightSenseState)
                    .build()
            setConfig(config)
            // setConfig catches and logs failures, so this state takes the new value only when
            // the write reached the light.
            if (lastSetConfigOk) autoSleepState = type
        }
    }

    /**  刹车开关 提示  */
    fun setBrakeWarning(isOpen: Boolean){
        viewModelScope.launch {

            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(syncShutdownState)
                    .setBrakeSwtich(isOpen)
                    .setTeamRide(teamFrequencyState)
                    .setAutoSleep(autoSleepState)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(lightSenseState)
                    .build()

            setConfig(config)
            // Same confirm-then-commit rule: a failed write leaves the switch where it was.
            if (lastSetConfigOk) brakeWarningState = isOpen
        }
    }

    /**  光线感应开关  */
    fun setLightSense(type: AUTO_CONFIG_TYPE){
        viewModelScope.launch {

            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(syncShutdownState)
                    .setBrakeSwtich(brakeWarningState)
                    .setTeamRide(teamFrequencyState)
                    .setAutoSleep(autoSleepState)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(type)
                    .build()

            setConfig(config)
            if (lastSetConfigOk) lightSenseState = type
        }
    }

    /**  低电量模式开关  */
    fun setLowPowerMode(isOpen: Boolean){
        viewModelScope.launch {
            // auto_pwr_cfg carries only the status here; readConfig reads the same status back
            // into lowPowerModeSwitchState.
            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(syncShutdownState)
                    .setBrakeSwtich(brakeWarningState)
                    .setTeamRide(teamFrequencyState)
                    .setAutoSleep(autoSleepState)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(lightSenseState)
                    .setAutoPwr(
                            auto_pwr_cfg.newBuilder()
                                .setStatus(isOpen)
                                .build()
                    )
                    .build()

            setConfig(config)
            if (lastSetConfigOk) lowPowerModeSwitchState = isOpen
        }
    }

    /**  静止低亮  */
    fun setStandbyLowLight(isOpen: Boolean){
        viewModelScope.launch {
            // The wait time comes from the current standbyLowLightWaitTimeState and is sent with
            // the new status; for example, 30f goes out as timeOut 30.
            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(syncShutdownState)
                    .setBrakeSwtich(brakeWarningState)
                    .setTeamRide(teamFrequencyState)
                    .setAutoSleep(autoSleepState)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(lightSenseState)
                    .setAutoLow(
                            auto_low_cfg.newBuilder()
                                .setStatus(isOpen)
                                .setTimeOut(standbyLowLightWaitTimeState.toInt())
                                .build()
                    )
                    .build()

            setConfig(config)
            // Only the status is committed; this call does not change the wait time state.
            if (lastSetConfigOk) standbyLowLightState = isOpen
        }
    }

    /**  同步关机  */
    fun setSyncShutdown(isOpen: Boolean){
        viewModelScope.launch {
            // setSyncOff takes the requested value, while every other common field comes from
            // state.
            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(isOpen)
                    .setBrakeSwtich(brakeWarningState)
                    .setTeamRide(teamFrequencyState)
                    .setAutoSleep(autoSleepState)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(lightSenseState)
                    .build()

            setConfig(config)

            if (lastSetConfigOk) syncShutdownState = isOpen
        }
    }

    /**  组队频率  */
    fun setTeamFrequency(isOpen: Boolean){
        // Follows the same pattern with teamRide replaced; teamFrequencyState changes only after a
        // confirmed write.
        viewModelScope.launch {
            val config = peripheral_auto_config_message.newBuilder()
                    .setSyncOff(syncShutdownState)
                    .setBrakeSwtich(brakeWarningState)
                    .setTeamRide(isOpen)
                    .setAutoSleep(autoSleepState)
                    .setSleepCnt(sleepWaitTimeState.toInt())
                    .setAutoLight(lightSenseState)
                    .build()

            setConfig(config)
            if (lastSetConfigOk) teamFrequencyState = isOpen
        }
    }
}
