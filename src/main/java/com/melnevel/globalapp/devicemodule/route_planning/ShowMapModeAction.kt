/*
 * Shows the map-mode dialog. Its callback redraws markers and lines for the current step unless
 * that step is null.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal class ShowMapModeAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        activity.mapHelper.showMapModeDialog(supportFragmentManager = activity.supportFragmentManager) {
            activity.viewModel.currentStep.value?.let { activity.reDrawMarkerAndLine(it) }
        }
    }
}
