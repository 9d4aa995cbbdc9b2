/*
 * Handles the plan bottom dialog's add, delete and select actions by editing the activity's custom
 * plan list in place and posting it again. Adding sets Operation.Add and opens the naming dialog
 * with PlanAddedCallback. Deleting asks for confirmation first, then calls deletePageLayout in the
 * activity's lifecycleScope. Only on success are the dialog row and list entry removed and the
 * selection moved to index 0; otherwise a failure toast is shown. Delete and select both set
 * isFirstRequest before posting.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import kotlinx.coroutines.launch

class GenericPagePlanListener(
    private val activity: GenericPageSettingActivity,
    private val dialog: PagePlanBottomDialog
) : PagePlanBottomDialog.PagePlanListener {

    override fun onAddPlan() {
        activity.currentOperation = Operation.Add
        activity.showSchemeNamingDialog(onConfirm = PlanAddedCallback(activity))
    }

    override fun onDeletePlan(position: Int) {
        // If the template has no "[", indexOf returns -1, so the name is inserted at index 0.
        val content: String = activity.getString(R.string.can_it_be_recovered).let { template ->
            StringBuilder(template).apply {
                // Put the plan name right after the opening bracket of the template
                insert(
                    indexOf("[") + 1,
                    activity.viewModel.customPagePlanList.value?.get(position)?.name ?: ""
                )
                LogUtils.e("delete message = ${this}")
            }.toString()
        }

        activity.showDeletePromptDialog(content) {
            activity.lifecycleScope.launch {
                // The position was captured when the prompt opened and is read again only after
                // confirmation.
                val id =
                    activity.viewModel.customPagePlanList.value?.get(position)?.id
                var flag = activity.viewModel.deletePageLayout(id ?: "0")
                // On failure the list and dialog are left unchanged.
                if (flag) {
                    dialog.deletePlan(position)
                    activity.setCurrentPagePositionToFirstPage()
                    activity.viewModel.customPagePlanList.value?.removeAt(position)

                    // After the removal, the plan now at index 0, if any, is the only one selected.
                    activity.viewModel.customPagePlanList.value?.forEachIndexed { index, info ->
                        info.isSelected = index == 0
                    }
                    activity.isFirstRequest = true
                    activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)

                } else {
                    with(activity) { getString(R.string.delete_failed_pls_try_again).toast() }
                }
            }
        }
    }

    override fun onSelectOnePlan(position: Int) {
        activity.setCurrentPagePositionToFirstPage()
        // A position outside the list leaves every plan unselected.
        activity.viewModel.customPagePlanList.value?.forEachIndexed { index, info ->
            if (index == position) {
                info.isSelected = true
            } else {
                info.isSelected = false
            }

        }
        activity.isFirstRequest = true
        activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)
    }

}
