/*
 * Handles the plan bottom sheet's add, delete and select callbacks by changing the view model's
 * plan list in place and then calling changeCurrentPlan. Each path leaves at most one plan
 * selected: add selects the new plan, delete selects the first remaining plan, and select marks
 * only the tapped position. Adding asks for a name first and copies the selected plan's pages.
 * Deleting asks for confirmation and changes the list only after deletePageLayout returns true.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import com.melnevel.globalapp.devicemodule.pagesetting.activity.Operation as PagePlanOperation
import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.activity.deepClone
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.dialog.PagePlanBottomDialog

import kotlinx.coroutines.launch

class PagePlanListener(
    private val activity: PageSettingFor630sActivity,
    private val dialog: PagePlanBottomDialog
) : PagePlanBottomDialog.PagePlanListener {
    override fun onAddPlan() {
        // The operation is recorded before the naming dialog opens, so PlanOperationConfirm can
        // later see that this was an Add.
        activity.currentOperation = PagePlanOperation.Add
        activity.showSchemeNamingDialog { schemeName ->
            // 先深拷贝一份数据出来，不然取出来的时候就是引用对象，变动的时候会影响原列表中的数据
            val copyGeneralPageBeans = ArrayList<GeneralPageBean>()
            // The pages are cloned before selection is reset, because find needs the plan that is
            // still selected; if no plan is selected, the new plan starts with an empty page list.
            activity.viewModel.pagePlanInfoListLiveData.value?.find { it.isSelected }
                ?.let { currentPagePlanInfo ->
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
                PagePlanInfo(name = schemeName, isSelected = true, pageList = copyGeneralPageBeans)
            )
            activity.viewModel.changeCurrentPlan()
            // The new plan becomes current and the screen enters edit mode, while selecting a plan
            // leaves edit mode.
            activity.refreshEditStatus(true)
        }
    }

    override fun onDeletePlan(position: Int) {
        // The plan name goes right after the first "[", so a template such as "Delete []?" becomes
        // "Delete [Plan A]?"; with no "[", indexOf gives -1 and the name goes at offset 0.
        val message = StringBuilder(activity.getString(R.string.can_it_be_recovered))
        message.insert(
            message.indexOf("[") + 1,
            activity.viewModel.pagePlanInfoListLiveData.value?.get(position)?.name ?: ""
        )
        LogUtils.e("delete message = $message")
        activity.showDeletePromptDialog(message.toString()) {
            // The deletion runs in the activity's lifecycle coroutine scope, and the position is
            // read again when it runs; a missing plan sends id "0".
            activity.lifecycleScope.launch {
                if (activity.viewModel.deletePageLayout(
                        activity.viewModel.pagePlanInfoListLiveData.value?.get(position)?.id
                            ?: "0"
                    )
                ) {
                    // The dialog row is removed before the same index in the live data list so the
                    // two stay aligned, and an empty list afterwards leaves nothing selected.
                    dialog.deletePlan(position)
                    activity.viewModel.pagePlanInfoListLiveData.value?.removeAt(position)
                    activity.viewModel.pagePlanInfoListLiveData.value?.forEachIndexed { index, pagePlanInfo ->
                        pagePlanInfo.isSelected = index == 0
                    }
                    activity.viewModel.changeCurrentPlan()
                }
            }
        }
    }

    override fun onSelectOnePlan(position: Int) {
        // Only the tapped index ends up selected, an out-of-range position clears every selection,
        // and edit mode is then turned off.
        LogUtils.d("选中方案 $position")
        // 选中的方案设置为true，其他的项全部改为false
        activity.viewModel.pagePlanInfoListLiveData.value?.forEachIndexed { index, pagePlanInfo ->
            pagePlanInfo.isSelected = position == index
        }
        activity.viewModel.changeCurrentPlan()
        activity.refreshEditStatus(false)
    }
}
