/*
 * After a successful write, leaves edit mode, refreshes the current plan info in the view model,
 * then shows a success toast.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.R

internal suspend fun onWriteSucceeded(activity: Bg1PageSettingActivity, value: Boolean) {
            activity.viewModel.setEditState(false)
            activity.viewModel.refreshBg1PagePlanInfoBean()
            ToastUtil.show(activity, R.string.application_success)
        }
