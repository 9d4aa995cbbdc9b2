/*
 * Backs a community post detail screen with Compose state and cold flows. It loads the post
 * detail, the viewer's user information and a paged list of likers, and it sends like, privacy and
 * delete requests. Successful like and privacy changes post an event to the Flutter side through
 * FlutterBoost under the same event name. A like then re-queries the overview, which refreshes
 * likeTimes, likeStatus and likedItemList. dynamicOwnerMemberId is set only while
 * getCommunityDetailInfo's flow is collected, so isMyDynamic returns false before then.
 */
package com.melnevel.globalapp.features.community.detail

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CommunityDetailInfo
import com.melnevel.globalapp.core.DynamicLikeRequestBean
import com.melnevel.globalapp.core.LikedItem
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CommunityNewsDetailsViewModel : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * Stays null until a detail flow emits; it is written as a side effect of
     * getCommunityDetailInfo.
     */
    var dynamicOwnerMemberId: Int? = null

    /**
     * These three values are overwritten only by a successful queryOverViewByMomentsId.
     */
    var likeTimes by mutableStateOf(0)
    var likeStatus by mutableStateOf(0)
    var likedItemList by mutableStateOf(listOf<LikedItem>())
    /**
     * Must be set before pagedItems is collected, because the pager factory reads it each time it
     * creates a new ItemPagingSource.
     */
    var id by mutableStateOf("")
    var detailClubInfo by mutableStateOf<CommunityDetailInfo?>(null)
    /**
     * Cold flow, so the delete request runs only when the flow is collected; it emits the raw
     * service response.
     */
    fun deleteDynamic(id: String) = flow {
        emit(NewApiService.getInstance().deleteDynamic(id))
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors share them across
     * recomposition.
     */
    val pagedItems = Pager(PagingConfig(PAGE_SIZE)) {ItemPagingSource(id) }.flow.cachedIn(viewModelScope)

    /**
     * Returns a (title, formatted value) pair for type codes 1 to 4; a null value counts as 0 and
     * an unknown type gives two empty strings.
     */
    fun getBestPersonInfoByType(ctc: Context, type: Int?, value: Float?): Pair<String, String> {
        return when (type) {
            1 -> {
                val pair = CommonUtils.formatDistance2(value?.toDouble() ?: 0.0)
                val localizedString = ctc.getString(R.string.farthest_distance) + "(" + pair.second + ")"
                Pair(localizedString, pair.first)
            }
            2 -> {
                val pair = CommonUtils.formatAltitude(value?.toDouble() ?: 0.0)
                val localizedString = ctc.getString(R.string.max_climb_hight) + "(" + pair.second + ")"
                Pair(localizedString, pair.first)
            }
            3 -> {
                // The float is truncated to whole seconds before formatting.
                val content = DigitalDisplayUtil.secondToTime(value?.toInt() ?: 0)
                val title = ctc.getString(R.string.longest_time)
                Pair(title, content)
            }
            4 -> {
                // The value is scaled by 3.6 before formatting, so 10 becomes 36.0.
                val speed = CommonUtils.formatSpeed((value?.toDouble() ?: 0.0) * 3.6)
                val localizedString = ctc.getString(R.string.max_avg_speed) + "(" + speed.second + ")"
                Pair(localizedString, speed.first)
            }
            else -> {
                Pair("", "")
            }
        }
    }


    fun getCommunityDetailInfo(id: String, memberId: Int?) = flow {
        // With no memberId the share-entry endpoint is used instead of the member-specific one.
        val info = (if (memberId != null) {
            NewApiService.getInstance().getCommunityDetail(
                id,
                memberId
            ).data
        } else {
            NewApiService.getInstance().getCommunityDetailShareEnter(id).data
        }).also {
            dynamicOwnerMemberId = it.memberId
        }
        // The alias becomes the friend note for the owner, or null when the detail has no
        // memberId.
        info.alias = info.memberId?.let {
            (SyncFriendNoteUseCase.getFriendNote(it.toLong()))
        }
        emit(info)
    }


    fun getUserInformation() = flow {
        // The cached user info is emitted first as an always-successful Result, so collectors can
        // show it before the network result arrives.
        UserIdentity().getUserInformation()?.let { emit(runCatching { it }) }
        runCatching {
            val response =
                NewApiService.getInstance().getUserInformation().body()
            (response)?.data
        }.also {
            emit(it)
            // A successful call whose body or data is null is still emitted but is not stored.
            if (it.isSuccess)
                it.getOrNull()?.let { fullUserInformation ->
                    UserIdentity().setUserInformation(fullUserInformation)
                }
        }

    }.flowOn(Dispatchers.IO)

    fun isMyDynamic(): Boolean {
        val myMemberId = mUserIdentity.userId
        // Returns false whenever the owner is still unknown.
        return (dynamicOwnerMemberId?.equals(myMemberId) == true)
    }

    /**
     * 点赞或取消点赞
     */
    fun likeOrUnlikeDynamic(id: String, memberId: Int?, isLike: Boolean) {
        // Without a memberId no request is made; the method only logs.
        if (memberId == null) {
            LogUtils.e("memberId 为空")
            return
        }
        viewModelScope.launch {
            runCatching {
                NewApiService.getInstance().dynamicLike(
                    DynamicLikeRequestBean(
                        id, isLike, memberId
                    )
                )
            }.onSuccess {
                LogUtils.d("点赞成功")
                FlutterBoost.instance().sendEventToFlutter(
                    "refresh_personal_page_dynamics_event",
                    HashMap<String, Any>().apply {
                        // The count is computed locally from the current value, so 5 becomes 6 on
                        // a like. likeStatus is still the value from before the request, because
                        // the refresh runs afterwards.
                        this["likeTimes"] = if (isLike) (likeTimes + 1) else likeTimes - 1
                        this["likeStatus"] = likeStatus
                        this["id"] = id
                    }
                )
                // Pulls the server's like state so the local fields match it.
                queryOverViewByMomentsId(id)
            }.onFailure {
                it.toastErrorMessage()
                LogUtils.e("点赞失败")
            }
        }
    }

    fun queryOverViewByMomentsId(id: String) {
        viewModelScope.launch {
            runCatching {
                NewApiService.getInstance().queryOverViewByMomentsId(id)
            }.onSuccess {
                likeTimes = it.data.likeTimes ?: 0
                likeStatus = it.data.likeStatus ?: 0
                likedItemList = it.data.likedItemList ?: listOf()

                // isRequesting is cleared only on success; on failure it is left as it was.
                isRequesting.postValue(false)
                LogUtils.d("点赞列表获取 成功")
            }.onFailure {
                LogUtils.e("点赞列表获取 失败")
            }
        }
    }

    /**
     * 设置动态的隐私状态
     */
    fun setCommunityPrivacyStatus(
        id: String,
        status: Int
    ) {
        viewModelScope.launch {
            runCatching {
                NewApiService.getInstance().setCommunityPrivacyStatus(id, status)
            }.onSuccess {
                LogUtils.d("setCommunityPrivacyStatus 成功")
                // Copying the detail triggers recomposition; if no detail is loaded yet, nothing
                // changes.
                detailClubInfo = detailClubInfo?.copy(
                    privacy = status
                )
                FlutterBoost.instance().sendEventToFlutter(
                    "refresh_personal_page_dynamics_event",
                    HashMap<String, Any>().apply {
                        this["privacy"] = status
                        this["id"] = id
                    }
                )
            }.onFailure {
                it.toastErrorMessage()
                LogUtils.e("setCommunityPrivacyStatus 失败")
            }
        }
    }

    inner class ItemPagingSource(
        private val id: String,
    ) : PagingSource<Int, LikedItem>() {
        /**
         * Every refresh restarts from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, LikedItem>): Int? = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LikedItem> {
            return try {
                val currentKey = params.key ?: 1
                LogUtils.d("请求页码标记 请求第${currentKey}页")

                val info = NewApiService.getInstance()
                    .queryListByMomentsId(id, currentKey)
                val resultList = info.data.likedItemList ?: arrayListOf()
                // An empty first page becomes NoDataError, which the catch turns into
                // LoadResult.Error, so the UI sees an error state rather than an empty list.
                if (currentKey == 1 && resultList.isEmpty())
                    throw NoDataError()
                // A short page ends paging, so 7 items gives null. A full page of 10 asks for the
                // next key, and if that page is empty it also ends paging.
                val nextKey = if (resultList.size < PAGE_SIZE) null else currentKey + 1

                // prevKey is null, so pages only ever append forward.
                return LoadResult.Page(resultList, prevKey = null, nextKey = nextKey)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

    }
}
