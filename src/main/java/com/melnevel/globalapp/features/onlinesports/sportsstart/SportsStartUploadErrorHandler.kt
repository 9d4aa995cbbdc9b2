/*
 * Handles a failed upload by clearing the requesting flag, logging the full stack trace and
 * showing a toast that asks the user to check the network.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class SportsStartUploadErrorHandler(private val activity: SportsStartActivity) {
    fun handle(e: Throwable) {
        activity.viewModel.isRequesting.postValue(false)
        LogUtils.d("上传fit文件失败 ${e.stackTraceToString()}")
        activity.toast(activity.getString(R.string.save_error_pls_check_network))
    }
}
