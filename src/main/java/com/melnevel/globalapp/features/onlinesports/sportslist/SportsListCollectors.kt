package com.melnevel.globalapp.features.onlinesports.sportslist

import android.view.View
import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccumulatedMileageBean
import com.melnevel.globalapp.devicemodule.sportsdetail.ExerciseBigType
import com.melnevel.globalapp.devicemodule.sportsdetail.SportHelper
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

// The list screen's collectors (the same steps as the home tab's list in main/fragment).

internal fun SportsListActivity.refreshDataCollect(layout: SmartRefreshLayout, value: List<MyActivityBean>) {
    // The first two months start expanded; a page under 10 months is the last.
    value.take(2).forEach { it.isExpand = true }
    myActivityAdapter.setNewData(value)
    if (value.size < 10) layout.finishRefreshWithNoMoreData() else layout.finishRefresh()
    mRecyclerview.visibility = View.VISIBLE
    if (value.isEmpty()) myActivityAdapter.setEmptyView(emptyViewBinding.root)
}

internal fun SportsListActivity.refreshFailed(layout: SmartRefreshLayout, error: Throwable) {
    LogUtils.e("catch = ${error.stackTraceToString()}")
    layout.finishRefresh()
    mRecyclerview.visibility = View.VISIBLE
    myActivityAdapter.setEmptyView(noNetworkViewBinding.root)
}

internal fun totalMileageErrorHandler(): suspend FlowCollector<AccumulatedMileageBean>.(Throwable) -> Unit = {
    LogUtils.e("catch = ${it.stackTraceToString()}")
}

/** Fills the header: all types show both totals (the run row only when there is a run total), a ride or run type its own. */
internal fun totalMileageCollector(activity: SportsListActivity) = FlowCollector<AccumulatedMileageBean> { value ->
    with(activity) {
        val type = viewModel.exerciseBigType
        showTotalRideDistance(type != ExerciseBigType.RUN)
        showTotalRunDistance(type == ExerciseBigType.RUN || (type == ExerciseBigType.All && (value.runTotalDistance ?: 0.0) != 0.0))
        headViewBinding.viewFill.visibility = if (type == ExerciseBigType.All) View.VISIBLE else View.GONE
        headViewBinding.tvRideDistance.text = value.rideTotalDistance?.getDistance() ?: "0"
        headViewBinding.tvDistanceUnit.text = getDistanceUnit()
        headViewBinding.tvRunDistance.text = value.runTotalDistance?.getDistance() ?: "0"
        headViewBinding.tvRunDistanceUnit.text = getDistanceUnit()
    }
}

internal fun deleteErrorHandler(): suspend FlowCollector<Boolean>.(Throwable) -> Unit = {
    LogUtils.e("catch = ${it.stackTraceToString()}")
    it.toastErrorMessage()
}

/** A deleted ride: its cached detail is dropped and the edit event removes it from the list. */
internal fun deleteResultHandler(
    activity: SportsListActivity,
    sportHelper: SportHelper,
    rideId: Int,
    bean: MyActivityBean.ActivityBean,
): suspend (Boolean) -> Unit = { success ->
    LogUtils.d("${activity.localClassName} delete $rideId: $success")
    if (success) {
        sportHelper.deleteActivityCache(rideId)
        EditSportDetailsDataEvent.post(EditSportDetailsDataEvent(rideId, true, fitId = bean.fileId))
    }
}
