/*
 * Logs a fixed deletion-failure message and shows the throwable's error as a toast.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage

internal class DeleteDynamicErrorHandler {
    suspend fun handle(e: Throwable) {
        LogUtils.e("删除动态失败")
        e.toastErrorMessage()
    }
}
