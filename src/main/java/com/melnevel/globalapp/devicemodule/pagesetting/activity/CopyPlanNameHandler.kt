/*
 * Creates a new custom page plan from a confirmed scheme name, filled with the selected plan's
 * pages, and puts the screen into edit mode on it. Each page is deepCloned twice, once into
 * copiedPageList and once into the new plan, which is appended as the only selected plan. An
 * exception is logged and skips the remaining steps.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo

internal class CopyPlanNameHandler(private val activity: GenericPageSettingActivity) :
    (String) -> Unit {
    override fun invoke(schemeName: String) {
        try {
            activity.copiedPageList.clear()
            val newPageList = arrayListOf<GeneralPageBean>()
            // With no selected plan, both lists stay empty and the new plan has no pages.
            activity.viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }
                ?.pageList?.forEach {
                activity.copiedPageList.add(it.deepClone() as GeneralPageBean)
                newPageList.add(it.deepClone() as GeneralPageBean)
            }



            // Clearing every flag first lets the lookup below find the appended plan.
            activity.viewModel.customPagePlanList.value?.forEach {
                it.isSelected = false
            }
            activity.viewModel.customPagePlanList.value?.add(
                PagePlanInfo(
                    name = schemeName,
                    isSelected = true,
                    pageList = newPageList
                )
            )
            activity.viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }
                ?.pageList?.forEach {
                it.dataFieldList.forEach {
                    it.isEditStatus = true
                }
            }


            activity.setCurrentPagePositionToFirstPage()

            activity.viewModel.isEditStatus.value = true
            // The list was mutated in place, so the same instance is posted again to notify
            // observers.
            activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)

            activity.refreshEditStatus(true)

            activity.currentOperation = Operation.Copy
        } catch (e: Exception) {
            LogUtils.e("copy crash = ${e}")
        }

    }
}
