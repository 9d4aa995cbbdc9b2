/*
 * Runs for each value the save flow emits, reloading the plan list and showing a saved toast; the
 * Boolean itself is not read.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil

internal class SaveSuccessCollector(
    private val activity: Bg1PageSettingActivity
) : (suspend (Boolean) -> Unit) {
    override suspend operator fun invoke(success: Boolean) {
        activity.viewModel.refreshBg1PagePlanInfoBeanList()
        ToastUtil.show(activity, R.string.saved)
    }
}
