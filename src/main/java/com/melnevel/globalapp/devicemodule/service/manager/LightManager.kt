/*
 * Tracks the radar tail light accessory through the handler's BLE manager. checkRadarMcuBroken
 * reads the radar MCU firmware state and publishes it in a StateFlow pair, and
 * radarMcuBrokenDialogShowed rewrites that pair's first flag. isRadarLightOpen reads the smart
 * light config to see whether radar mode is on.
 */
package com.melnevel.globalapp.devicemodule.service.manager

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.DeviceReturnStatus
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.blelib.ktx.checkRadarMcuIsBroken
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 *  灯光管理器
 */
class LightManager
constructor(private val devBleHandler: DeviceBleManagerHandler) {
    // The first flag starts true, is set true by each check, and is set false by
    // radarMcuBrokenDialogShowed; the second flag is the broken result and starts false.
    private val _isRadarMcuBroken = MutableStateFlow(Pair(true, false))
    val isRadarMcuBroken: StateFlow<Pair<Boolean, Boolean>> = _isRadarMcuBroken.asStateFlow()

    suspend fun checkRadarMcuBroken() {
        try {
            // A null manager turns the whole chain into null, so errorByte can be null.
            val errorByte = devBleHandler.manager?.checkRadarMcuIsBroken()?.retry(3)?.await()
            val isTailBroken =
                errorByte == DeviceReturnStatus.McuFwCorrupted.status
            LogUtils.d("4代配件雷达尾灯雷达mcu固件是否损坏  errorByte:${errorByte}, 是否损坏:$isTailBroken")
            _isRadarMcuBroken.value = Pair(true, isTailBroken)
        } catch (e: Exception) {
            // Failures are only logged, and the state flow keeps its previous pair.
            if (e is CommandError) {
                LogUtils.d("4代配件雷达尾灯雷达mcu固件是否损坏  ${e.errorType}")
            } else {
                LogUtils.d("4代配件雷达尾灯雷达mcu固件是否损坏  ${e.message}")
            }
        }
    }

    suspend fun isRadarLightOpen(): Boolean {
        return try {
            val sets = devBleHandler.manager?.accessoriesLight2Delegate?.readSmartConfig()?.retry(0)?.await()
            // This is true only when a BLCS_RADAR entry has status BSCS_CFG_ON; a null set or a
            // missing radar entry gives false.
            val isOpen = sets?.firstOrNull { it.config == PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_RADAR }?.status == PeripheralLightApp.BLT_SMT_CFG_STATUS.BSCS_CFG_ON
            LogUtils.d("4代配件雷达尾灯是否开启了雷达  $isOpen")
            isOpen
        } catch (e: Exception) {
            // A read failure also returns false, which callers cannot tell apart from radar off.
            false
        }
    }

    fun radarMcuBrokenDialogShowed(isBroken:Boolean){
        _isRadarMcuBroken.value = Pair(false, isBroken)
    }
}
