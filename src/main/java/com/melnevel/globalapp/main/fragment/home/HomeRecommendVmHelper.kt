/*
 * Supplies home-screen data as cold flows on the IO dispatcher. Most of them first emit whatever
 * is cached on disk or stored locally, then fetch a fresh value from the network, emit it and
 * store it back. The banner, route and segment flows send the user's stored latitude and
 * longitude, or no location when it is marked as not obtained. Those three, and the user flow,
 * rethrow a network failure only when nothing local exists, so collectors get stale-then-fresh
 * data or an error. The monthly target flow instead ends quietly on failure and pushes a default
 * goal when the fetched target is zero or less.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.EditAimsRequestBean
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.MonthlyCyclingTargetRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRecommendVmHelper {

    /**
     * Read once on first access from a new UserIdentity and kept for this helper's lifetime, so
     * later identity changes are not seen here.
     */
    val userId: Int by lazy { UserIdentity().userId }

    /**
     * Sends a monthly goal, 500.0 by default; runCatching absorbs any failure, so the caller never
     * sees an exception and only a log line records the outcome.
     */
    private suspend fun editAims(memberId: String, date: String, aims: Double = 500.0) {
        val result = runCatching {
            NewApiService.getInstance().editAimsSuspend(EditAimsRequestBean(memberId, date, aims))
        }

        if (result.isSuccess) {
            val data = result.getOrThrow()
            LogUtils.d("editAims success")
        }

        result.exceptionOrNull()?.let {
            LogUtils.d("editAims failure")
        }

    }

    fun getHomeBanner(): Flow<HomeBannerResponse> {
        return flow {
            // --- 步骤1: 从缓存中加载并发出 (如果存在) ---
            val cachedData = AppCacheDiskManager.getInstance().getMainHomeBanner().getOrNull()
            if (cachedData != null) {
                LogUtils.d("获取首页Banner---从缓存加载: $cachedData")
                emit(cachedData)
            } else {
                LogUtils.d("获取首页Banner---缓存为空")
            }

            // --- 步骤2: 从网络获取数据并发出 ---
            val notObtainedUserLocation =
                LocalCacheManager.getInstance().isNotObtainedUserLocation()
            // Both coordinates become null when location is not obtained. These reads sit outside
            // the try below, so an exception here ends the flow even after a cached emission.
            val lat =
                if (notObtainedUserLocation) null else LocalCacheManager.getInstance()
                    .getUserLat()
                    .toDouble()
            val lng =
                if (notObtainedUserLocation) null else LocalCacheManager.getInstance()
                    .getUserLng()
                    .toDouble()
            try {
                // Null coordinates are sent as 0.0, 0.0 here, whereas the route and segment
                // requests pass null through.
                val networkData = NewApiService.getInstance()
                    .getHomeBanner(lat ?: 0.0, lng ?: 0.0, "Home")
                    .data

                LogUtils.d("获取首页Banner---从网络加载: $networkData")
                // The cache is written only after a successful emit, so the next collection starts
                // from this value.
                emit(networkData) // 发出从网络获取的新数据
                // 更新缓存
                AppCacheDiskManager.getInstance().putMainHomeBanner(networkData)
            } catch (e: Exception) {
                LogUtils.e("获取首页Banner---网络请求失败: ${e.message}")
                // With a cached value already shown, the failure is only logged and the flow
                // completes normally; with none, the collector gets the exception.
                if (cachedData == null) {
                    throw e
                }
            }
        }.flowOn(Dispatchers.IO)


    }

    /**
     * 获取个人月度骑行目标
     */
    fun getHomeMonthlyCyclingTarget(monthTime: String): Flow<MonthlyCyclingTargetInfo> {
        return flow {
            val cacheData =
                AppCacheDiskManager.getInstance().getMainHomeMonthlyCyclingProgress().getOrNull()
            if (cacheData != null) {
                LogUtils.d("---cacheData = $cacheData")
                emit(cacheData)
            }

            // runCatching turns any request failure into null, and the flow then returns. It ends
            // after the cached emission, or empty if there was none, without an error.
            val getMonthlyCyclingTargetResponseBean =
                runCatching {
                    NewApiService.getInstance()
                        .getMonthlyCyclingTargetSuspend(
                        MonthlyCyclingTargetRequestBean(
                            strMemberId = "",
                            MonthTime = monthTime,
                        )
                    ).data
                }.getOrNull() ?: return@flow

            // A target of zero or less sends a 500.0 goal for this month, once through editAims
            // and once directly; failures of both calls are ignored.
            if (getMonthlyCyclingTargetResponseBean.targetDistance <= 0.0) {
                editAims("", monthTime)
                runCatching {
                    NewApiService.getInstance()
                        .editAimsSuspend(EditAimsRequestBean("", monthTime, 500.0))
                }
            }

            // apply changes the response object itself, so info is that same instance with an
            // adjusted distance.
            val info = getMonthlyCyclingTargetResponseBean.apply {
                // Example: a fetched 0.0 becomes 1000.0 * 500 = 500000.0, while a fetched 12.5
                // stays 12.5.
                targetDistance = if (targetDistance <= 0.0) 1000.0 * 500 else targetDistance
            }
            emit(info)

            // The adjusted value is what gets cached, so a later cached emission shows 500000.0
            // rather than the server's zero.
            AppCacheDiskManager.getInstance().putMainHomeMonthlyCyclingProgress(
                info
            )
        }.flowOn(Dispatchers.IO)

    }

    /**
     * 获取推荐路书列表
     */
    fun getRecommendRouteBookList(): Flow<List<com.melnevel.globalapp.core.RouteInfo>> {
        return flow {
            val cachedData =
                AppCacheDiskManager.getInstance().getMainHomeRecommendedRoadBook().getOrNull()

            if (cachedData != null) {
                LogUtils.d("获取推荐路书列表---cacheData = ${cachedData.data.items}")
                // take(3) caps the cached list at three and returns a shorter list unchanged.
                emit(cachedData.data.items.take(3))
            } else {
                LogUtils.d("获取推荐路书列表---cacheData = null")
            }

            val notObtainedUserLocation =
                LocalCacheManager.getInstance().isNotObtainedUserLocation()
            LogUtils.d("isNotObtainedUserLocation = ${notObtainedUserLocation}")
            val lat =
                if (notObtainedUserLocation) null else LocalCacheManager.getInstance()
                    .getUserLat().toDouble()
            val lng =
                if (notObtainedUserLocation) null else LocalCacheManager.getInstance()
                    .getUserLng().toDouble()

            try {
                // The page size already limits the server reply to three items; take(3) below
                // still caps the emitted list.
                val result = NewApiService.getInstance()
                    .getRoutesSearchList(
                        latitude = lat,
                        longitude = lng,
                        type = 0,
                        isRecommendSearch = false,
                        pageIndex = 1,
                        pageSize = 3
                    )

                // Unlike the banner flow, the response is cached before it is emitted, so it is
                // stored even if the emit step fails.
                AppCacheDiskManager.getInstance().putMainHomeRecommendedRoadBook(
                    result
                )
                LogUtils.d("获取推荐路书列表---response.data.items = ${result.data.items}")
                emit(result.data.items.take(3))
            } catch (e: Exception) {
                LogUtils.e("获取推荐路书列表---网络请求失败: ${e.message}")
                // An emitted cache list hides the failure; only when nothing was cached does the
                // exception reach the collector.
                if (cachedData == null) {
                    throw e // 如果缓存和网络都失败，则抛出异常
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取推荐赛段列表
     */
    fun getRecommendSegmentList(): Flow<List<com.melnevel.globalapp.core.SegmentInfo>> {
        return flow {
            val cachedData =
                AppCacheDiskManager.getInstance().getMainHomeRecommendedSegment().getOrNull()

            if (cachedData != null) {
                LogUtils.d("获取推荐赛段列表---cacheData = ${cachedData.data.items}")
                emit(cachedData.data.items.take(3))
            } else {
                LogUtils.d("获取推荐赛段列表---cacheData = null")
            }

            val notObtainedUserLocation =
                LocalCacheManager.getInstance().isNotObtainedUserLocation()
            LogUtils.d("isNotObtainedUserLocation = ${notObtainedUserLocation}")
            val lat =
                if (notObtainedUserLocation) null else LocalCacheManager.getInstance()
                    .getUserLat().toDouble()
            val lng =
                if (notObtainedUserLocation) null else LocalCacheManager.getInstance()
                    .getUserLng().toDouble()

            try {
                // Null coordinates are passed as they are when location is not obtained.
                val data = NewApiService.getInstance().getSegmentRecommendList(
                    latitude = lat,
                    longitude = lng,
                    pageIndex = 1,
                    pageSize = 3
                )
                // As in the route flow, the response is cached first and then at most three items
                // are emitted.
                AppCacheDiskManager.getInstance().putMainHomeRecommendedSegment(
                    data
                )

                emit(data.data.items.take(3))
            } catch (e: Exception) {
                LogUtils.e("获取推荐赛段列表---网络请求失败: ${e.message}")
                // The failure is rethrown only when no cached segment list was emitted earlier.
                if (cachedData == null) {
                    throw e // 如果缓存和网络都失败，则抛出异常
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取未读消息数量
     */
    suspend fun getTheNumberOfUnreadMessages() = flow {
        // This flow has no cache and no catch, so any request failure goes straight to the
        // collector.
        val data = NewApiService.getInstance().getMsgNum().data
        emit(data)
    }.flowOn(Dispatchers.IO)


    fun getUserInformation():Flow<UserInformation> {
        return flow {
            // Every UserIdentity() here is a new instance, and each one reads and writes the
            // locally stored user information.
            val userInformationFromLocal = UserIdentity().userInformation
            if (userInformationFromLocal != null) {
                emit(userInformationFromLocal)
            } else {
                LogUtils.d("获取用户信息---缓存为空")
            }

            try {
                val userInformationResponse = NewApiService.getInstance().getUserInformation()
                // A null body or null data is only logged, not thrown, so the flow ends with just
                // the local value if there was one.
                val userInformationFromNetwork = userInformationResponse.body()?.data
                if (userInformationFromNetwork != null) {
                    LogUtils.d("获取用户信息---从网络加载: $userInformationFromNetwork")
                    emit(userInformationFromNetwork)
                    // Stored after emitting, so later local reads, including the check in the
                    // catch block, see this value.
                    UserIdentity().userInformation = userInformationFromNetwork

                } else {
                    LogUtils.e("获取用户信息---网络数据为空")
                }

            } catch (e: Exception) {
                LogUtils.e("获取用户信息---网络请求失败: ${e.message}")
                // The stored value is read again here rather than reusing the earlier local read,
                // and the exception is rethrown only when none is stored.
                if (UserIdentity().userInformation == null) {
                    throw e
                }
            }
        }.flowOn(Dispatchers.IO)

    }

}
