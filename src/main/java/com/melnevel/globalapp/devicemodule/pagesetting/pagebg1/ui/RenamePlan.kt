/*
 * Renames the current plan object in place and shows the new name in the title bar.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

internal fun renamePlan(activity: Bg1PageSettingActivity, schemeName: String) {
            val bg1PagePlanInfoBean = activity.viewModel.bg1PagePlanInfoBean.value
            // With no current plan, neither the plan nor the title changes.
            if (bg1PagePlanInfoBean != null) {
                bg1PagePlanInfoBean.planName = schemeName
                //更新标题数据
                activity.binding.tvTitleName.text = schemeName
            }
        }
