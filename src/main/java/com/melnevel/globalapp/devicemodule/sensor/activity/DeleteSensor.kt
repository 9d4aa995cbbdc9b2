/*
 * Deletes the current sensor on the server, raising the busy flag while the request runs, then
 * toasting success and finishing the activity once the delete emits.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SensorDetailActivity.deleteSensor() {
    LogUtils.d("删除服务器传感器 key = ${sensorDetailInfo?.key}")
    // With no key, the function returns before any request is made and the busy flag stays
    // unchanged.
    val key = sensorDetailInfo?.key ?: return
    viewModel.isRequesting.postValue(true)
    // Errors are only logged, so neither the toast nor finish runs for them.
    sensorHelper.deleteServerSensor(key).catch {
        LogUtils.d("删除服务器传感器 catch-> " + it.stackTraceToString())
    }.collectLatest {
        LogUtils.d("删除服务器传感器 $it")
        getString(R.string.del_success).toast()
        finish()
    }
    viewModel.isRequesting.postValue(false)
}
