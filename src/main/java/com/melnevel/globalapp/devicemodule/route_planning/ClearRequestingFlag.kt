/*
 * Sets isRequesting to false by assigning value directly, not through postValue.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal fun PlanningRouteActivity.clearRequestingFlag() {
    viewModel.isRequesting.value = false
}
