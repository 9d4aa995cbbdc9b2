/*
 * Converts each download callback's byte count into a percentage of the activity file's size,
 * capped at 100, and reports it only when it has risen by at least one point since the previous
 * call.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ActivityDownloadProgressListener(
    private val activityBean: ActivityListBean,
    private val handler: DeviceBleManagerHandler
) {
    private var lastProgress = 0

    operator fun invoke(total: Long, length: Int) {
        val percentage = length.toDouble() / activityBean.size
        val temp = (percentage * 100).toInt()
        val localProgress = if (temp > 100) 100 else temp
        /**
         * 通知进度回调，保证最大 100
         */
        if (localProgress - lastProgress >= 1 && localProgress >= 0) {
            activityBean.progress = localProgress
            handler.setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
            handler.handlerMainScope.launch(Dispatchers.Default) {
                handler.calculateHomepageProgress()
            }
        }
        lastProgress = localProgress
    }
}
