// Forward declaration for P03's DataRepository (build/forward/README.md), whose file waits for the paging sources of
// P10, P12 and P14: only the signatures that P09 and P13 call, with no pages until the real class is brought in;
// editAvatar is its one-line call of the same endpoint.
package com.melnevel.globalapp.core.repo

import androidx.paging.PagingData
import com.melnevel.globalapp.core.EditAvatarRequestBean
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class DataRepository {
    fun getFindRouteList(
        isAll: Boolean,
        latitude: Double? = null,
        longitude: Double? = null,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        isFriendPriority: Boolean? = null,
        isCollectPriority: Boolean? = null,
        sortType: Int? = null,
        requestCallback: ((Boolean) -> Unit)? = null
    ): Flow<PagingData<RouteInfo>> = emptyFlow()

    fun getCollectedRoutes(
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        sortType: Int? = null,
        requestCallback: ((Boolean) -> Unit)? = null
    ): Flow<PagingData<RouteInfo>> = emptyFlow()

    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse {
        return NewApiService.getInstance().editAvatar(EditAvatarRequestBean(avatarUrl, type))
    }

    fun getMessages(groupType: Int): Flow<PagingData<MsgCenterBean>> = emptyFlow()
}
