/*
 * Recomputes a planned route after a step changes and writes the results into Ref holders that the
 * caller reads afterwards. For any type other than OneWay it requests the forward path and the
 * reversed path and joins them. For OneWay it requests one route and moves the start and end to
 * that route's first and last points. The viewModel parameter is used rather than the receiver,
 * and isRequesting is cleared at the end.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal suspend fun PlanningRouteViewModel.modifyStepCoroutine(
    type: Ref.ObjectRef<WayType>,
    tempStart: Ref.ObjectRef<Location>,
    tempEnd: Ref.ObjectRef<Location>,
    viewModel: PlanningRouteViewModel,
    locations: List<Location>,
    routeLineResult: Ref.ObjectRef<DirectionInformation?>
) {


    if (type.element != WayType.OneWay) {
        /*往返*/
        if (locations.size > 1) {
            // Runs only with at least two points; with fewer, routeLineResult keeps its previous
            // value.
            val tARoute =
                viewModel.requestCalculateDirectionBySegment(finalList = locations)
            val tARoutePlan = viewModel.requestCalculateDirectionBySegment(locations.reversed())
            if (tARoute != null && tARoutePlan != null) {
                // If either leg is null, nothing is written; otherwise the return leg's points are
                // appended after the outbound leg's.
                val realTARoutePlan = tARoutePlan.lineLocations!!.toTypedArray()
                val realTARoute = tARoute.lineLocations!!.toTypedArray()
                // Distance is the sum of both legs and null if either is missing, e.g. 12.0 out
                // and 11.5 back gives 23.5.
                routeLineResult.element = DirectionInformation(
                    lineLocations = listOf(*realTARoute, *realTARoutePlan),
                    distance = tARoutePlan.distance?.let { returnDistance -> tARoute.distance?.let { it + returnDistance } }
                )
            }
        }
    } else {
        //单向
        if (tempStart.element != null && tempEnd.element != null) {

            val tOneRoutePlan = viewModel.requestCalculateDirectionBySegment(finalList = locations)
            // The early return skips the final reset, so isRequesting is cleared here before the
            // job is cancelled and the toast shown.
            if (tOneRoutePlan == null) {
                viewModel.isRequesting.value = false//让本次结束
                /*取消请求任务*/
                viewModel.requestJob?.cancel()
                LogUtils.e("线路规划-- modifyStep() 请求线路规划Api失败")
                ToastUtils.showShort(R.string.route_too_long_pls_change)
                return
            }


            routeLineResult.element = tOneRoutePlan
            routeLineResult.element?.lineLocations
                ?.firstOrNull()
                ?.also {
                    // Start and end are replaced by the route's own endpoints, each passed through
                    // addInformation.
                    tempStart.element = viewModel.addInformation(location = it)
                }
            routeLineResult.element?.lineLocations
                ?.lastOrNull()
                ?.also {

                    tempEnd.element = viewModel.addInformation(location = it)
                }

        }
    }
    // Reached on every path except the OneWay failure return.
    viewModel.isRequesting.value = false
}
