/*
 * Logs a failed firmware send, then closes the activity. The log uses the CommandError's error
 * type when there is one, and otherwise the throwable's message.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils

suspend fun UpdateFirmwareActivity.handleFirmwareSendFailure(e: Throwable) {
    val errorMessage = if (e is CommandError) {
        e.errorType
    } else {
        e.message
    }

    LogUtils.e("sendFirmwareToDevice 升级失败 重启码表命令 码表直接重启了 不回我 exception：$errorMessage")

    finish()
}
