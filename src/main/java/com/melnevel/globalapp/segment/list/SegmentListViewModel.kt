/*
 * Gives the segment list screens their data and actions. Paged lists come from DataRepository and
 * are cached in viewModelScope. The newer list calls use cold flows that call NewApiService
 * directly for one page of 10 items. Delete and member actions set the isRequesting flag from
 * BaseViewModel around the request and clear it in a finally block. They report the outcome
 * through LiveData or a Result. The device-update LiveData is set elsewhere, and completedUpdate
 * resets it.
 */
package com.melnevel.globalapp.segment.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.DeleteSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.segment.AddNewFunctionOperationBody
import com.melnevel.globalapp.segment.util.SegmentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SegmentListViewModel : BaseViewModel() {

    /**
     * Built without locking, so it relies on first access from a single thread.
     */
    val segmentHelper by lazy(LazyThreadSafetyMode.NONE) { SegmentHelper() }

    /** Sends the user's segments to a bike computer; see SegmentListActivity.updateDeviceSegments. */
    val updateDeviceSegmentsUseCase by lazy(LazyThreadSafetyMode.NONE) {
        // The use case gets this same segmentHelper instance, so the two share any state it keeps.
        com.melnevel.globalapp.segment.usecase.UpdateDeviceSegmentsUseCase(segmentHelper)
    }

    /** True while an update of the device's segments runs. */
    val isUpdatingDeviceSegments = MutableLiveData(false)

    /** Called when an update of the device's segments ends, however it ended. */
    fun completedUpdate() {
        // postValue lets this run from any thread; the main thread applies false later.
        isUpdatingDeviceSegments.postValue(false)
    }
    val isRefreshingMySegment = MutableLiveData<Boolean>(false)
    val isRefreshingCollectedSegment = MutableLiveData<Boolean>(false)
    var currentTab = MutableLiveData(0)
    var currentFilterCheckStatus = MutableLiveData(false)
    private val dataRepository: DataRepository by lazy { DataRepository() }
    var pageIndex = 1
    val pageSize = 10
    /**
     * Read once when the ViewModel is built, so later changes to the cached location do not reach
     * it.
     */
    private var latitude: Double? = LocalCacheManager.getInstance().userLat.toDouble()
    private var longitude: Double? = LocalCacheManager.getInstance().userLng.toDouble()

    /**
     * Each call builds a new Flow, and cachedIn keeps its loaded pages for as long as
     * viewModelScope lives, so collect one instance per screen rather than calling this again for
     * every collector.
     */
    fun getRecommendSegmentList(latitude: Double? = null, longitude: Double? = null): Flow<PagingData<SegmentInfo>> =
        dataRepository.getRecommendSegmentList(latitude, longitude).cachedIn(viewModelScope)

    /**
     * 推荐路段接口（新的，这里依旧是直接用Flow来处理）
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun getNewRecommendSegmentList(
        latitude: Double? = null,
        longitude: Double? = null,
        pageIndex: Int
    ) = flow {
        // The let block only passes pageIndex on: it asks for that page with a size of 10. The
        // flow is cold, so each collection sends a new request, and a failed request throws to the
        // collector.
        val result = pageIndex.let {
            NewApiService.getInstance()
                .getSegmentRecommendList(latitude, longitude, pageIndex, 10)
        }
        // Only the items are emitted, and only once, so the caller tracks paging itself.
        emit(result.data.items)
    }

    /**
     * 获取路段列表
     */
    fun getSegmentFindList(
        findType: Int,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null
    ): Flow<PagingData<SegmentInfo>> =
        dataRepository.getSegmentFindList(
            findType,
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            segmentsType,
            roadSurfaceStatus,
            sortType
        ).cachedIn(viewModelScope)

    /**
     * 获取路段列表（新）
     */
    fun getNewSegmentFindList(
        findType: Int,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null,
        pageIndex: Int
    ) = flow {
        // Asks for page pageIndex with a fixed size of 10; any filter left null is passed to the
        // service as null.
        val result = NewApiService.getInstance().getSegmentFindList(
            findType,
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            segmentsType,
            roadSurfaceStatus,
            sortType,
            pageIndex, 10
        )
        emit(result.data.items)
    }

    /**
     * 根据路段存储ID，删除路段
     */
    fun deleteSegment(id: String): MutableLiveData<Boolean> {
        // A new LiveData is made on every call and holds no value until the request ends.
        val mutableLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val instanceRequest = NewApiService.create()
                val requestBean = DeleteSegmentRequestBean(id)
                val result = instanceRequest.deleteSegment(requestBean)
                // Observers get exactly one value: the response's isSuccessful flag, or false if
                // the call threw.
                mutableLiveData.postValue(result.isSuccessful)
            } catch (e: Exception) {
                mutableLiveData.postValue(false)
                e.printStackTrace()
            } finally {
                // Runs on both success and failure, so the loading flag is always cleared.
                isRequesting.postValue(false)
            }
        }
        return mutableLiveData
    }

    /**
     * 查询是否展示新功能引导弹窗
     */
    fun isShowNewFunctionGuidePop(functionType: Int?, operationType: Int?) = flow {
        // Emits the raw service response once per collection; the caller interprets it.
        emit(
            NewApiService.create().isShowNewFunctionGuidePop(
                functionType = functionType,
                operationType = operationType
            )
        )
    }

    /**
     * 操作新功能
     */
    fun addNewFunctionOperation(functionType: Int, operationType: Int) = flow {
        emit(NewApiService.create().addNewFunctionOperation(AddNewFunctionOperationBody(functionType, operationType)))
    }

    /**
     * 路段用户行为操作
     */
    suspend fun segmentUserBehaviorAction(
        bean: SegmentMemberActionOperationRequestBean, isShowLoading: Boolean = false
    ): Result<Unit> = runCatching {
        // The loading flag is set only when asked for, and the finally block below clears it under
        // the same condition, so the two stay paired.
        if (isShowLoading) {
            isRequesting.postValue(true)
        }
        try {
            // The request runs on the IO dispatcher and its return value is dropped; runCatching
            // turns any exception into a failed Result<Unit>.
            withContext(context = Dispatchers.IO) {
                NewApiService.getInstance().segmentMemberActionOperation(bean)
            }
        } finally {
            if (isShowLoading) {
                isRequesting.postValue(false)
            }
        }
    }
}
