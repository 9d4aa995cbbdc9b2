package com.melnevel.globalapp.devicemodule.route_planning.activity

/**
 * Calls doCreateRoad with the captured permissions.
 *
 * @param activity The RoadBookListActivity instance.
 * @param permissions The permissions to pass on.
 */
internal class DoCreateRoadCallback(
    private val activity: RoadBookListActivity,
    private val permissions: List<String>
) : () -> Unit {
    override fun invoke() {
        // Passes the permission list captured at construction, not one read at call time.
        activity.doCreateRoad(permissions)
    }
}
