/*
 * Opens the route-method selection dialog preset with the view model's current route method, and
 * writes the user's new choice back to the view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.dialog.SelectRouteMethodDialog

internal class OpenRouteMethodDialogAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        val dialog =
            SelectRouteMethodDialog.newInstance(activity.viewModel.routeMethod)
        dialog.onRouteMethodChange = {
            activity.viewModel.routeMethod = it
        }
        dialog.show(
            activity.supportFragmentManager,
            ""
        )
    }
}
