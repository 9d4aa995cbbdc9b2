/*
 * Holds the light-mode screen state as Compose state and a StateFlow, and talks to the device
 * through the light delegate over BLE. On creation it reads the current mode and then the full
 * mode list in one coroutine. Enabling, disabling and switching a mode go straight to the device
 * and update local state only on a true result. Custom-mode editing needs an order: set
 * modifyCustomMode, call readCustomModeConfig to load the config, then each setter patches the
 * local copy at once and sends only the changed value.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_arg
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_cfg
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_modify
import com.melnevel.blelib.bean.PeripheralLightApp.blt_mode_enable
import com.melnevel.blelib.bean.PeripheralLightApp.blt_mode_sup
import com.melnevel.blelib.bean.PeripheralLightApp.blt_spe_lightness
import com.melnevel.blelib.devicemanager.AccessoriesLight2Delegate
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.LightModeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LightModeViewModel : BaseViewModel() {
    /**
     * Starts from the "user" preferences under the key userId + "light_tips_flag", defaulting to
     * false; setTipsFlag writes true under the same key.
     */
    var showTips by mutableStateOf(
        Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean(
            UserIdentity().userId.toString() + "light_tips_flag", false
        )
    )
    /**
     * Stays null until readAllLightMode succeeds, and is set back to null when the delegate chain
     * yields nothing.
     */
    var lightModeList by mutableStateOf<List<blt_mode_sup>?>(null)
    var currentLightMode by mutableStateOf<BLE_LIGHT_MODE?>(null)
    /**
     * Must be set by the caller before readCustomModeConfig; while it is null, reading does
     * nothing and setCustomModeConfig returns early.
     */
    var modifyCustomMode:BLE_LIGHT_MODE? = null

    /**
     * Both reads run in order in one coroutine and catch their own failures, so isRequesting
     * always goes back to false after them.
     */
    init {
        viewModelScope.launch {
            isRequesting.postValue(true)
            readCurrentLightMode()
            readAllLightMode()
            isRequesting.postValue(false)
        }
    }

    /**
     * On a true result the whole list is read again so the enable flags come from the device, and
     * LightModeManager is told a mode changed; false or null is only logged.
     */
    fun enableOrDisableLightMode(flag: Boolean, lightMode: BLE_LIGHT_MODE) {
        viewModelScope.launch{
            isRequesting.postValue(true)
            runCatching {
                // Any null link in this chain makes the result null, which the check below treats
                // like a failure.
                currBleManagerHandler?.manager?.accessoriesLight2Delegate?.enableOrDisableLightMode(blt_mode_enable.newBuilder().setMode(lightMode).setEnable(flag).build())?.retry(0)?.await()
            }.onSuccess {
                if (it == true) {
                    readAllLightMode()
                    LightModeManager.updateLightModeCloseOrModify(true)
                }
                LogUtils.d("禁用或者开启开关 success = $it")
            }.onFailure {
                LogUtils.d("禁用或者开启开关 onFailure = $it")
            }
            isRequesting.postValue(false)

        }
    }

    private val _customModeConfigState = MutableStateFlow<blt_cus_mode_arg?>(null)
    val customModeConfigState = _customModeConfigState.asStateFlow()
    /**
     * The old config is cleared first so a previous mode's values are not shown; with no
     * modifyCustomMode the state stays null and nothing is sent.
     */
    fun readCustomModeConfig() {
        clearCustomModeConfig()
        val blmCustomizeMode = modifyCustomMode ?: return
        LogUtils.d("自定义模式配置参数->读取 blmCustomizeMode = $blmCustomizeMode")
        viewModelScope.launch{
            isRequesting.postValue(true)
            runCatching {
                lightManager?.readCustomModeConfig(blmCustomizeMode)?.retry(0)?.await()
            }.onSuccess {
                // A null result from a missing lightManager is stored as well, and a failure
                // leaves the state cleared.
                _customModeConfigState.value = it
                LogUtils.d("自定义模式配置参数->读取 isSuccessful = $it")
            }.onFailure {
                it.printStackTrace()
            }
            isRequesting.postValue(false)
        }
    }

    private fun clearCustomModeConfig() {
        _customModeConfigState.value = null
    }

    /**
     * Sends a modify message for the selected subtype of modifyCustomMode, and only when the
     * device is ready and a config is loaded. It does not touch isRequesting, and a failed send is
     * only logged; the local state the setters already changed stays as it is.
     */
    private fun setCustomModeConfig(
        lightingTimePercent: blt_cus_mode_modify.lighten_ratio? = null,
        flashCycle: blt_cus_mode_modify.filcker_cycle? = null,
        lightness: blt_cus_mode_modify.blt_light_value? = null
    ) {
        if (currBleManagerHandler?.getManager()?.isReady != true) {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_connect_the_device_first))
            return
        }
        val selectedMode = _customModeConfigState.value?.selected
        // Copied to a local val so the mutable property can be smart-cast after the null check.
        val modifyCustomMode = modifyCustomMode
        if (selectedMode == null || modifyCustomMode == null) return
        LogUtils.d("自定义模式配置参数->设置 \nblmCustomizeMode = $modifyCustomMode, \nselectedMode = $selectedMode,\nlightingTimePercent = $lightingTimePercent,\nflashCycle = $flashCycle,\nlightness = $lightness")
        viewModelScope.launch {
            runCatching {
                // Only the parameters that were passed in are sent to the device
                val builder = blt_cus_mode_modify.newBuilder().setMode(modifyCustomMode).setSubtype(selectedMode)
                lightingTimePercent?.let { builder.setRatio(it) }
                flashCycle?.let { builder.setCycle(it) }
                lightness?.let { builder.setValue(it) }
                val modifyModeConfig = builder.build()
                lightManager?.setCustomModeConfig(modifyModeConfig)?.retry(0)?.await()
            }.onSuccess {
                LogUtils.e("设置自定义模式配置参数 isSuccessful = $it")
                LightModeManager.updateLightModeCloseOrModify(true)
            }.onFailure {
                LogUtils.e("设置自定义模式配置参数 Failure = ${it.message}")
            }

        }
    }

    /**
     * Replaces the cycle only on the entry whose subtype equals the selected one, and keeps the
     * other entries. With no config loaded the update keeps null and the send below returns early.
     */
    fun setCycle(cycle:Int) {
        _customModeConfigState.update { current ->
            current?.run {
                blt_cus_mode_arg.newBuilder().setMode(mode).setSelected(selected)
                    .addAllCusMode(current.cusModeList.map { curr ->
                        if (current.selected == curr.subtype) {
                            curr.toBuilder().setSpeCycle(
                                blt_cus_mode_cfg.spe_flicker_cycle.newBuilder()
                                    .setCycle(cycle).build()
                            ).build()
                        } else {
                            curr
                        }
                    }).build()
            }
        }
        setCustomModeConfig(flashCycle = blt_cus_mode_modify.filcker_cycle.newBuilder().setCycle(cycle).build())
    }

    /**
     * Works like setCycle, but replaces the lighten ratio of the selected entry.
     */
    fun setLightingTime(lightingTimePercent:Int) {
        _customModeConfigState.update { current ->
            current?.run {
                blt_cus_mode_arg.newBuilder().setMode(mode).setSelected(selected)
                    .addAllCusMode(current.cusModeList.map { curr ->
                        if (current.selected == curr.subtype) {
                            curr.toBuilder().setSpeRatio(
                                blt_cus_mode_cfg.spe_lighten_ratio.newBuilder()
                                    .setRatio(lightingTimePercent).build()
                            ).build()
                        } else {
                            curr
                        }
                    }).build()
            }

        }
        setCustomModeConfig(lightingTimePercent = blt_cus_mode_modify.lighten_ratio.newBuilder()
            .setRatio(lightingTimePercent).build())
    }

    /**
     * Rebuilds the selected entry from its subtype, cycle, ratio and lightness list, changing the
     * pct only where lightNum matches. For example, a list [(1,50),(2,80)] with setLightness(2,30)
     * becomes [(1,50),(2,30)]. If no lightNum matches, the local list stays the same, but the
     * value is still sent.
     */
    fun setLightness(lightNum:Int, lightness:Int) {
        _customModeConfigState.update { current ->
            current?.run {
                blt_cus_mode_arg.newBuilder().setMode(mode).setSelected(selected)
                    .addAllCusMode(current.cusModeList.map { cusModeCfg ->
                        if (current.selected == cusModeCfg.subtype) {
                            blt_cus_mode_cfg.newBuilder()
                                .setSubtype(cusModeCfg.subtype)
                                .setSpeCycle(cusModeCfg.speCycle)
                                .setSpeRatio(cusModeCfg.speRatio)
                                .addAllLightnessMap(cusModeCfg.lightnessMapList.map { map ->
                                    if (map.lightNum == lightNum) {
                                        blt_spe_lightness.newBuilder()
                                            .setPct(lightness)
                                            .setLightNum(lightNum)
                                            .build()
                                    } else {
                                        map
                                    }
                                })
                                .build()
                        } else {
                            cusModeCfg
                        }
                    }).build()
            }
        }
        setCustomModeConfig(lightness = blt_cus_mode_modify.blt_light_value.newBuilder()
            .setLightNum(lightNum).setPct(lightness).build())
    }

    /**
     * Changes only the selected subtype and keeps every entry; the send then carries just the mode
     * and the new subtype, with no optional values.
     */
    fun setMode(selectedMode: BLE_LIGHT_CUSTOM_SUBTYPE) {
        _customModeConfigState.update { current ->
            current?.run { blt_cus_mode_arg.newBuilder().setMode(mode).setSelected(selectedMode).addAllCusMode(current.cusModeList).build() }
        }
        setCustomModeConfig()
    }

    /**
     * apply() writes to disk later, but the in-memory preferences change at once, so the read
     * below already gives true.
     */
    fun setTipsFlag() {
        Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).edit().apply {
            putBoolean(UserIdentity().userId.toString() + "light_tips_flag", true)
        }.apply()
        showTips = Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean(
            UserIdentity().userId.toString() + "light_tips_flag", false
        )
    }

    /**
     * True only for the three customize modes.
     */
    fun showArrow(lightMode: BLE_LIGHT_MODE): Boolean {
        return lightMode == BLE_LIGHT_MODE.BLM_CUSTOMIZE_1 || lightMode == BLE_LIGHT_MODE.BLM_CUSTOMIZE_2 || lightMode == BLE_LIGHT_MODE.BLM_CUSTOMIZE_3
    }

    /**
     * The new mode is stored locally only when the device returns true; the mode is not read again
     * from the device.
     */
    fun switchLightMode(lightMode: BLE_LIGHT_MODE) {
        viewModelScope.launch {
            isRequesting.postValue(true)
            runCatching {
                currBleManagerHandler?.manager?.accessoriesLight2Delegate?.switchLightMode(lightMode)?.retry(0)?.await()
            }.onSuccess {
                if (it == true) {
                    currentLightMode = lightMode
                }
                LogUtils.d("切换的车灯模式 success = $it")
            }.onFailure {
                LogUtils.d("切换的车灯模式 onFailure = $it")
            }
            isRequesting.postValue(false)
        }
    }

    /**
     * A suspend helper that runs in the caller's coroutine and leaves isRequesting to the caller.
     */
    private suspend fun readAllLightMode() {
        runCatching {
            currBleManagerHandler?.manager?.accessoriesLight2Delegate?.readAllLightMode()?.retry(0)?.await()
        }.onSuccess {
            it?.forEach { curr ->
                LogUtils.d("车灯模式 light mode = $curr  是否启用：${curr.enable}")
            }
            lightModeList = it
        }.onFailure {
            LogUtils.d("车灯模式 onFailure = $it")
        }
    }


    /**
     * Worked out once, on first access; empty when there is no handler or no device info.
     */
    val deviceName by lazy {
        currBleManagerHandler?.getDeviceInfo()?.deviceName ?: ""
    }



    /**
     * Even a null result is stored, so currentLightMode goes back to null when the delegate is
     * missing.
     */
    private suspend fun readCurrentLightMode() {
        runCatching {
            currBleManagerHandler?.manager?.accessoriesLight2Delegate?.readCurrentLightMode()?.retry(0)?.await()
        }.onSuccess {
            currentLightMode = it
            LogUtils.d("当前的车灯模式 success = $it")
        }.onFailure {
            LogUtils.d("当前的车灯模式 onFailure = $it")
        }
    }

    /**
     * Resolved once, on first access. If it is null then, the custom-config read and send stay
     * no-ops, while the other methods look up the delegate on every call.
     */
    val lightManager: AccessoriesLight2Delegate? by lazy {
        currBleManagerHandler?.manager?.accessoriesLight2Delegate
    }
}
