/*
 * Success callback for setting the heart-rate range; it takes no arguments and only writes a log
 * line.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils

internal object WatchManagerHelperSetHeartRateRangeSuccess : (() -> Unit) {

    /// Invoke 设置心率区间
    override fun invoke() {
        LogUtils.d("小澈手表设置心率区间成功")
    }
}
