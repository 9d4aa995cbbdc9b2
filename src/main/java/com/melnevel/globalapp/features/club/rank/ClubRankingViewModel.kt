/*
 * Loads a club's member rankings for the month held in currSelectedCalendar, paging the list
 * through a cold flow and publishing the caller's own ranking through LiveData. Both requests read
 * year and month at run time, so changing the calendar before collecting or calling picks the
 * period.
 */
package com.melnevel.globalapp.features.club.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.core.ClubRankingInfo
import com.melnevel.globalapp.core.ClubRankingsBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ClubRankingViewModel : BaseViewModel() {
    private val _myRankingInfoLiveDate = MutableLiveData<ClubRankingInfo>()
    val myRankingInfoLiveDate: LiveData<ClubRankingInfo> = _myRankingInfoLiveDate

    var page = 1
    private val clubId = "0259E7C7-8283-BDBB-9A63-3A0465081885"


    var currSelectedCalendar = Calendar.getInstance()

    fun getClubRankings(): Flow<List<ClubRankingInfo>?> {

        return flow {

            val year = currSelectedCalendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3.
            val month = currSelectedCalendar.get(Calendar.MONTH) + 1
            val bean =
                NewApiService.getInstance().getClubRankings(clubId, year, month, page, 10)
            val data = bean.data as ClubRankingsBean?
            emit(data?.items)
        }
    }

    fun getMyRankingInTheClub( ) {

        viewModelScope.launch {
            val info = runCatching {
                val year = currSelectedCalendar.get(Calendar.YEAR)
                val month = currSelectedCalendar.get(Calendar.MONTH) + 1
                val bean =
                    NewApiService.getInstance().getMyRankingInTheClub(clubId, year, month)
                bean.data as ClubRankingInfo?
            }
            // Any failure, including a failed cast, makes runCatching fail and posts null, so
            // observers must treat null as no ranking.
            _myRankingInfoLiveDate.value = info.getOrNull()
        }

    }
}
