/*
 * Stores select type 1 on the view model, then launches the activity's location picker titled with
 * the destination string; unlike AddCommonLocationAction it writes no log.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.R

internal class OpenDestinationSelectAction(
    private val viewModel: OneKeyNavigationViewModel,
    private val activity: OneKeyNavigationActivity,
) : () -> Unit {
    override fun invoke() {
        viewModel.setSelectLocationType(1)
        activity.selectLocationResultLauncher.launch(
            SelectLocationActivity.getIntent(
                activity,
                activity.getString(R.string.destination),
                R.mipmap.ic_one_key_navi_location
            )
        )
    }
}
