/*
 * Routes the user into group riding. It stops early when there is no helper or the feature is not
 * open, then checks membership. It sets the view model's isRequesting flag around that request and
 * opens either the preview screen or the join-or-create screen.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.features.groupriding.GroupRidingJoinOrCreateActivity
import com.melnevel.globalapp.features.groupriding.GroupRidingPreviewActivity
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * 加入团队骑行(或创建团队骑行)
 */
class SportsStartJoinGroupRiding(private val activity: SportsStartActivity) {

    suspend operator fun invoke() {
        val groupRidingHelper = activity.viewModel.groupRidingHelper ?: return
        val groupRidingConfig =
            groupRidingHelper.groupRidingLocalStorageHelper.groupRidingConfig
        // A null config counts as closed, because a null result never equals true.
        if (groupRidingConfig?.isGroupRideOpen() != true) {
            ToastUtils.showShort("团骑功能暂未开放")
            return
        }

        groupRidingHelper.checkUserIsInGroupRiding()
            .onStart {
                activity.viewModel.isRequesting.postValue(true)
            }
            .catch() { e ->
                activity.viewModel.isRequesting.postValue(false)
                // The loading flag is cleared in this catch block because after a failure the
                // collect block receives no value.
                e.toastErrorMessage()
            }
            .collectLatest {
                activity.viewModel.isRequesting.postValue(false)
                // A null result only clears the loading flag and opens no screen.
                if (it == null) return@collectLatest

                if (it.isJoinGroupRiding) {
                    GroupRidingPreviewActivity.start(activity)
                } else {
                    GroupRidingJoinOrCreateActivity.start(activity)
                }

            }
    }
}
