/*
 * Loads a route's details into Compose state and later sends an edit request that keeps the stored
 * waypoints but swaps in a replacement track. requestRoute must have loaded the details and
 * newRouteTrack must be set before saveRoute will do anything; otherwise saveRoute just clears the
 * requesting flag. currentOffset is seeded from the loaded summary and sent back as whatever value
 * it holds when saving.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CreateRouteRequestBeanV2
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.core.RouteInformationV2
import com.melnevel.globalapp.core.RoutePointBean
import com.melnevel.globalapp.core.RoutePointV2
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.launch

class TrackCorrectionViewModel : BaseViewModel() {
    var routeData by mutableStateOf<RouteDetailsV2?>(null)

    fun requestRoute(routeId: Int) {
        // A failed request leaves routeData null instead of throwing, and the offset then falls
        // back to 0.
        viewModelScope.launch {
            // 请求路书详情
            routeData = runCatching {
                NewApiService.getInstance().requestRouteDetailsV2(routeId).data
            }.getOrNull()
            // 初始化 offset
            currentOffset = routeData?.summary?.offset ?: 0
        }
    }

    /**
     * This is not observable state, so the UI does not recompose when it changes; saveRoute sends
     * its value as it stands at that moment.
     */
    var currentOffset: Int = 0

    /**
     * Must be non-empty when saveRoute runs, since the start and end points are taken with first()
     * and last().
     */
    var newRouteTrack: List<Location>? = null

    /**
     * Stored waypoints are copied into the request type; the field named longitute supplies the
     * longitude.
     */
    private fun RoutePointBean.toRoutePoint(): RoutePointV2 {
        return RoutePointV2(this.descr, this.latitude, this.longitute, this.alt)
    }

    private fun Location.toRoutePoint(): RoutePointV2 {
        // A missing poiInformation becomes an empty description.
        return RoutePointV2(this.poiInformation ?: "", this.latitude, this.longitude, this.altitude)
    }

    fun saveRoute(mapInterface: MapViewAbstractLayer, onFinish: () -> Unit) {
        viewModelScope.launch {
            isRequesting.value = true
            if (routeData == null || newRouteTrack == null) {
                isRequesting.value = false
                return@launch
            }
            LogUtils.e("offset = ${routeData?.summary?.offset}")
            val requestBean = CreateRouteRequestBeanV2(
                id = routeData!!.summary.roadId,//路书编号
                title = routeData!!.summary.title,//路书名称
                descr = routeData!!.summary.descr ?: "",//简要描述
                distance = routeData!!.summary.distance.toLong(),//距离
                status = routeData!!.summary.status ?: 0,//路书状态
                roadBookType = routeData!!.summary.roadBookType ?: 0,//路书类型
                exerciseType = routeData!!.summary.exerciseType ?: 0,//运动类型
                roadSurfaceStatusType = routeData!!.summary.roadSurfaceStatusType ?: 0,//路面类型
                routeInfo = RouteInformationV2(
                    newRouteTrack?.first()?.toRoutePoint()!!,
                    routeData?.routeInfo?.points?.map { it.toRoutePoint() },
                    if (routeData!!.summary.roadBookType == 0) {
                        // For roadBookType 0 the end is the track's last point; any other value,
                        // null included, takes the first point, so start and end coincide.
                        newRouteTrack!!.last().toRoutePoint()
                    } else {
                        newRouteTrack!!.first().toRoutePoint()
                    },
                    newRouteTrack?.map { it.toRoutePoint() }
                ),
                offset = currentOffset
            )

            // onFinish runs only if the edit call returns without throwing; the requesting flag is
            // reset either way.
            runCatching {
                NewApiService.create(15, true).editRouteV2(requestBean)
            }.onSuccess {
                onFinish()
            }
            isRequesting.value = false
        }
    }
}
