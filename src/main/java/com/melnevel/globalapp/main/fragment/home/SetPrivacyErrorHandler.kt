/*
 * Logs a fixed privacy-update failure message and shows the throwable's error as a toast.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage

internal class SetPrivacyErrorHandler {
    suspend fun handle(e: Throwable) {
        LogUtils.e("设置动态隐私状态失败")
        e.toastErrorMessage()
    }
}
