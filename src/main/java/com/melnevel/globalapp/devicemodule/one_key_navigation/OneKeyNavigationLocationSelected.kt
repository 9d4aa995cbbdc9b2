/*
 * Handles the choice of a saved location. It records the selection in the view model, then opens
 * the location picker with a title and an icon chosen from the location's type.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CommonLocationResponse

class OneKeyNavigationLocationSelected(
    private val viewModel: OneKeyNavigationViewModel,
    private val activity: OneKeyNavigationActivity
) : (CommonLocationResponse) -> Unit {
    override fun invoke(locationBean: CommonLocationResponse) {
        LogUtils.d("去设置 $locationBean")
        // The selection is stored before the picker is launched, so it is already in place when
        // the picker returns.
        viewModel.setSelectLocationType(3, locationBean)
        // Location type 1 is home, 2 is company, anything else a common location
        activity.selectLocationResultLauncher.launch(
            SelectLocationActivity.getIntent(
                activity,
                when (locationBean.type) {
                    1 -> activity.getString(R.string.house)
                    2 -> activity.getString(R.string.company)
                    else -> activity.getString(R.string.common_location)
                },
                when (locationBean.type) {
                    // These branches are ordered differently from the title branches, but both map
                    // 1 to home and 2 to company; for example, type 5 gets the common-location
                    // title and the location icon.
                    2 -> R.mipmap.ic_one_key_navi_company
                    1 -> R.mipmap.ic_one_key_navi_home
                    else -> R.mipmap.ic_one_key_navi_location
                }
            )
        )
    }
}
