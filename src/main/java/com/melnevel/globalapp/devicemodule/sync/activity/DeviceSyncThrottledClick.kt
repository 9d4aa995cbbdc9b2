/*
 * Handles a tap on a backup item by making its device serial the view model's current one,
 * ignoring taps within the throttle window.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import com.melnevel.globalapp.core.CloudBackupItemInfo
import kotlin.jvm.internal.Ref

private class DeviceSyncThrottledClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: DeviceSyncActivity,
    private val itemInfo: CloudBackupItemInfo,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Ignore clicks that come within `time` ms of the last accepted one
        if (now - time >= lastClickTime.element) {
            activity.viewModel.currentSnNum = itemInfo.deviceSn
            // Only accepted taps move the stored time, so ignored taps don't extend the window;
            // e.g. time 500, last 1000: a tap at 1400 is dropped, one at 1500 passes.
            lastClickTime.element = now
        }
    }
}
