/*
 * View model for a segment detail screen. It holds Compose state and LiveData that the screen
 * reads, builds Paging pagers for segment rankings and activities, and wraps NewApiService calls
 * in cold flows. initPager creates three ranking pagers and points currentRankPager at the overall
 * one. Each ranking load also sets selfSegmentRecord as a side effect. jumpOtherSegmentDetail
 * chains a ride summary request to a segment list request and opens the detail screen for the
 * entry whose id equals segmentsId, so segmentsId must be set before calling it.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.core.DeleteSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentContributeData
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.segment.usecase.SegmentOperationNotifyFlutterUseCase
import com.melnevel.globalapp.segment.util.SegmentHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SegmentDetailViewModel : BaseViewModel() {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so first access should stay on one thread.
     */
    val segmentHelper by lazy(LazyThreadSafetyMode.NONE) { SegmentHelper() }
    val segmentOperationNotifyFlutterUseCase by lazy(LazyThreadSafetyMode.NONE) {
        SegmentOperationNotifyFlutterUseCase()
    }
    var isCreateSegment = false
    var createSegmentRideId: Int? = null
    var memberId: Int? = null
    var rideId: Int? = null
    /**
     * These stay null until initPager runs; currentRankPager then refers to one of them.
     */
    var totalRankPager: Pager<Int, SegmentRecord>? = null
    var menRankPager: Pager<Int, SegmentRecord>? = null
    var womenRankPager: Pager<Int, SegmentRecord>? = null

    var segmentDetailBean by mutableStateOf<SegmentDetailBean?>(null)
    var currentRankPager by mutableStateOf<Pager<Int, SegmentRecord>?>(null)
    var currentActivitiesPager by mutableStateOf<Pager<Int, SegmentActivityRecord>?>(null)
    /**
     * Overwritten by whichever SegmentRankDataSource loaded last, so switching to another ranking
     * pager replaces it with that ranking's entry.
     */
    var selfSegmentRecord by mutableStateOf<SegmentRecord?>(null) //自己的排名信息

    //詳情地圖
    val segmentLocations = MutableLiveData<List<Location>>()
    /**
     * Empty until set by the caller; jumpOtherSegmentDetail compares segment ids against it.
     */
    var segmentsId: String = ""
    var mNickName: String = ""


    //分段排行參數
    var isActivityEnter by mutableStateOf(false) //其他骑行活动详情创建返回
    var isMyActivityEnter by mutableStateOf(false) //我的骑行活动详情创建返回
    var refreshSegmentDetail by mutableStateOf(false) //专挑页面返回刷新标识
    var nickName by mutableStateOf("")
    var personIndex by mutableStateOf(0)
    var segmentMemberId by mutableStateOf("") //专挑成员 ID
    var userImg by mutableStateOf("") //用戶头相
    var isPrivateOrDelete: MutableLiveData<SegmentState?> = MutableLiveData(null)
    var segmentCompleteCount: MutableLiveData<Int> = MutableLiveData(0)
    var segmentCompletePeopleCount by mutableStateOf<Int?>(0)
    var segmentsNum: MutableLiveData<Int> =
        MutableLiveData(0)

    //专挑排行榜
    var startIndex by mutableStateOf(0)
    var endIndex by mutableStateOf(10)

    /**
     * 获取骑行活动所有分段
     */
    private fun getNewRideAllSegments(id: Int, memberId: Int, pageIndex: Int): Flow<List<SegmentInfo>> =
        flow {
            // Only the requested page, with a page size of 100, is fetched, so
            // jumpOtherSegmentDetail searches just the first page it asks for.
            val response = NewApiService.getInstance().getMemberRideAllSegment(id, memberId, pageIndex, 100)
            emit(response.data.items)
        }

    /**
     * Cold flow: the delete request is sent only when collected, and again on every collection. It
     * emits null when the response has no body.
     */
    fun deleteSegment(id: String): Flow<Boolean?> = flow {
        val response = NewApiService.getInstance().deleteSegment(DeleteSegmentRequestBean(id))
        emit(response.body()?.data)
    }

    fun initActivitiesPager(id: String) {
        // Paging calls this factory for a fresh SegmentActivitiesDataSource whenever the previous
        // source is invalidated or refreshed.
        currentActivitiesPager = Pager(PagingConfig(pageSize = 20)) {
            SegmentActivitiesDataSource(id)
        }
    }

    fun initPager(id: String) {
        // postValue lets the flag be set from any thread; it is cleared inside the coroutine only
        // after currentRankPager is assigned.
        isRequesting.postValue(true)

        totalRankPager = Pager(PagingConfig(pageSize = 20)) {
            SegmentRankDataSource(id)
        }
        menRankPager = Pager(PagingConfig(pageSize = 20)) {
            // The men and women pagers differ from the total one only by the gender value passed
            // to the ranking request; total passes null.
            SegmentRankDataSource(id, 1)
        }
        womenRankPager = Pager(PagingConfig(pageSize = 20)) {
            SegmentRankDataSource(id, 0)
        }

        // viewModelScope runs on the main dispatcher, so the Compose state assignment happens
        // there.
        viewModelScope.launch {
            currentRankPager = totalRankPager
            isRequesting.postValue(false)
        }
    }

    /**
     * Declared inner so load can write selfSegmentRecord on the enclosing view model.
     */
    inner class SegmentRankDataSource(
        val id: String,
        val gender: Int? = null,
        val pageSize: Int = 20
    ) :
        PagingSource<Int, SegmentRecord>() {
        val apiService = NewApiService.getInstance()
        var currentSize = 0
        var totalSize = 0
        /**
         * Finds the page closest to the anchor and derives a key from its neighbour, e.g. prevKey
         * 2 gives 3. Here every page has null keys, so this returns null.
         */
        override fun getRefreshKey(state: PagingState<Int, SegmentRecord>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentRecord> {
            return try {
                // The whole ranking comes from one request that ignores params.key and the load
                // size.
                val response = apiService.getSegmentRankNew(id, gender)
                response.data.let { segmentRankResponse ->
                    selfSegmentRecord = segmentRankResponse.myRank
                    // Null prevKey and nextKey tell Paging there is nothing before or after, so no
                    // further pages are loaded.
                    LoadResult.Page(
                        data = segmentRankResponse.topNList,
                        prevKey = null,
                        nextKey = null
                    )
                }
            } catch (e: Exception) {
                // Any failure becomes an error load state that the UI can observe instead of an
                // exception.
                LoadResult.Error(e)
            }
        }
    }

    fun jumpOtherSegmentDetail(context: Context, rideId: Int) {
        viewModelScope.launch {
            try {
            flow {
                emit(
                    NewApiService.getInstance()
                        .getActivitySummarySuspendV2(rideId)
                )
            }
                .onStart {
                    isRequesting.postValue(true)
                }.onCompletion {
                    // Runs on success, error or cancellation, so the loading flag is always
                    // cleared after the summary request.
                    isRequesting.postValue(false)
                }.collectLatest {
                    // Cleared early too, so the indicator hides before the nested segment request
                    // runs.
                    isRequesting.postValue(false)
                    val bean = it.body()?.data
                    if (bean != null) {
                        // Uses the member from the ride summary, not this view model's memberId
                        // field.
                        getNewRideAllSegments(rideId, bean.memberId.toInt(), 1)
                            .collectLatest {
                                if (it.isNotEmpty()) {
                                    // Every entry matching segmentsId opens a screen; if none
                                    // matches, nothing happens. A nonzero status is passed as
                                    // true.
                                    it.forEach { segmentInfo ->
                                        if (segmentInfo.id == segmentsId) {
                                            SegmentDetailActivity.jump(
                                                context,
                                                segmentsId,
                                                rideId,
                                                bean.memberId.toInt(),
                                                bean.memberName,
                                                bean.memberImg,
                                                segmentInfo.status != 0,
                                                segmentInfo.index,
                                                segmentInfo.segmentsMemberId
                                            )
                                        }
                                    }

                                }
                            }

                    }
                }
            } catch (e: Exception) {
                // Errors from either request are printed and swallowed.
                e.printStackTrace()
            }
        }

    }

    /**
     * Cold flow: the request runs on collection and emits the response's data field, which may be
     * null.
     */
    fun segmentContribute(id: String): Flow<SegmentContributeData?> = flow {
        emit(NewApiService.getInstance().segmentContribute(id).data)
    }
}
