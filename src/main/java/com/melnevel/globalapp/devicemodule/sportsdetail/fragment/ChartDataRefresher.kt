/*
 * Rebuilds the fragment's chart list while the loading indicator is shown. It clears the list,
 * then fills it on Dispatchers.Default using the setter that matches the sport category (run or
 * walk, cycling, or other). After that it marks the last item and initializes the RecyclerView. It
 * must be called from a coroutine, and the steps after withContext run back on the caller's
 * context.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理图表数据刷新
 */
internal class ChartDataRefresher(
    private val fragment: SportsChartFragment, private val trackDataBean: RideActivityTrackDataBean?
) {
    suspend fun refresh() {
        fragment.isShowLoading(true)
        // Clearing first stops a repeated refresh from appending duplicate items.
        fragment.chartInfoList.clear()

        withContext(Dispatchers.Default) {
            // With a null trackDataBean the list stays empty, but the RecyclerView is still
            // initialized and loading is hidden.
            trackDataBean?.let { dataBean ->
                if (fragment.sportsDetailViewModel.isRunningOrWalkSport()) {
                    // A failing setter is only logged, so the refresh goes on to the final steps.
                    runCatching { fragment.setRunOrWalkChartData(dataBean) }.onFailure {
                        LogUtils.e("setRunOrWalkChartData error= ${it.message}")
                    }

                } else if (fragment.sportsDetailViewModel.isCyclingSport()) {
                    runCatching { fragment.setRideChartData(dataBean) }.onFailure {
                        LogUtils.e("setRideChartData error= ${it.message}")
                    }

                } else {
                    runCatching { fragment.setOtherSportChartData(dataBean) }.onFailure {
                        LogUtils.e("setOtherSportChartData error= ${it.message}")
                    }
                }
            }
        }

        // 标记最后一个条目
        fragment.chartInfoList.lastOrNull()?.isLast = true
        fragment.initRecyclerView()
        fragment.isShowLoading(false)
    }
}
