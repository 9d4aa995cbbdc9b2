/*
 * Clears the selected GPX file URI on the activity's view model when invoked.
 */
package com.melnevel.globalapp.lineplan

class RoutePlanClearGpxAction(private val activity: RoutePlanListActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.gpxFileUri = null
    }
}
