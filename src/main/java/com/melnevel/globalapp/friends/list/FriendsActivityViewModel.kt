/*
 * Holds the paged following and follower lists for the friends screen and sends follow and
 * unfollow requests through DataRepository. Each list is a StateFlow whose value is itself a Flow
 * of PagingData, so collectors must switch to the newest inner flow. Both lists start as an empty
 * flow until a load emits one. Failures are caught: follow calls return false, and list loads
 * print the error and keep the previous flow.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow

class FriendsActivityViewModel : BaseViewModel() {
    /**
     * Created on first use, then shared by every request in this ViewModel.
     */
    private val dataRepository by lazy { DataRepository() }

    /** 默认页码为0 */
    var currentPage = 0

    companion object {
        const val NOT_FRIEND = 0
        const val FRIEND = 1
    }

    private val coroutineScope = MainScope()

    /** 我关注的用户 follow list 创建一个MutableStateFlow，可以在内部更新其值 */
    private val _followList =
        MutableStateFlow(emptyFlow<PagingData<FollowingItem>>())
    val followList =
        _followList.asStateFlow()

    /** 关注我的用户 follower list  创建一个MutableStateFlow，可以在内部更新其值 */
    private val _followerList =
        MutableStateFlow(emptyFlow<PagingData<FollowingItem>>())
    val followerList =
        _followerList.asStateFlow()



    var isShowConfirmDialog by mutableStateOf(false)

    // Syncs the friend notes (aliases) from the server, then loads both lists.
    suspend fun loadFriendNotes() {
        SyncFriendNoteUseCase.syncFriendNote()
        // Runs only after the note sync returns, and is skipped if the sync throws.
        loadFollowLists(this)
    }


    //关注
    suspend fun addFollowing(followUserId: Int): Boolean {
        // Any exception from the repository becomes false, and a call that does not throw counts
        // as success.
        return try {
            dataRepository.addFollowing(followUserId)
            true
        } catch (e: Exception) {
            false
        }
    }

    //取关
    suspend fun delFollowing(followUserId: Int): Boolean {
        return try {
            val baseResponse = dataRepository.delFollowing(followUserId)
            // The server's boolean is the result, and a null data throws inside the try, so it
            // yields false.
            return baseResponse.data!!
        } catch (e: Exception) {
            false
        }
    }

   //获取 follow list
    suspend fun getFollowList(
        key: String? = null,
        isGetCache: Boolean = false
    ) {
        try {
            val flow = withContext(Dispatchers.IO) {
                // cachedIn(viewModelScope) keeps loaded pages for new collectors while this
                // ViewModel lives.
                dataRepository.getFollowList(key, isGetCache)
                    .flow.cachedIn(viewModelScope)
            }
            // Replaces the StateFlow value, so observers switch to this paging flow.
            _followList.emit(flow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //获取 follower list
    suspend fun getFollowerList(
        key: String? = null,
        isGetCache: Boolean = false
    ) {
        try {
            val flow = withContext(Dispatchers.IO) {
                dataRepository.getFollowerList(key, isGetCache)
                    .flow.cachedIn(viewModelScope)
            }
            // Mirrors the follow list, so a failed load leaves the earlier follower flow in place.
            _followerList.emit(flow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
