/*
 * Resets the first custom plan to the device's default pages. The plan's current pages are first
 * deepCloned into willBeRestoredPageList. They are then replaced by deepClones of PageConfigUtil's
 * default list, every data field leaves edit status, and activity.reset() runs.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

internal class ResetPageLayoutHandler(private val activity: GenericPageSettingActivity) :
    () -> Unit {
    override fun invoke() {
        activity.run {
            willBeRestoredPageList.clear()
            // Only plan index 0 is touched. With no plans, nothing is saved or replaced.
            viewModel.customPagePlanList.value?.getOrNull(0)?.pageList?.forEach {
                willBeRestoredPageList.add(it.deepClone() as GeneralPageBean)
            }

            val newList = arrayListOf<GeneralPageBean>()
            PageConfigUtil.getPixelLcdDefaultPageList(
                viewModel.deviceName,
                viewModel.bleManagerHandler
            )
                .forEach {
                    newList.add(it.deepClone() as GeneralPageBean)
                }
            viewModel.customPagePlanList.value?.getOrNull(0)?.pageList = newList
            viewModel.customPagePlanList.value?.getOrNull(0)?.pageList?.forEach {
                it.dataFieldList.forEach {
                    it.isEditStatus = false
                }
            }
            activity.reset()
        }
    }
}
