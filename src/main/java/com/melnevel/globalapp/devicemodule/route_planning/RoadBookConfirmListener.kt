/*
 * Saves a planned route from the edit dialog's confirm action by building one request from the
 * activity's current route step and sending it to the create or edit endpoint. The choice depends
 * on whether the activity has a road id. The work runs in the dialog's lifecycle scope, and the
 * job is stored on the activity. Success posts a list-refresh event and then hands control back to
 * the activity. Failure asks the activity to report the error against the same dialog. The
 * requesting flag is raised before the network call and handed to the activity for clearing
 * afterwards.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.core.CreateRouteRequestBeanV2
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInformationV2
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadBookConfirmListener constructor(
    private val activity: PlanningRouteActivity,
    private val dialog: EditRoadBookBottomDialog
) : EditRoadBookBottomDialog.Listener {
    override fun onClickConfirm(title: String?, remark: String?, whoCanWatch: Int, sportType: Int) {
        // Each confirm replaces activity.saveJob with the newly launched job.
        activity.saveJob = dialog.lifecycleScope.launch {
            val totalDistance = activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.distance
            // Only an exact 0.0 is rejected, so a null distance passes this check and is later
            // sent as 0. This return comes before the flag is set and outside the try, so there is
            // nothing to clear.
            if (totalDistance == 0.0) {
                // The error text follows the user's length unit, metric or imperial.
                val toast = if (activity.mUnitTypeLength == UnitType.Metric)
                    dialog.getString(R.string.total_distance_should_be_in_0_999999_km)
                else
                    dialog.getString(R.string.total_distance_should_be_in_0_620999_mile)
                with(activity) { toast.toast() }
                return@launch
            }

            // This is set before the try, so the finally block is always paired with it.
            activity.viewModel.isRequesting.value = true
            try { withContext(Dispatchers.IO) {
                // Route Id 为空表示新增路径，不为空表示编辑该路径
                val createOrEditRequest = CreateRouteRequestBeanV2(
                    id = activity.roadId,
                    title = title ?: "",
                    distance = activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.distance?.toLong()
                        ?: 0L,
                    descr = remark ?: "",
                    offset = 0,
                    status = whoCanWatch,
                    roadSurfaceStatusType = sportType,
                    exerciseType = sportType,
                    roadBookType = if (activity.isOneWay) 0 else 1,
                    routeInfo = with(activity) { RouteInformationV2(
                        startPoint = activity.viewModel.currentStep.value?.routeStructure?.startLocation!!.toRoutePoint(),
                        viaPoints = activity.viewModel.currentStep.value?.routeStructure?.waypoints?.map {
                            it.toRoutePoint()
                        },
                        endPoint = (
                            if (activity.isOneWay)
                                activity.viewModel.currentStep.value?.routeStructure?.endLocation!!
                            else
                                activity.viewModel.currentStep.value?.routeStructure?.startLocation!!
                        ).toRoutePoint(),
                        lineLocations = activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.lineLocations?.map {
                            it.toRoutePoint()
                        }
                    ) }
                )

                if (activity.roadId == null) {
                    val createRoadRequest = runCatching {
                        // The call is wrapped in runCatching, so a network or server exception
                        // becomes a failure result instead of escaping the coroutine.
                        NewApiService.create(20, true).createRouteV2(
                            createOrEditRequest
                        )
                    }

                    if (createRoadRequest.isSuccess) {
                        // The event is posted from the IO context. Only the activity callbacks are
                        // moved to Main.
                        RefreshMyRoadListEvent.post(operate = RefreshMyRoadListEvent.Companion.Operate.LoadData)
                        withContext(Dispatchers.Main) {
                            activity.finishPlanningRoute()
                        }
                    }

                    // This and the success branch are mutually exclusive, so exactly one of them
                    // runs.
                    if (createRoadRequest.isFailure) {
                        withContext(Dispatchers.Main) {
                            activity.reportSaveNetworkError(dialog)
                        }
                    }
                } else {
                    val editRoadRequest =
                        runCatching {
                            // The edit call passes different arguments to create than the create
                            // path does.
                            NewApiService.create(
                                10,
                                true
                            ).editRouteV2(createOrEditRequest)
                        }

                    if (editRoadRequest.isSuccess) {
                        RefreshMyRoadListEvent.post(operate = RefreshMyRoadListEvent.Companion.Operate.LoadData)
                        withContext(Dispatchers.Main) {
                            // After editing, the activity returns a result instead of finishing
                            // the way the create path does.
                            activity.returnRoadIdResult()
                        }
                    }

                    if (editRoadRequest.isFailure) {
                        withContext(Dispatchers.Main) {
                            activity.reportSaveNetworkErrorAgain(dialog)
                        }
                    }
                }

            } } finally {
                // This runs after success, failure and cancellation.
                withContext(NonCancellable + Dispatchers.Main) {
                    activity.clearRequestingFlag()
                }
            }
        }
    }
}
