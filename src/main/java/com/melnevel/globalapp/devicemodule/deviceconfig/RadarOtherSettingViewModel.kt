package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config.AUTO_TYPE
import com.melnevel.blelib.bean.Config.auto_set_msg
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The radar's other settings (auto sleep), read from and written to its automatic settings.
 */
class RadarOtherSettingViewModel : BaseViewModel() {

    /** Null until the radar has reported its auto-sleep setting. */
    var isAutoSleep by mutableStateOf<Boolean?>(null)

    private var autoSettingResult: List<auto_set_msg>? = null

    suspend fun readSetting() {
        autoSettingResult = runCatching {
            currBleManagerHandler?.manager?.readAutomaticSetting()?.await()
        }.getOrNull()
        isAutoSleep = autoSettingResult?.find { it.autoType == AUTO_TYPE.enum_SLEEP }?.let { it.status == 1 }
    }

    fun writeAutomaticSetting() {
        // Only what was read is written back, with the auto-sleep entry changed.
        val configs = autoSettingResult?.map { msg ->
            if (msg.autoType == AUTO_TYPE.enum_SLEEP) {
                msg.toBuilder().setStatus(if (isAutoSleep == true) 1 else 0).build()
            } else {
                msg
            }
        } ?: return
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.manager?.writeAutomaticSetting(configs.toTypedArray())?.await()
            }
        }
    }
}
