/*
 * Opens the road book list on the mine page, flagged as coming from sports details, whenever
 * non-null route information is delivered; null does nothing.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity

class RouteInformationHandler(private val activity: SportsDetailActivity) : (RouteInformation?) -> Unit {
    override fun invoke(information: RouteInformation?) {
        if (information == null) return
        RoadBookListActivity.jump(activity, isJumpToMinePage = true, isFormSportsDetails = true)
    }
}
