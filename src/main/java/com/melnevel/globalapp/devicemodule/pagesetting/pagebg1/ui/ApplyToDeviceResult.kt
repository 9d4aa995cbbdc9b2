/*
 * Handles the apply outcome: leaves edit mode whatever the result, then shows a success or failure
 * toast depending on the flag.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.R

internal suspend fun applyToDeviceResult(activity: Bg1PageSettingActivity, success: Boolean) {
                activity.viewModel.setEditState(false)
                ToastUtil.show(
                    activity,
                    if (success) R.string.application_success else R.string.application_failed
                )
            }
