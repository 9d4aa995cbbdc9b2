/*
 * Shows the poor-network error state with a reload button. The button's action comes from calling
 * showLoadingAndReloadAction each time Content composes.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

class PlanningRouteDetailNoNetworkContent(private val activity: PlanningRouteDetailActivity) {

    @Composable
    fun Content() {
        ErrorWithButtonItem(activity.getString(R.string.poor_network), activity.getString(R.string.reload_content), R.mipmap.ic_no_network, activity.showLoadingAndReloadAction())
    }
}
