/*
 * Handles user actions on the route waypoint list of a PlanningRouteActivity. A click opens map
 * search, and a delete runs removal by item type. A drag expands hidden waypoints before the touch
 * helper starts, and an expand or collapse switches waypoint visibility. It changes the activity's
 * pointList and adapter directly, so the two must stay in step.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RouteWaypointListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.ItemType
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import kotlinx.coroutines.launch

class RouteWaypointItemListener(private val activity: PlanningRouteActivity,
                                private val itemTouchHelper: ItemTouchHelper) : RouteWaypointListAdapter.OnItemOperateListener {
    override fun oItemClick(location: Location) {
        // The clicked location is stored before the search screen launches, and nothing launches
        // while currentCameraLocation is null.
        activity.listFocusLocation = location
        activity.currentCameraLocation?.let {
            activity.activityResultLauncher.launch(MapSearchActivity.getIntent(activity, true, it, activity.mapLayerType?:"TDT"))
        }
    }

    override fun onDelete(index: Int) {
        LogUtils.d("======= update layout height delete index ===== $index")
        // The index must be within pointList. Rows of other types, such as the telescopic bar,
        // fall through and are ignored.
        val deletePointItemInfo = activity.pointList[index]
        when(deletePointItemInfo.itemType){
            ItemType.StartPoint -> {
                // The removal runs in the activity's lifecycle scope, so it ends with the
                // activity.
                activity.lifecycleScope.launch {
                    removeStartPoint(activity)
                }

            }
            ItemType.WayPoint -> {
                activity.lifecycleScope.launch {
                    removeWaypoint(deletePointItemInfo, activity)

                }
            }
            ItemType.EndPoint -> {
                activity.lifecycleScope.launch { removeEndPoint(activity) }
            }
            else -> {}
        }
    }

    override fun onDrag(holder: RecyclerView.ViewHolder) {
        val isWayPointExist = activity.pointList.any { it.itemType == ItemType.WayPoint }
        if (isWayPointExist) {
            val telescopicBar = activity.pointList.filter { it.itemType == ItemType.TelescopicBar }

            // Expand collapsed waypoints before dragging
            if(telescopicBar[0].isWaypointVisible == false){
                activity.pointList.forEach { it.isWaypointVisible =true }
                // This refreshes positions 1 to size-2 and skips the first and last rows, so 5
                // rows refresh positions 1 through 3.
                activity.pointListAdapter?.notifyItemRangeChanged(1, activity.pointList.size -2)
            }
        }
        itemTouchHelper.startDrag(holder)
    }

    override fun onExpand(isExpand: Boolean){
        LogUtils.d("======= update layout height ===== $isExpand")
        activity.pointList.forEach { it.isWaypointVisible =isExpand }
        // A full refresh is used because every row's flag changes.
        activity.pointListAdapter?.notifyDataSetChanged()
        /*hide map action menu and search*/
        activity.binding.composeMapActionMenuView.visibility = View.GONE
        activity.binding.layoutSearch.visibility = View.GONE
    }
}
