/*
 * Runs when a plan dialog is confirmed. For Add, Copy or Edit it reloads page data through
 * getDevPageDataAndGetServerPageData, any other operation does nothing, and in every case edit
 * mode is then turned off.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import com.melnevel.globalapp.devicemodule.pagesetting.activity.Operation as PagePlanOperation
import com.afollestad.materialdialogs.MaterialDialog

class PlanOperationConfirm(
    private val activity: PageSettingFor630sActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        when (activity.currentOperation) {
            PagePlanOperation.Add, PagePlanOperation.Copy -> {
                activity.getDevPageDataAndGetServerPageData()
            }
            PagePlanOperation.Edit -> {
                activity.getDevPageDataAndGetServerPageData()
            }
            else -> {}
        }
        activity.refreshEditStatus(false)
    }
}
