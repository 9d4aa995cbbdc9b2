/*
 * Draws the recorded route on the map. For each emitted record list, the code keeps only the
 * records whose sportStatus equals the START ordinal and converts their coordinates through
 * LocationTranUtil. It places the start marker on the first point and draws a red polyline through
 * all of them. It then re-centres the map on the newest point unless the user is interacting with
 * the map.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.core.database.entities.OnlineSportsRecordEntity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.LocationTranUtil

import kotlinx.coroutines.flow.FlowCollector

class RouteRecordCollector(
    private val activity: SportsStartActivity
) : FlowCollector<List<OnlineSportsRecordEntity>> {
    override suspend fun emit(value: List<OnlineSportsRecordEntity>) {
        // Records in any other state are dropped, so a list with no START records draws nothing.
        val latLngList = value.filter { it.sportStatus == OnlineState.START.ordinal }.also {
            LogUtils.d("当前运动的记录列表 ======== -> $it")
        }.map {
            // A missing lat or lng becomes 0.0, so such a record is still plotted rather than
            // skipped.
            LocationTranUtil.fromGpsToAmap(Location(it.lat ?: 0.0, it.lng ?: 0.0))
        }
        if (latLngList.isNotEmpty()) {
            activity.mapHelper.mapInterface.addMarker(
                latLngList[0],
                activity.startBitMap,
                true
            )
            activity.mapHelper.mapInterface.drawLine(
                latLngList,
                "#FF3C1F",
                null,
                false,
                false,
                0f,
                false
            )
            // Auto-follow waits while a touch is in progress and for 5000 ms after the last
            // recorded touch time. A touch 3 s ago skips re-centring; one 6 s ago allows it.
            if (!activity.viewModel.isMapTouching && System.currentTimeMillis() - activity.viewModel.mapTouchTime > 5000) {
                activity.pointMoveToCenter(latLngList.last())
            }
        }
    }
}
