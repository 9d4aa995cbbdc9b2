/*
 * Connects to a watch whose MAC address came from a scanned code, then acts on the result. A
 * loading flag on the view model is raised before the connect call and cleared after it. On
 * success the next step depends on the page that opened the scan. Both outcomes pass the second
 * value of the result pair to sendWatchConnectSateToFlutter and record a scan-return analytics
 * event.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.app.Activity
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.main.MainActivity

suspend fun finishWatchConnect(
    macAddress: String?,
    baseViewModel: BaseViewModel,
    qrScanConnectHelper: QrScanConnectHelper,
    pageSource: String,
    activity: Activity
) {
    // A null address returns before the loading flag is raised, so no loading state is shown.
    if (macAddress == null) return

    // postValue works from any thread, so the flag can be set without switching to the main thread
    // first.
    baseViewModel.isRequesting.postValue(true)
    val pair = qrScanConnectHelper.connectCreekWatch(
        macAddress,
        devName = null,
        isScan = true
    )
    LogUtils.d("扫码连接设备 pair = $pair")
    // The first value of the pair is the success flag; the second is passed on unchanged in both
    // branches.
    if (pair.first) {
        // Any other pageSource value skips navigation, but the state report and analytics still
        // run.
        when (pageSource) {
            "watch_scan" -> {
                // Result code 100 tells the activity that started the scan that the watch
                // connected.
                activity.setResult(100)
                activity.finish()
            }

            "add_device" -> {
                activity.finish()
            }
            "my" -> {
                // Navigation only happens when the scan was hosted in MainActivity; in any other
                // activity nothing happens here.
                if (activity is MainActivity) {
                    activity.enterToDevicePage(macAddress)
                }
            }
        }
        qrScanConnectHelper.sendWatchConnectSateToFlutter(pair.second, true)
        EventTracker.trackEvent(
            EventConstants.object_scan_return,
            properties = EventProperties(scanObjectType = "小澈手表", returnResult = "成功")
        )
    } else {
        qrScanConnectHelper.sendWatchConnectSateToFlutter(pair.second, false)
        EventTracker.trackEvent(
            EventConstants.object_scan_return,
            properties = EventProperties(scanObjectType = "小澈手表", returnResult = "失败")
        )
    }
    baseViewModel.isRequesting.postValue(false)
}
