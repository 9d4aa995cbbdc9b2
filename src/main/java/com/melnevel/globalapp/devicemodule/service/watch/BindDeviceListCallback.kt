/*
 * Adapts a bound-device list callback to a coroutine: the list it receives is logged and becomes
 * the waiting continuation's result.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class BindDeviceListCallback(private val continuation: CancellableContinuation<List<ScanDeviceModel>>) :
    (List<ScanDeviceModel>) -> Unit {
    override fun invoke(bindDeviceList: List<ScanDeviceModel>) {
        LogUtils.d("获取绑定设备 = $bindDeviceList")
        // The list, empty or not, is passed on as given, and a continuation can be resumed only
        // once.
        continuation.resume(bindDeviceList)
    }
}
