/*
 * Logs the update-check failure and turns the download status label into a retry prompt.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal suspend fun UpdateFirmwareActivity.checkUpdateOnError(it: Throwable) {
    LogUtils.e(it.message)
    binding.tvDownloadStatus.text = getString(R.string.try_again)
}
