/*
 * Holds Compose state for the more-devices screen: a shake flag, and a tooltip flag read from
 * SPUtils when the model is created. Hiding the tooltip also stores false, so later instances
 * start hidden. Device moves go to igpDeviceService.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.blankj.utilcode.util.SPUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MoreDeviceViewModel : BaseViewModel() {

    var isShake by mutableStateOf(false)
    var showTooltip by mutableStateOf(false)

    init {
        // 从本地缓存读取是否显示提示
        getShowTooltipFromSp()
    }

    private fun getShowTooltipFromSp() {
        // Defaults to true, so the tooltip shows until hideTooltip has stored false once.
        showTooltip = SPUtils.getInstance().getBoolean("showTooltip", true)
    }

    private fun setShowTooltipToSp() {
        SPUtils.getInstance().put("showTooltip", false)
    }

    /**
     * 隐藏更多设备提示
     */
    fun hideTooltip() {
        showTooltip = false
        setShowTooltipToSp()
    }

    fun moveDevice(from: Int, to: Int) {
        // Does nothing when igpDeviceService is null.
        igpDeviceService?.swapDevice(from, to)
    }

    override fun onCleared() {
        // 刷新本地设备信息缓存
        MainScope().launch {
            igpDeviceService?.refreshDeviceInfoListLocalCache()
        }
        super.onCleared()
    }

}
