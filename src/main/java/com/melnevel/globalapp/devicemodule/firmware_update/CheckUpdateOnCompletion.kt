/*
 * Runs when the update check ends, with or without a throwable, and makes the download control
 * tappable again.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.view.View
import com.melnevel.globalapp.common.LogUtils

internal suspend fun UpdateFirmwareActivity.checkUpdateOnCompletion(throwable: Throwable?) {
    LogUtils.d("onCompletion")
    binding.ivDetecting.visibility = View.GONE // 隐藏检测中图标
    binding.llDownload.isEnabled = true
}
