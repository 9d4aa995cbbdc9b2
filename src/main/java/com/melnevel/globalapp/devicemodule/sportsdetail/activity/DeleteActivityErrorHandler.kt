/*
 * Handles a failed delete request by logging the error, showing its message as a toast, and
 * clearing the view model's requesting flag.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage

class DeleteActivityErrorHandler(
    private val activity: SportsDetailActivity
) {
    suspend fun handle(error: Throwable) {
        LogUtils.d("Exception 删除失败 ${error.message}")
        error.toastErrorMessage()
        activity.viewModel.isRequesting.postValue(false)
    }
}
