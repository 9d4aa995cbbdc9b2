/*
 * Shows loading, disconnects all devices without clearing their data, then logs off from this
 * activity.
 */
package com.melnevel.globalapp.devicemodule.base

import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.delay

/**
 * 断开所有设备的连接并退出登录
 */
suspend fun BaseActivity<*>.disconnectDeviceAndLogOff() {
    loadingUtil.showLoading()
    // If igpDeviceService is null, the disconnect is skipped, but the wait and log-off still run.
    viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
    // debug
    LogUtils.d("----disconnectDevice----")
    delay(1500)
    loadingUtil.dismiss()

    // debug
    LogUtils.d("----disconnectDevice----logOff")
    CommonTools.logOff(this)
}
