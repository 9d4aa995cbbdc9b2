/*
 * Adapts RoadBookSearchActivity.loadData into a no-argument function value.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

internal class RoadBookSearchActivityLoadAction(private val activity: RoadBookSearchActivity) : () -> Unit {

    override fun invoke() {
        activity.loadData()
    }

}
