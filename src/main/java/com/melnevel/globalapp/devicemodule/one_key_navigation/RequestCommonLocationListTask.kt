/*
 * A suspending task that loads the common location list through the view model, using the
 * activity's map interface.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

class RequestCommonLocationListTask(
    private val activity: OneKeyNavigationActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.requestCommonLocationList(activity.mapHelper.mapInterface)
    }

}
