/*
 * On save, gives the selected plan the copied pages when copying, otherwise the device's default
 * pages. It then clears every field's edit flag, saves through the view model and returns the
 * screen to non-edit, idle state.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

suspend fun GenericPageSettingActivity.onBackClickedSave() {
    LogUtils.e("copiedPageList = $copiedPageList")
    viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.apply {
        pageList =
            if (currentOperation == Operation.Copy) copiedPageList
            else PageConfigUtil.getPixelLcdDefaultPageList(viewModel.deviceName, viewModel.bleManagerHandler)
    }
    viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.apply {
        pageList?.forEach { it.dataFieldList.forEach { field -> field.isEditStatus = false } }
    }
    viewModel.addOrEditPageLayout()
    refreshEditStatus(false)
    viewModel.isEditStatus.postValue(false)
    // Reposting the same list makes its observers rebuild the pager from the saved pages.
    viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
    currentOperation = Operation.Idle
}
