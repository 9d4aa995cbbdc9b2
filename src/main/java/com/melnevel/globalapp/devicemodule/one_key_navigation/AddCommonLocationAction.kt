/*
 * Logs a debug message, stores select type 2 on the view model, then launches the activity's
 * location picker titled with the common-location string.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class AddCommonLocationAction(
    private val viewModel: OneKeyNavigationViewModel,
    private val activity: OneKeyNavigationActivity,
) : () -> Unit {
    override fun invoke() {
        LogUtils.d("添加常用位置")
        // Set before launching; the destination action sets 1 instead.
        viewModel.setSelectLocationType(2)
        activity.selectLocationResultLauncher.launch(
            SelectLocationActivity.getIntent(
                activity,
                activity.getString(R.string.common_location),
                R.mipmap.ic_one_key_navi_location
            )
        )
    }
}
