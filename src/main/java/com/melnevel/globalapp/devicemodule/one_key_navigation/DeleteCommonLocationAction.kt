/*
 * Deletes one common location through the view model when invoked, passing the activity's map
 * interface along with the location to remove.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.core.CommonLocationResponse

class DeleteCommonLocationAction(
    private val viewModel: OneKeyNavigationViewModel,
    private val activity: OneKeyNavigationActivity,
    private val locationBean: CommonLocationResponse
) : () -> Unit {
    override fun invoke() {
        // The map interface is read when the action runs, not when it is built.
        viewModel.deleteCommonLocation(activity.mapHelper.mapInterface, locationBean)
    }
}
