/*
 * Copies the selected plan under the given name and makes the copy current. It deep-clones each
 * page of the selected plan, clears every selection and appends the new plan as the only selected
 * one. It then calls changeCurrentPlan and enters edit mode.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.activity.deepClone
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo

class SchemeCopyAction(
    private val activity: PageSettingFor630sActivity
) : (String) -> Unit {
    override fun invoke(name: String) {
        try {
            // The clones are built before selection is reset, since find needs the plan that is
            // still selected; with none selected, the copy gets an empty page list.
            val copyGeneralPageBeans = ArrayList<GeneralPageBean>()
            activity.viewModel.pagePlanInfoListLiveData.value?.find { it.isSelected }?.let { currentPagePlanInfo ->
                currentPagePlanInfo.pageList?.forEach { generalPageBean ->
                    copyGeneralPageBeans.add(generalPageBean.deepClone() as GeneralPageBean)
                }
            }

            // 重置列表中所有项的选中状态
            activity.viewModel.pagePlanInfoListLiveData.value?.forEach {
                // 重置选中状态
                it.isSelected = false
            }

            // 添加新的方案
            activity.viewModel.pagePlanInfoListLiveData.value?.add(
                PagePlanInfo(name = name, isSelected = true, pageList = copyGeneralPageBeans)
            )
            activity.viewModel.changeCurrentPlan()
            activity.refreshEditStatus(true)
        } catch (e: Exception) {
            LogUtils.e("copy crash = ${e.stackTraceToString()}")
        }
    }
}
