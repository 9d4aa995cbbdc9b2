/*
 * Loads one month's ride ranking on a background thread and hands the result back through
 * LiveData. A flag shared by every call reports whether the most recent request failed.
 */
package com.melnevel.globalapp.more.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.core.MonthRideRankingStatistics
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread

class RankActivityViewModel : BaseViewModel() {
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)

    val isNetworkError = MutableLiveData(false)

    fun getMonthRideRanking(
        year: Int,
        month: Int,
        type: Int
    ): LiveData<MonthRideRankingStatistics> {
        // Each call returns its own LiveData. An absent body or absent data posts null, while an
        // exception posts nothing to it.
        val rst = MutableLiveData<MonthRideRankingStatistics>()
        thread {
            try {
                val monthRideRanking =
                    newApiService.getMonthRanking(year, month, type).execute().body()
                isNetworkError.postValue(false)
                rst.postValue(monthRideRanking?.data)
            } catch (e: Exception) {
                isNetworkError.postValue(true)
                e.printStackTrace()
            }
        }
        return rst
    }


}
