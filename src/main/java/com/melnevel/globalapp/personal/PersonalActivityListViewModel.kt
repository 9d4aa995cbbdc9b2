/*
 * Holds the profile's user id and two create flags that the screen sets, and loads pages of rides
 * for that id on the IO dispatcher.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.core.GetActiveListDataRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.main.fillDisplayFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A rider's rides by month (MoreActivityListActivity), for the rider whose profile opened the list.
 */
class PersonalActivityListViewModel : BaseViewModel() {
    /**
     * This stays -1 until setUserId runs, and a request made before that asks for member -1.
     */
    private var userId = -1
    private var createSegment = false
    private var createRoute = false

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    fun setCreateSegment(createSegment: Boolean) {
        this.createSegment = createSegment
    }

    fun setCreateRoute(createRoute: Boolean) {
        this.createRoute = createRoute
    }

    fun isCreateSegment() = createSegment

    fun isCreateRoute() = createRoute

    /**
     * Compares against mUserIdentity from the base view model.
     */
    fun isMyActivity() = userId == mUserIdentity.userId

    /**
     * A cold flow: the request runs once for each collection and the list passes through
     * fillDisplayFields before it is emitted. A failed request throws into the collector.
     */
    fun requestActiveListData(page: Int): Flow<List<MyActivityBean>> = flow {
        val data = newApiService.getActiveListData(GetActiveListDataRequestBean(pageIndex = page, memberId = userId)).data
        data.fillDisplayFields()
        emit(data)
    }.flowOn(Dispatchers.IO)
}
