/*
 * Sends the join request for the club shown in the activity and raises the view model's
 * isRequesting flag while the flow runs. When the result is true, it shows a success dialog and
 * reloads the detail data.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun joinOrCancelBlock(activity: ClubDetailActivity) {
        (activity.viewModel).clubActivityJoin((activity.viewModel).clubDetailId)
            .catch {
                LogUtils.d("clubActivityJoin ====== ${it.message}")
                // A failure is logged and shown as a toast, and the flow then ends without
                // emitting. onCompletion still clears the flag.
                it.toastErrorMessage2()
            }
            .onStart { (activity.viewModel).isRequesting.postValue(true) }
            .onCompletion { (activity.viewModel).isRequesting.postValue(false)  }
            .collectLatest {
                // A false or null result does nothing, so no dialog appears and no reload happens.
                if (it == true) {
                    activity.showRegistrationSuccessDialog()
                    activity.initData()
                    LogUtils.d("clubActivityJoin ====== 立即报名的请求 成功")
                }
            }
    }
