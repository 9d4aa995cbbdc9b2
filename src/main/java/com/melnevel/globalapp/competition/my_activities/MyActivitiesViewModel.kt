/*
 * Fetches one page of activities through NewApiService as a cold flow, emitting a single list.
 */
package com.melnevel.globalapp.competition.my_activities

import com.melnevel.globalapp.core.MyActivitiesResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyActivitiesViewModel : BaseViewModel() {

    fun getMyActivitiesData(pageIndex:Int):Flow<List<MyActivitiesResponse>> = flow{
        // A null data field becomes an empty list; request errors propagate to the collector.
        val response = NewApiService.getInstance().getMyActivities(pageIndex).data?: listOf()
        emit(response)
    }

}
