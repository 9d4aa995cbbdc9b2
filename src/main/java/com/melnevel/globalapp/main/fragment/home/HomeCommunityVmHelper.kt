/*
 * Builds cold flows for a paged community feed and for like, delete and privacy calls on its
 * entries. No API call happens until a flow is collected, and the feed flow reads the page counter
 * only then, so call resetPage or nextPage before collecting.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.core.DynamicLikeRequestBean
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeCommunityVmHelper {

    private var page: Int = 1


    fun getHomeCommunityData(): Flow<List<DynamicListBean>> {
        return flow {
            val api = NewApiService.getInstance()
            // Fetches 10 entries for the current page; null data becomes an empty list, so the
            // flow still emits once.
            val data = api.getDynamicList(page, 10)
            val list = data.data ?: mutableListOf()

            list.forEach {
                // Fills each entry's alias from its friend note; a missing memberId is looked up
                // as 0.
                val alias = SyncFriendNoteUseCase.getFriendNote(it.memberId?.toLong() ?: 0L)
                it.alias = alias
            }
            emit(list)
        }
    }

    fun resetPage() {
        page = 1
    }

    fun nextPage() {
        page++
    }


    fun likeOrUnlikeDynamic(dynamicId: String?, memberId: Int?, isLike: Boolean): Flow<Unit> {
        return flow {
            val api = NewApiService.getInstance()
            api.dynamicLike(
                DynamicLikeRequestBean(
                    dynamicId, isLike, memberId
                )
            )
            emit(Unit)
        }
    }


    fun deleteDynamic(id: String): Flow<Unit> {
        return flow {
            val api = NewApiService.getInstance()
            api.deleteDynamic(id)
            emit(Unit)
        }
    }

    fun setCommunityPrivacyStatus(id: String, status: Int): Flow<Unit> {
        return flow {
            val api = NewApiService.getInstance()
            api.setCommunityPrivacyStatus(id, status)
            emit(Unit)
        }
    }
}
