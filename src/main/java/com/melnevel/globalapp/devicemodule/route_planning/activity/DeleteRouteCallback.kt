package com.melnevel.globalapp.devicemodule.route_planning.activity

/**
 * Handles the result of deleting a route.
 *
 * @param activity The RoadBookListActivity instance.
 * @param routeId The ID of the deleted route.
 */
internal class DeleteRouteCallback(
    private val activity: RoadBookListActivity,
    private val routeId: Int
) : (Boolean?) -> Unit {

    override fun invoke(success: Boolean?) {
        // Null and false are both ignored; observers only learn of a delete that reported true.
        if (success == true) {
            activity.viewModel.isDeleteSuccess.postValue(routeId)
        }
    }
}
