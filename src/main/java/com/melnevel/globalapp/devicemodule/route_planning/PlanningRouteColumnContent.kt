/*
 * Draws the route summary block: the distance with optional ascent and descent, then a tappable
 * row with the route's end points and an arrow. Every value is read from the activity and its view
 * model each time this composes. Tapping the row passes control to PlanningRouteTapAction.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceAscendDescendView
import com.melnevel.globalapp.devicemodule.route_planning.compose.StartAndEndAddresses

@Composable
fun PlanningRouteColumnContent(activity: PlanningRouteActivity) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Spacer(modifier = Modifier.height(8.dp))
        // Ascent and descent are passed only when the view model reports elevation support.
        // Otherwise both are passed as null.
        if (activity.viewModel.supportElevation) {
            DistanceAscendDescendView(
                activity.distance,
                activity.ascend,
                activity.descend
            )
        } else {
            DistanceAscendDescendView(
                activity.distance,
                null,
                null
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        // The whole row, arrow included, responds to taps. SpaceBetween pushes the arrow to the
        // far end, and the end padding keeps it 16dp from the edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp)
                .clickable { PlanningRouteTapAction(activity) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A round trip starts and ends at the same place, so both ends show the start
            // location. A null step or location is shown as an empty part.
            val addressString: String = if (activity.isOneWay) {
                "${activity.viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation ?: ""}" +
                        " -- " +
                        "${activity.viewModel.currentStep.value?.routeStructure?.endLocation?.poiInformation ?: ""}"

            } else {
                "${activity.viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation ?: ""}" +
                        " -- " +
                        "${activity.viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation ?: ""}"
            }
            // This runs on every recomposition of the row, so the log line can repeat while the
            // screen updates.
            LogUtils.d("线路规划-- addressString = $addressString")
            StartAndEndAddresses(
                addressString,
                13.sp,
                FontWeight.Medium
            )
            // Shows a down arrow while the expand state is set and an up arrow otherwise. The
            // image has an empty content description.
            Image(
                painter = painterResource(id = if (activity.viewModel.isExpandState) com.melnevel.globalapp.R.mipmap.ic_down_arrow_black else com.melnevel.globalapp.R.mipmap.ic_up_arrow_black),
                contentDescription = "",
            )
        }
    }
}
