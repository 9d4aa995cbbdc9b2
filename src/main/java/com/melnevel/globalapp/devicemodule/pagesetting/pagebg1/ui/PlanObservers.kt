package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import androidx.fragment.app.Fragment
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil

/**
 * The selected plan of the list becomes the plan shown and edited.
 */
internal fun observePlanList(activity: Bg1PageSettingActivity) {
    val selected = activity.viewModel.bg1PagePlanInfoBeanList.value.firstOrNull { it.isSelected } ?: return
    activity.viewModel.setBg1PagePlanInfoBean(selected)
}

/**
 * One fragment per page the device shows (switched on, or always displayed): data pages get the field grid, the
 * others the picture page.
 */
internal fun observePlanInfo(activity: Bg1PageSettingActivity) {
    val plan = activity.viewModel.bg1PagePlanInfoBean.value ?: return
    val alwaysDisplayed = Bg1PageConfigUtil.getAlwaysDisplayPageTypeList(
        activity.viewModel.deviceName,
        activity.viewModel.bleManagerHandler
    )
    val fragments: List<Fragment> = plan.pageList
        .filter { it.switchStatus || alwaysDisplayed.contains(it.pageType) }
        .map {
            if (it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) Bg1DataPageSettingFragment.newInstance(it.pageIndex)
            else Bg1PicturePageSettingsFragment.newInstance(it.pageIndex)
        }
    activity.mFragmentList.clear()
    activity.mFragmentList.addAll(fragments)
    activity.binding.tvCurrentPlanName.text = plan.planName
    activity.initViewPager(activity.mFragmentList)
    activity.initBottomIndicator(activity.mFragmentList)
    activity.updateUIBasedOnEditState(activity.viewModel.isEdit.value)
}
