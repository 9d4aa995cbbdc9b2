/*
 * Handles failure of the enter-DFU command. It clears the view model's requesting flag, then
 * reports the error text to analytics and to the log. Finally it closes the update screen and
 * opens the repair tool.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.content.Intent
import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Byte>.enterDfuOnError(
    activity: UpdateFirmwareActivity,
    throwable: Throwable,
) {
    // 发送enterDFU命令失败
    activity.viewModel.isRequesting.postValue(false)
    // 上传错误报告
    val msg = if (throwable is CommandError) {
        // A CommandError reports the name of its error type, which may be null; any other
        // throwable reports its message.
        throwable.errorType?.name
    } else {
        throwable.message
    }
    FirebaseAnalyticsUtils.uploadLogToServer(
        "enterDfu命令",
        "失败 $msg",
    )
    LogUtils.e("Dfu升级 exception: $msg")
    activity.finish()
    activity.startActivity(Intent(activity,
        UpdateRepairToolActivity::class.java))
}
