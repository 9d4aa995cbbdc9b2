/*
 * Opens the naming dialog; on confirm, the entered name is used to copy the current plan, add the
 * copy to the list and enter edit mode.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PagePlanInfoBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.PageSchemeNamingDialog

internal fun showPageSchemeNamingDialog(activity: Bg1PageSettingActivity) {
        val pageSchemeNamingDialog = PageSchemeNamingDialog.newInstance()
        // Runs only when the user confirms; if no copy can be made, the list and edit state stay
        // as they are.
        pageSchemeNamingDialog.onConfirmListener = { schemeName ->
            val item: Bg1PagePlanInfoBean? =
                activity.viewModel.createACopyOfCurrentPlan(schemeName)
            if (item != null) {
                activity.viewModel.addPlanAndRefresh(item)
                activity.viewModel.setEditState(true)
            }
        }
        // The tag names this dialog in the fragment manager.
        pageSchemeNamingDialog.show(activity.supportFragmentManager, "PageSchemeNamingDialog")
    }
