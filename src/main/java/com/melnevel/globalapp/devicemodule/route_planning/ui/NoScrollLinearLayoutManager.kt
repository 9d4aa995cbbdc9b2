/*
 * A linear layout manager for the detail activity that always reports it cannot scroll vertically,
 * so the list never scrolls on its own.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager internal constructor(activity: PlanningRouteDetailActivity) :
    LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
