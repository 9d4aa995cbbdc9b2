/*
 * Computes the height chart data from the tracks on the Default dispatcher, then draws it on the
 * calling coroutine's context.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.core.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlanningRouteDetailActivity.drawAltLineChartFromTracks(tracks: List<Track>) {
    val heightChartData = withContext(Dispatchers.Default) {
        viewModel.getHeightChartData(tracks)
    }
    drawAltLineChart(heightChartData)
}
