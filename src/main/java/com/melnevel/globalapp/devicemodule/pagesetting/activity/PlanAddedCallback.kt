/*
 * Handles a newly named plan. It deselects every plan and appends a selected plan with the
 * device's default pages, with all data fields editable. It then resets the pager to the first
 * page, enters edit mode and reposts the list so the pager rebuilds.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

class PlanAddedCallback(private val activity:GenericPageSettingActivity):
    Function1<String, Unit> {
    override fun invoke(schemeName: String) {
        //重置其他方案状态
        activity.viewModel.customPagePlanList.value?.forEach { it.isSelected = false }
        //添加新的方案
        activity.viewModel.customPagePlanList.value?.add(
            PagePlanInfo(
                name = schemeName,
                isSelected = true,
                pageList = PageConfigUtil.getPixelLcdDefaultPageList(
                    activity.viewModel.deviceName,
                    activity.viewModel.bleManagerHandler
                )
            )
        )
        //全部处于编辑状态
        activity.viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.apply {
            pageList?.forEach { it.dataFieldList.forEach { dataFieldBean -> dataFieldBean.isEditStatus = true } }
        }
        //重置位置
        activity.setCurrentPagePositionToFirstPage()
        //赋值编辑中状态
        activity.viewModel.isEditStatus.value = true
        //刷新方案列表
        activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)
        activity.refreshEditStatus(true)
    }
}
