/*
 * Backs the road book and route segment screens. It holds filter, tab and refresh state as
 * LiveData and exposes paged route lists from DataRepository, cached in viewModelScope. It also
 * drives a manually paged recommendation list that fills recommendedRoadBookAdapter directly. The
 * two recommendation flows share pageIndex with that adapter: page 1 replaces the adapter data and
 * writes the disk cache, later pages append, and each call emits an Int status code for the
 * screen. Other methods wrap single API calls (existence check, delete, like or collect actions,
 * file upload) and report results through LiveData, callbacks or Result, toggling the inherited
 * isRequesting flag around some of them.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.DeleteRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RoutInfoWrap
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.UploadOssGenerateRoutesRequestBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.main.adapter.RecommendedRoadBookAdapter
import com.melnevel.globalapp.util.OssUtil
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadBookAndSegmentViewModel : BaseViewModel() {

    var isSavingFile: Boolean = false
    var currentFilterCheckStatus = MutableLiveData<Boolean>(false)
    var currentTab = MutableLiveData<Int>(0)
    private val dataRepository: DataRepository by lazy { DataRepository() }
    val isRefreshingMyRoute = MutableLiveData<Boolean>(false)
    val isJumpToMyRoutePage = MutableLiveData<Boolean>(false)
    val isDeleteSuccess = MutableLiveData<Int>()
    val isRoadBookScrollToTop = MutableLiveData(false)
    val localUserInformation: UserInformation? by lazy { LocalCacheManager.getInstance().getLoginUserInfo() }
    val recommendedRoadBookAdapter: RecommendedRoadBookAdapter by lazy { RecommendedRoadBookAdapter() }
    /**
     * Next page to request in the recommendation flows. It starts at 1 and grows by one only after
     * a full page, so a short or empty page leaves it unchanged. A value of 1 always means replace
     * the adapter data rather than append to it.
     */
    var pageIndex: Int = 1

    /**
     * A returned page with fewer than this many items is treated as the last one.
     */
    val pageSize: Int = 10
    /**
     * Filled from init by appending; it is never cleared here, so it stays empty if that request
     * fails.
     */
    var hotSearchKey = mutableListOf<String>()
    private var latitude: Double? = null

    private var longitude: Double? = null

    /**
     * Coordinates are read once from the local cache and kept for the hot search request;
     * getRoutePageRecommendList reads them again on every call.
     */
    init {
        latitude = LocalCacheManager.getInstance().userLat.toDouble()
        longitude = LocalCacheManager.getInstance().userLng.toDouble()
        viewModelScope.launch { getRouteHotSearchKey() }
    }

    private suspend fun getRouteHotSearchKey() {
        // Any exception from the request is caught and only logged, so the list simply keeps its
        // current contents.
        runCatching {
            newApiService.getRoutesHotSearchKey(
                latitude!!, longitude!!
            ).data
        }.onSuccess {
            hotSearchKey.addAll(it)
        }.onFailure {
            LogUtils.e("getRouteHotSearchKey error = ${it.message}")
        }
    }

    /**
     * Each call builds a new paged flow from the repository. cachedIn keeps the loaded pages in
     * viewModelScope, so collectors that resubscribe, such as after a configuration change,
     * receive them again.
     */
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
    ) =
        dataRepository.getCollectedRoutes(
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            exerciseType,
            roadBookType,
            sortType,
            requestCallback
        )
            .cachedIn(viewModelScope)

    /**
     * @param isAll 是否获取所有路书 true：请求所有路书 false：请求自己路书
     */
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
    ) =
        dataRepository.getFindRouteList(
            isAll,
            latitude,
            longitude,
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            exerciseType,
            roadBookType,
            isFriendPriority,
            isCollectPriority,
            sortType,
            requestCallback
        )
            .cachedIn(viewModelScope)

    /**
     * Loads one page of recommended road books into recommendedRoadBookAdapter and emits a single
     * status. The codes are: 5 for an empty first page, 2 for a short first page, 1 for a full
     * first page, 4 for a short later page, 3 for a full later page and 6 for failure. With
     * pageSize 10, a first page of 10 items sets pageIndex to 2 and emits 1, while 7 items emits 2
     * and leaves pageIndex at 1.
     */
    suspend fun getRouteRecommendFilterList(
        isAll: Boolean,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        isFriendPriority: Boolean? = null,
        isCollectPriority: Boolean? = null,
        sortType: Int? = null
    ): Flow<Int> = flow {
        runCatching {
            NewApiService.getInstance().getRoutesFindList(
                true,
                key,
                minDistance,
                maxDistance,
                minAscent,
                maxAscent,
                exerciseType,
                roadBookType,
                null,
                null,
                sortType,
                pageIndex,
                pageSize
            ).data
        }.onSuccess { routeRecommendInfo ->
            if (pageIndex == 1) {
                // The first page replaces the adapter contents, and only a non-empty first page
                // overwrites the disk cache, so an empty result keeps the previous cache.
                recommendedRoadBookAdapter.setNewData(routeRecommendInfo.items)
                if (routeRecommendInfo.items.isNotEmpty()) {
                    AppCacheDiskManager.getInstance().putRecommendRoadBook(routeRecommendInfo.items)
                }
                if (routeRecommendInfo.items.isEmpty()) {
                    emit(5)
                } else {
                    if (routeRecommendInfo.items.size < pageSize) {
                        emit(2)
                    } else {
                        pageIndex += 1
                        emit(1)
                    }
                }
            } else {
                recommendedRoadBookAdapter.addData(routeRecommendInfo.items)
                if (routeRecommendInfo.items.size < pageSize) {
                    emit(4)
                } else {
                    pageIndex += 1
                    emit(3)
                }
            }
        }.onFailure {
            LogUtils.e("路书推荐 获取失败 pageIndex = $pageIndex , e= ${it.message}")
            emit(6)
        }

    }

    /**
     * @param routeId 路书id
     */
    suspend fun checkExistRoutes(routeId: Int, type: Int, fail: (String) -> Unit): Boolean? {
        // Returns the response body's data on an HTTP success; every other outcome calls fail with
        // a message and returns null. A 403 error body is parsed as NewCommonResponse so the
        // server's own message reaches the caller. Other status codes and thrown exceptions get
        // the generic network string.
        return try {
            val response = newApiService.checkExistRoutes(routeId, type)
            if (response.isSuccessful) {
                response.body()?.data
            } else {
                if (response.code() == 403) {
                    var gson = Gson()
                    fail(
                        gson.fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                    return null
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                    return null
                }
            }
        } catch (e: Exception) {
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            e.printStackTrace()
            return null
        }
    }


    /**
     * @param id 路书id
     * @return LiveData<Boolean>  true代表删除成功，false代表删除失败
     */
    fun deleteRoute(id: Int): MutableLiveData<Boolean> {
        // A fresh LiveData is made on each call, so each caller observes only its own delete
        // result. It holds true exactly when the HTTP response was successful, and false when the
        // call throws.
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val response = NewApiService.create().deleteRoutes(
                    DeleteRouteRequestBean(
                        listOf(id)
                    )
                )
                liveData.postValue(response.isSuccessful)
            } catch (e: Exception) {
                liveData.postValue(false)
                e.printStackTrace()
            } finally {
                // Runs on success and failure alike, so the loading flag set above is always
                // cleared.
                isRequesting.postValue(false)
            }
        }

        return liveData
    }

    /**
     *
     * @return RoutInfoWrap
     */
    suspend fun getMyRoutesListFromCache() = withContext(Dispatchers.IO) {
        // The disk read runs on the IO dispatcher. It returns what requestMyRoutesList last stored
        // for page 1.
        AppCacheDiskManager.getInstance().getMyRoadBook()
    }

    /**
     * Uses the same paging rules and status codes as getRouteRecommendFilterList. On page 1 it
     * first shows any cached recommendation list in the adapter and then replaces it with the
     * network result. It uses the request without coordinates when the user's location has not
     * been obtained.
     */
    suspend fun getRoutePageRecommendList(): Flow<Int> = flow {
        val latitude = LocalCacheManager.getInstance().userLat.toDouble()
        val longitude = LocalCacheManager.getInstance().userLng.toDouble()
        // Holds the cached page-1 list so the failure branch can tell whether the adapter is
        // already showing cached data.
        var routeRecommendList: List<RouteInfo>? = null
        runCatching {

            val isNotObtainedUserLocation = LocalCacheManager.getInstance().isNotObtainedUserLocation
            LogUtils.d("isNotObtainedUserLocation = " + isNotObtainedUserLocation)

            if (pageIndex == 1) {

                val result = AppCacheDiskManager.getInstance().getRecommendRoadBook()
                if (result.isSuccess) {// 有缓存
                    routeRecommendList = result.getOrThrow()
                    recommendedRoadBookAdapter.setNewData(routeRecommendList)
                }
            }

            // The network call runs on IO, and its items become the runCatching result handed to
            // onSuccess.
            withContext(Dispatchers.IO) {
                if (isNotObtainedUserLocation) {
                    newApiService.getIsFollowedWithoutLatLng(
                        pageIndex = pageIndex,
                        pageSize = pageSize
                    )
                } else {
                    newApiService.getRouteFollowed(
                        latitude,
                        longitude,
                        pageIndex = pageIndex,
                        pageSize = pageSize
                    )
                }.data.items
            }
        }.onSuccess { routeRecommendList ->
            if (pageIndex == 1) {
                recommendedRoadBookAdapter.setNewData(routeRecommendList)
                if (routeRecommendList.isNotEmpty()) {
                    AppCacheDiskManager.getInstance().putRecommendRoadBook(routeRecommendList)
                }
                if (routeRecommendList.isEmpty()) {
                    emit(5)
                } else {
                    if (routeRecommendList.size < pageSize) {
                        emit(2)
                    } else {
                        pageIndex += 1
                        emit(1)
                    }
                }
            } else {
                recommendedRoadBookAdapter.addData(routeRecommendList)
                if (routeRecommendList.size < pageSize) {
                    emit(4)
                } else {
                    pageIndex += 1
                    emit(3)
                }
            }
        }.onFailure {
            LogUtils.e("路线推荐 获取失败 pageIndex = $pageIndex , e= ${it.message}")
            // When page 1 fails but cached items were shown, it emits 1 so the screen treats the
            // cache as a full first page. pageIndex stays 1, so the next call requests page 1
            // again and replaces the cached rows.
            if (pageIndex == 1 && !routeRecommendList.isNullOrEmpty()) { // 第一页请求网络失败和，有缓存的情况下
                emit(1)
            } else {
                emit(6)
            }
        }
    }

    suspend fun isGaoDeMapAvailable(): Boolean {
        return try {
            // A null data field counts as false, and so does any exception.
            newApiService.isGaoDeMapAvailable().data == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Flips the collect flag on the given item in place and redraws that row. Any value other than
     * 1 becomes 1.
     */
    fun refreshItemCollectStatus(item: RouteInfo, position: Int) {
        if (item.isCollect == 1) {
            item.isCollect = 0
        } else {
            item.isCollect = 1
        }
        recommendedRoadBookAdapter.notifyItemChanged(position)
    }

    /**
     * Toggles the like state locally. Unliking an item with isPraise 1 and totalPraise 5 gives 0
     * and 4 and drops the first avatar; liking adds one and puts the logged-in user's avatar
     * first. A null avatar list is left untouched, and no avatar is added when the user info or
     * its avatar is null.
     */
    fun refreshTheItemAfterLikeOrUnlike(item: RouteInfo, position: Int) {
        val getAvatarUrl = localUserInformation?.avatar

        if (item.isPraise == 1) {
            item.isPraise = 0
            item.totalPraise--
            item.newMemberAvatar?.let {
                if (it.isNotEmpty()) {
                    item.newMemberAvatar?.removeFirst()
                }
            }
        } else {
            item.isPraise = 1
            item.totalPraise++
            if (getAvatarUrl != null) {
                item.newMemberAvatar?.add(0, getAvatarUrl)
            }

        }
        recommendedRoadBookAdapter.notifyItemChanged(position)
    }

    /**
     * Unlike the recommendation flows, paging here follows the page argument and errors are not
     * caught, so a failed request throws to the caller. Only page 1 is stored in the disk cache
     * that getMyRoutesListFromCache reads back.
     */
    suspend fun requestMyRoutesList(
        page: Int,
        isAll: Boolean = false,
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
    ): RoutInfoWrap {
        val data = NewApiService.getInstance().getRoutesFindList(
            isAll,
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            exerciseType,
            roadBookType,
            isFriendPriority,
            isCollectPriority,
            sortType = sortType,
            pageIndex = page,
            pageSize = pageSize
        ).data
        if (page == 1) {
            AppCacheDiskManager.getInstance().putMyRoadBook(data)
        }
        return data
    }

    /**
     * Runs roadBookMemberActionRequest on IO and wraps it in a Result, so failures come back as
     * Result.failure instead of being thrown. The loading flag is cleared in the also block, which
     * runs after either outcome.
     */
    suspend fun routeUserBehaviorAction(
        actionType: Int,
        routeID: Int,
        isShowLoading: Boolean = true
    ): Result<Unit> =
        runCatching {
            if (isShowLoading) {
                isRequesting.postValue(true)
            }
            withContext(Dispatchers.IO) {
                roadBookMemberActionRequest(
                    actionType,
                    routeID
                )
            }
            Unit
        }.also {
            if (isShowLoading) {
                isRequesting.postValue(false)
            }
        }

    /**
     * Reads the whole stream into memory and uploads it through OssUtil. The object name from a
     * successful upload is then sent to uploadOssGenerateRoutes as fileId. An exception thrown
     * synchronously here, such as while reading the stream or starting the upload, goes to
     * onNetworkError instead of onFailure.
     */
    fun uploadRouteFile(
        inputStream: InputStream,
        fileName: String,
        title: String,
        description: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit,
        onNetworkError: () -> Unit
    ) {
        try {
            OssUtil.uploadFile2(
                uploadData = inputStream.readBytes(),
                callback = object : OssUtil.OnUploadListener2 {
                    override fun onUploadSuccess(objectName: String) {
                        // The generate request is a suspend call, so this callback launches it in
                        // viewModelScope; that launch is tied to the ViewModel's lifetime.
                        viewModelScope.launch {
                            kotlin.runCatching {
                                val response =
                                    NewApiService.create().uploadOssGenerateRoutes(
                                        UploadOssGenerateRoutesRequestBean(
                                            fileId = objectName,
                                            fileName = fileName,
                                            title = title,
                                            description = description
                                        )
                                    )
                                if (response.isSuccessful) {
                                    onSuccess()
                                } else {
                                    when (response.code()) {
                                        // A 406 error body is parsed for the server's message, and
                                        // an empty string is used when the message is null.
                                        406 -> {
                                            val gson = Gson()
                                            val type =
                                                object : TypeToken<NewCommonResponse>() {}.type
                                            val data = gson.fromJson<NewCommonResponse>(
                                                response.errorBody()?.string(),
                                                type
                                            )
                                            onFailure(data.message ?: "")
                                        }

                                        else -> {
                                            onFailure(
                                                Utils.getApp()
                                                    .getString(R.string.network_anomalies_please_try_again_later)
                                            )
                                        }
                                    }
                                }
                            }.onFailure {
                                // Exceptions thrown inside the launched block, including a failure
                                // to parse the error body, produce the generic network message.
                                onFailure(
                                    Utils.getApp()
                                        .getString(R.string.network_anomalies_please_try_again_later)
                                )
                            }
                        }
                    }

                    override fun onUploadFailure(
                        errorType: OssUtil.ErrorType,
                        errorCode: Int,
                        errorMsg: String,
                        objectName: String,
                    ) {
                        // Upload errors are logged with their type, code and message, but the
                        // caller only receives the generic network string.
                        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
                        onFailure(
                            Utils.getApp()
                                .getString(R.string.network_anomalies_please_try_again_later)
                        )
                    }
                }
            )
        } catch (e: Exception) {
            LogUtils.d("uploadRouteFile  网络错误 ${e.message}")
            onNetworkError()
        }
    }
}
