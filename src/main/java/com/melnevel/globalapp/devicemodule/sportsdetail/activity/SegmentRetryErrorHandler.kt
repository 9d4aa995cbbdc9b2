/*
 * Logs a throwable raised while retrying segment matching and shows its error message as a toast.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage

class SegmentRetryErrorHandler() {
    fun handle(t: Throwable) {
        LogUtils.d("重新匹配segment-> catch $t")
        t.toastErrorMessage()
    }
}
