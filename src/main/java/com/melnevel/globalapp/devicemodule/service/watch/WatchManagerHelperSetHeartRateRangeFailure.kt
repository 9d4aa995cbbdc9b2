/*
 * Failure callback for setting the heart-rate range: it logs a fixed line with the message
 * appended and ignores the code.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils

internal object WatchManagerHelperSetHeartRateRangeFailure : (Int, String) -> Unit {

    /// Invoke 设置心率区间失败
    override fun invoke(code: Int, message: String) {
        LogUtils.d("小澈手表设置心率区间失败 $message")
    }
}
