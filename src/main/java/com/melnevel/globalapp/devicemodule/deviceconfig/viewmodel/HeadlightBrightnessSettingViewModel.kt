/*
 * Keeps a light accessory's custom-mode configuration in a StateFlow, reads it from the device
 * when the view model starts, and writes changes back. Each public setter replaces one field by
 * building a fresh config that copies every other field, stores it in the flow, then calls
 * setCustomModeConfig to push that stored value to the device. If the write fails, the config is
 * read back from the device. setMode is handled differently: it sends the mode on its own, then
 * re-reads the whole config.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.devicemanager.AccessoriesLightDelegate
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.LightModeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HeadlightBrightnessSettingViewModel : BaseViewModel() {
    //是否是占位视图
    var isPlaceHolder by mutableStateOf(true)

    /**
     * 是否开启独立调节
     */
    var isOpenIndependentAdjustment by mutableStateOf(false)
    /**
     * 自定义模式配置
     */
    private val _customModeConfigState =
        MutableStateFlow<PeripheralLight.custome_mode_config?>(null)
    /**
     * Stays null until a read succeeds; while it is null, every field setter leaves it null and
     * sends nothing.
     */
    val customModeConfigState: StateFlow<PeripheralLight.custome_mode_config?> = _customModeConfigState.asStateFlow()

    /**
     * 灯光管理者,用于提供各种API调用
     */
    private val lightManager: AccessoriesLightDelegate? by lazy {
        // Resolved once, on first use. If there is no handler or manager at that moment, the
        // cached null makes every device call below a no-op.
        currBleManagerHandler?.manager?.accessoriesLightDelegate
    }

    /**
     * 获取当前自定义模式
     */
    private suspend fun readCustomModeConfig() {
        // When lightManager is null, the chain yields null without throwing, so onSuccess runs and
        // the stored config is reset to null.
        runCatching {
            lightManager?.readCustomModeConfig()
                ?.retry(0)?.await()
        }.onSuccess {
            LogUtils.e("获取当前自定义模式 Success = $it")
            it?.mode
            it?.cycle
            it?.ratio
            it?.mLightness
            it?.pLightness
            // Replaces the whole stored config with the read result, including a null result.
            _customModeConfigState.update { _ -> it }
        }.onFailure {
            LogUtils.e("获取当前自定义模式 Failure = ${it.message}")
        }
    }

    /**
     * 设置自定义模式配置参数
     */
    private fun setCustomModeConfig(){
        // Sends whatever the calling setter has just stored. The config is captured here, so a
        // later update does not change what this coroutine writes.
        _customModeConfigState.value?.let {
            viewModelScope.launch {
                runCatching {
                    lightManager?.setCustomModeConfig(it)
                        ?.retry(0)?.await()
                }.onSuccess {isSuccessful->
                    LogUtils.e("设置自定义模式配置参数 isSuccessful = $isSuccessful")
                    //更新灯组的状态
                    LightModeManager.updateLightModeCloseOrModify(true)
                }.onFailure {exception->
                    LogUtils.e("设置自定义模式配置参数 Failure = ${exception.message}")
                    //读取设备上的实际配置
                    readCustomModeConfig()
                }
            }
        }
    }

    /**
     * 设置灯组模式
     */
    private suspend fun setLightCustomMode(customMode:PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE){
        // Errors are only logged and not rethrown, so callers carry on whether or not the mode was
        // set.
        runCatching {
            lightManager?.setLightCustomMode(customMode)
                ?.retry(0)?.await()
        }.onSuccess {
            LogUtils.e("设置亮灯模式 isSuccessful = $it")
        }.onFailure {
            LogUtils.e("设置亮灯模式 Failure = ${it.message}")
        }
    }

    init {
        viewModelScope.launch {
            readCustomModeConfig()
        }
        // Set right after launching the read, without waiting for it to finish.
        isPlaceHolder = false
    }

    /**
     * 是否属于前灯
     */
    fun isFrontLight(): Boolean {
          // Returns false when there is no handler or no device info.
          return currBleManagerHandler?.deviceInfo?.isFrontLight() ?: false
    }

    /**
     * 是否属于TL30
     */
    fun isTL30(): Boolean {
        return DeviceConstant.isTL30(currBleManagerHandler?.deviceInfo?.deviceName)
    }

    /**
     * 设置中心灯亮度
     */
    fun setCenterLightBrightness(centerLightBrightnessPercent: Int) {
        // update swaps the value atomically. Because of current?.let, a null config stays null.
        _customModeConfigState.update { current ->
            current?.let {config->
                val builder =     PeripheralLight.custome_mode_config.newBuilder()
                    .setMode(config.mode)
                    .setCycle(config.cycle)
                    .setRatio(config.ratio)
                    .setMLightness(centerLightBrightnessPercent)
                    .setPLightness(config.pLightness)
                builder.build()
            }
        }
        setCustomModeConfig()
    }
    /**
     * 设置环形灯亮度
     */
    fun setRingLightBrightness(ringLightBrightnessPercent:Int){
        // Same rebuild as the centre light, but only pLightness takes the new value.
        _customModeConfigState.update { current ->
            current?.let {config->
                val builder =     PeripheralLight.custome_mode_config.newBuilder()
                    .setMode(config.mode)
                    .setCycle(config.cycle)
                    .setRatio(config.ratio)
                    .setMLightness(config.mLightness)
                    .setPLightness(ringLightBrightnessPercent)
                builder.build()
            }
        }
        setCustomModeConfig()
    }
    /**
     * 设置闪烁周期
     */
    fun setCycle(cycle:Int){
        // Only cycle changes; mode, ratio and both lightness values are copied from the current
        // config.
        _customModeConfigState.update { current ->
            current?.let {config->
                val builder =     PeripheralLight.custome_mode_config.newBuilder()
                    .setMode(config.mode)
                    .setCycle(cycle)
                    .setRatio(config.ratio)
                    .setMLightness(config.mLightness)
                    .setPLightness(config.pLightness)
                builder.build()
            }
        }
        setCustomModeConfig()
    }

    /**
     * 设置点亮时间
     */
    fun setLightingTime(lightingTimePercent:Int){
        // The ratio field ends up holding lightingTimePercent, because the second setRatio call
        // overrides the copied value.
        _customModeConfigState.update { current ->
            current?.let {config->
                val builder =     PeripheralLight.custome_mode_config.newBuilder()
                    .setMode(config.mode)
                    .setCycle(config.cycle)
                    .setRatio(config.ratio)
                    .setRatio(lightingTimePercent)
                    .setMLightness(config.mLightness)
                    .setPLightness(config.pLightness)
                builder.build()
            }
        }
        setCustomModeConfig()
    }

    /**
     * 设置亮灯模式
     */
    fun setMode(lightingMode:PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE){
        viewModelScope.launch {
            isRequesting.postValue(true)
            // A failed mode write is swallowed inside setLightCustomMode, so the read below always
            // runs.
            setLightCustomMode(lightingMode)
            //读取以下最新状态
            readCustomModeConfig()
            // Cleared only after both the write and the read have completed.
            isRequesting.postValue(false)
        }
    }
}
