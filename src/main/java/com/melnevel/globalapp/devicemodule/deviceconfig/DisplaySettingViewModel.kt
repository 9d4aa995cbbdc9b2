/*
 * Holds a device's backlight settings as Compose state: on creation it reads them from the current
 * device manager, copies them into observable fields, then clears the placeholder flag. write()
 * rebuilds the last read message with the edited fields and sends it, reading again if sending
 * fails.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class DisplaySettingViewModel : BaseViewModel() {

    /**
     * Stays true until the first read finishes, whether or not it succeeded.
     */
    var isPlaceholder: Boolean by mutableStateOf(true)
    var isNocturnalBacklightOpen: Boolean by mutableStateOf(false)
    var backlightValue: Int by mutableStateOf(0)
    var isAutoBacklight: Boolean by mutableStateOf(false)

    //日间背光亮度
    var diurnalBrightness: Float by mutableStateOf(0f)

    //夜间背光亮度
    var nocturnalBrightness: Float by mutableStateOf(0f)

    /**
     * Last message read from the device; write() starts from it, so while it is null nothing is
     * sent.
     */
    var backlightSettingResult: Config.backlight_msg? = null

    init {
        viewModelScope.launch {
            read()
            isPlaceholder = false
        }
    }

    private suspend fun read() {
        // Any exception or missing handler leaves null here, and the fields keep their earlier
        // values.
        backlightSettingResult = runCatching {
            currBleManagerHandler?.manager?.readDisplaySettings()?.await()
        }.getOrNull()
        backlightSettingResult?.also { result ->
            LogUtils.e("diurnalBrightness = ${result.backlightDayPercent / 100F}")
            isNocturnalBacklightOpen = result.backlightNightOn == 1
            backlightValue = result.backlingTime
            isAutoBacklight = result.backlightAuto == 1
            // Device percent becomes a 0–1 fraction, e.g. 75 becomes 0.75.
            diurnalBrightness = result.backlightDayPercent / 100F
            nocturnalBrightness = result.backlightNightPercent / 100F
        }
    }


    fun write() {
        val builder = backlightSettingResult?.toBuilder()

        // The message is built before launching, so it holds the field values as they are when
        // write() is called.
        val settingGoneToWrite = builder?.let {
            builder.setBacklightNightOn(if (isNocturnalBacklightOpen) 1 else 0)
            builder.backlingTime = backlightValue
            builder.backlightAuto = if (isAutoBacklight) 1 else 0
            // Converted back by truncation, e.g. 0.755 becomes 75.
            builder.backlightDayPercent = (diurnalBrightness * 100F).toInt()
            builder.backlightNightPercent = (nocturnalBrightness * 100F).toInt()

            builder.build()
        }
        viewModelScope.launch {
            settingGoneToWrite?.also { setting ->
                runCatching {
                    currBleManagerHandler?.manager?.writeDisplaySettings(setting)?.await()
                }.onFailure {
                    // A failed reread sets the saved message to null, which makes later writes do
                    // nothing.
                    LogUtils.e("writeDisplaySettings failed: ${it.message}")
                    // Show the device's current values again instead of the unsaved ones.
                    read()
                }
            }
        }
    }


}
