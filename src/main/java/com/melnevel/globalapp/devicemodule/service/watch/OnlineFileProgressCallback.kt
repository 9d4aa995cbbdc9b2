/*
 * Logs each online upload progress value; it holds no continuation, so repeated calls never resume
 * anything.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils

internal object OnlineFileProgressCallback : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        LogUtils.d("在线星历请求 uploadProgress $progress")
    }
}
