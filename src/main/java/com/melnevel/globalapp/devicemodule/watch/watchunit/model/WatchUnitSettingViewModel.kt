/*
 * Loads the watch's unit preferences once on creation, turns them into the page's 0/1 scheme plus
 * an overall status, and posts them. Writes go through the package-level writeUnitConfig and post
 * the outcome to writeSuccess. isRequesting is true while either call runs.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.watch.bean.WatchUnit
import com.melnevel.globalapp.devicemodule.watch.bean.WatchUnitInfo
import com.melnevel.globalapp.devicemodule.watch.writeUnitConfig as writeUnitToWatch
import kotlinx.coroutines.launch

class WatchUnitSettingViewModel : BaseViewModel() {

    /** 从手表读到的单位设置 */
    val unitConfig = MutableLiveData<WatchUnitInfo>()

    /** 进入页面时手表上的单位设置，用于判断是否修改过 */
    var initialUnitConfig: WatchUnitInfo? = null

    /** 写入手表成功后为 true */
    val writeSuccess = MutableLiveData(false)

    init {
        readUnitConfig()
    }

    // 手表中 1 为公制、2 为英制；页面中 0 为公制、1 为英制
    private fun readUnitConfig() {
        viewModelScope.launch {
            isRequesting.postValue(true)
            val info = runCatching {
                currBleManagerHandler?.watchManagerHelper?.getUserInformation()
            }.getOrNull()
            // If the read fails or carries no preferences, nothing is posted and initialUnitConfig
            // stays null.
            info?.preferences?.let {
                val units = listOf(
                    it.airTempUnit, it.weightUnit, it.walkingRunningUnit,
                    it.cyclingUnit, it.swimPoolUnit, it.altitudeUnit
                ).map { unit -> if (unit == 2) 1 else 0 }
                // Status is 0 when all six units are metric, 1 when all are imperial and 2
                // otherwise, so an imperial temperature alone gives 2.
                val status = when {
                    units.all { unit -> unit == 0 } -> 0
                    units.all { unit -> unit == 1 } -> 1
                    else -> 2
                }
                val config = WatchUnitInfo(status, units[0], units[1], units[2], units[3], units[4], units[5])
                LogUtils.d("读取手表单位 $config")
                // A separate copy is kept because WatchUnitInfo's fields are var and the posted
                // object may be edited.
                initialUnitConfig = config.copy()
                unitConfig.postValue(config)
            }
            isRequesting.postValue(false)
        }
    }

    fun writeUnitConfig(watchUnit: WatchUnit) {
        viewModelScope.launch {
            isRequesting.postValue(true)
            val success = writeUnitToWatch(watchUnit)
            isRequesting.postValue(false)
            writeSuccess.postValue(success)
        }
    }
}
