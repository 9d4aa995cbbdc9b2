/*
 * Adds a copy of the current plan, named by the user, and puts the screen into edit mode.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PagePlanInfoBean

internal fun addCopiedPlan(activity: Bg1PageSettingActivity, schemeName: String) {
        val item: Bg1PagePlanInfoBean? = activity.viewModel.createACopyOfCurrentPlan(schemeName)
        // A null copy leaves the plan list and edit state untouched.
        if (item != null) {
            activity.viewModel.addPlanAndRefresh(item)
            activity.viewModel.setEditState(true)
        }
    }
