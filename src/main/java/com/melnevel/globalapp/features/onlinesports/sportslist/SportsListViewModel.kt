package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.core.AccumulatedMileageBean
import com.melnevel.globalapp.core.GetActiveListDataRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SportTypeBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.ExerciseBigType
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.main.fillDisplayFields
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The rides of one big sport type (SportsListActivity): the sport types of the OTHER panel, the month groups page by
 * page, and the totals of the header.
 */
class SportsListViewModel : BaseViewModel() {
    var exerciseBigType = ExerciseBigType.All
    var currSportTypeState by mutableStateOf<SportTypeBean?>(null)
    var showSportTypeListState by mutableStateOf(false)
    var sportTypeListState by mutableStateOf(listOf<SportTypeBean>())

    /** The big type sent to the backend: none for All. */
    private val bigSportType get() = exerciseBigType.value.takeIf { exerciseBigType != ExerciseBigType.All }

    /** The sport types of this big type; a failed request leaves the panel empty. */
    suspend fun requestSportTypeList() {
        runCatching { NewApiService.getInstance().getSportTypeList(bigSportType).data }
            .onSuccess { sportTypeListState = it ?: listOf() }
    }

    /** The header holds the ride and run totals: shown for all types, rides and runs. */
    fun showTotalMileage(): Boolean =
        exerciseBigType == ExerciseBigType.All || exerciseBigType == ExerciseBigType.RIDE || exerciseBigType == ExerciseBigType.RUN

    fun requestTotalMileage(): Flow<AccumulatedMileageBean> = flow {
        emit(NewApiService.getInstance().getTotalDistance().data)
    }.flowOn(Dispatchers.IO)

    /** One page of month groups of the chosen type, with their display texts filled in. */
    fun requestActiveListData(page: Int): Flow<List<MyActivityBean>> = flow {
        val data = NewApiService.getInstance().getActiveListData(
            GetActiveListDataRequestBean(
                pageIndex = page,
                bigSportType = bigSportType,
                sportType = currSportTypeState?.sportType
            )
        ).data
        data.fillDisplayFields()
        emit(data)
    }.flowOn(Dispatchers.IO)

    /** Reloads from the first page; a failure shows the no-network view. */
    suspend fun refreshData(activity: SportsListActivity, layout: SmartRefreshLayout) {
        activity.page = 1
        requestActiveListData(activity.page)
            .catch { activity.refreshFailed(layout, it) }
            .collect { activity.refreshDataCollect(layout, it) }
    }

    suspend fun loadMoreData(activity: SportsListActivity, layout: SmartRefreshLayout) = activity.loadMore(layout)
}
