package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * State of AddFriendsActivity's two routes: the interested and recommended users, the user search with its
 * history, and following.
 */
class AddFriendsViewModel : BaseViewModel() {
    private val dataRepository by lazy { DataRepository() }

    /** The user's "individual recommendation" setting, copied in by the activity. */
    var individuationRecommend = true

    private val _networkError = mutableStateOf(false)
    val networkError: Boolean get() = _networkError.value
    fun setNetworkError(error: Boolean) {
        _networkError.value = error
    }

    private val _inputText = mutableStateOf("")
    val inputText: String get() = _inputText.value
    fun setInputText(text: String) {
        _inputText.value = text
    }

    val interestedUsers = MutableStateFlow<List<RecommendUser>?>(null)
    val recommendUsers = MutableStateFlow<List<RecommendUser>?>(null)

    /** True while the recommended users load; the add-users route shows a spinner meanwhile. */
    val isLoading = MutableStateFlow(false)

    /** True while a search builds its pager. */
    val isSearchLoading = MutableStateFlow(false)

    /** The pages of the last search; an empty flow before any search or after clearing. */
    val searchUsers = MutableStateFlow<Flow<PagingData<SearchedUser>>>(emptyFlow())

    /** true opens the search route, false the add-users route (observeSearchResultNavigation). */
    val navigateToSearchResults = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Each value asks the history view to recompute its title row. */
    val showSearchHistoryLayout = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)

    private val searchHistoryAdapter by lazy { RoadBookSearchHistoryAdapter() }

    fun getRoadBookSearchHistoryAdapter() = searchHistoryAdapter

    fun navigateToSearch() {
        navigateToSearchResults.tryEmit(true)
    }

    fun getInterestedUsers(isIndividuationRecommend: Boolean = individuationRecommend) {
        viewModelScope.launch {
            try {
                interestedUsers.value = dataRepository.getInterestUsers(isIndividuationRecommend).data
                setNetworkError(false)
            } catch (e: Exception) {
                e.printStackTrace()
                setNetworkError(true)
            }
        }
    }

    fun getRecommendUsers() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                recommendUsers.value = dataRepository.getRecommendUsers(individuationRecommend).data
                setNetworkError(false)
            } catch (e: Exception) {
                e.printStackTrace()
                setNetworkError(true)
            }
            isLoading.value = false
        }
    }

    fun searchUsers(key: String) {
        isSearchLoading.value = true
        searchUsers.value = dataRepository.getSearchUsers(key).flow.cachedIn(viewModelScope)
        isSearchLoading.value = false
    }

    fun clearSearchedUsers() {
        searchUsers.value = emptyFlow()
    }

    fun isVisibleSearchHistoryLayout(show: Boolean) {
        showSearchHistoryLayout.tryEmit(show)
    }

    /** Keeps the history unique, newest first, and at most 10 entries. */
    fun addSearchHistory(key: String) {
        val index = searchHistoryAdapter.data.indexOf(key)
        if (index >= 0) searchHistoryAdapter.remove(index)
        searchHistoryAdapter.addData(0, key)
        if (searchHistoryAdapter.data.size > 10) searchHistoryAdapter.remove(searchHistoryAdapter.data.lastIndex)
        saveSearchHistory()
    }

    fun deleteSearchHistory(position: Int) {
        searchHistoryAdapter.remove(position)
        saveSearchHistory()
    }

    fun clearSearchHistory() {
        searchHistoryAdapter.setNewData(null)
        saveSearchHistory()
        isVisibleSearchHistoryLayout(show = true)
    }

    private fun saveSearchHistory() {
        LocalCacheManager.getInstance().saveAddFriendSearchHistory(searchHistoryAdapter.data)
    }

    /** Follows [followUserId]: true when they follow back (mutual), false otherwise or when it failed. */
    suspend fun addFollowing(followUserId: Int): Boolean {
        return try {
            dataRepository.addFollowing(followUserId).data.isAttention
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun delFollowing(followUserId: Int): Boolean {
        return try {
            dataRepository.delFollowing(followUserId).data == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
