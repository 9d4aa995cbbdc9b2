/*
 * Removes the unsaved custom plan from the view model, then leaves edit mode.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.afollestad.materialdialogs.MaterialDialog

internal fun discardUnsavedPlan(activity: Bg1PageSettingActivity, materialDialog: MaterialDialog) {
        activity.viewModel.removeUnsavedCustomPlan()
        activity.viewModel.setEditState(false)
    }
