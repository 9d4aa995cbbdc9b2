package com.melnevel.globalapp.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.Repository
import kotlinx.coroutines.flow.Flow

/**
 * The followed users IGSFriendsShareBottomDialog offers to share with, page by page, filtered by
 * a keyword.
 */
class IGSFriendsShareViewModel : ViewModel() {
    fun getFollowingPagingData(uidEncrypted: String, keyWord: String?): Flow<PagingData<FollowingItem>> =
        Repository.getFollowingList(uidEncrypted, keyWord).cachedIn(viewModelScope)
}
