/*
 * Reads the headlight mode list and the current mode from the BLE light delegate once, in the
 * background, when the view model is created. It exposes the list as a StateFlow, and the current
 * mode and placeholder flag as Compose state. Mode switches are passed to the delegate, and any
 * failure is only logged.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_MODE
import com.melnevel.blelib.devicemanager.AccessoriesLightDelegate
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HeadlightModeSwitchViewModel : BaseViewModel() {

    /**
     * Starts true and is cleared by the initial read only after a non-null mode list has been
     * emitted.
     */
    private val placeHolderState = mutableStateOf(true)

    private val _headlightModeList: MutableStateFlow<List<LightModeInfo>> = MutableStateFlow(arrayListOf())
    val headlightModeList: StateFlow<List<LightModeInfo>> = _headlightModeList.asStateFlow()
    /**
     * Stays PLM_UNSPECIFIED until the device reports its current mode.
     */
    private val currentLightModeState = mutableStateOf(PERIPHERAL_LIGHT_MODE.PLM_UNSPECIFIED)

    fun getCurrentLightMode(): PERIPHERAL_LIGHT_MODE {
        return currentLightModeState.value
    }

    /**
     * Resolved on first access; lazy keeps a null result too, so every BLE call below is then
     * skipped.
     */
    val lightManager: AccessoriesLightDelegate? by lazy {
        currBleManagerHandler?.manager?.accessoriesLightDelegate
    }

    init {
        viewModelScope.launch {
            readLightModeList()
        }
    }

    private suspend fun readLightModeList() {
        try {
            val modeList = lightManager?.readAllLightMode()?.retry(0)?.await()
            // If the delegate or its result is null, the !! below throws, the catch logs it, and
            // the list stays empty with the placeholder on.
            val currentLightMode = lightManager?.readCurrentLightMode()?.retry(0)?.await()
            setCurrentLightMode(currentLightMode!!)
            LogUtils.e("currentLightMode = ${getCurrentLightMode().name}")
            if (modeList != null) {
                _headlightModeList.emit(modeList.map { LightModeInfo(lightMode = it) })
                setPlaceHolder(false)
            }
        } catch (throwable: Throwable) {
            // No retry or error state.
            LogUtils.e("readLightModeList Failure = ${throwable.message}")
        }
    }

    fun setCurrentLightMode(currentLightMode: PERIPHERAL_LIGHT_MODE) {
        currentLightModeState.value = currentLightMode
    }

    fun isPlaceHolder(): Boolean {
        return placeHolderState.value
    }

    fun setPlaceHolder(isPlaceHolder: Boolean) {
        placeHolderState.value = isPlaceHolder
    }

    fun isCustomizeMode(lightMode: PERIPHERAL_LIGHT_MODE): Boolean {
        return lightMode == PERIPHERAL_LIGHT_MODE.PLM_CUSTOMIZE
    }

    /**
     * Does not update the current mode state; callers cannot tell success from a logged failure.
     */
    suspend fun switchLightMode(lightMode: PERIPHERAL_LIGHT_MODE) {
        try {
            lightManager?.switchLightMode(lightMode)?.retry(0)?.await()
            LogUtils.e("switchLightMode Success")
        } catch (throwable: Throwable) {
            LogUtils.e("switchLightMode onFailure ${throwable.message}")
        }
    }
}
