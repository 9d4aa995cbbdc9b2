/*
 * Turns a lazily created NewApiService into Kotlin Paging pagers and direct suspend calls for
 * messages, follow lists, user search, workouts, routes and segments. Each paged method builds a
 * Pager with PAGE_SIZE and a factory lambda. The lambda creates a new paging source whenever the
 * pager needs one, giving it the shared service and the filters captured when the method was
 * called. Follow-related sources and requests also get memberId, which is read once and reused.
 * The suspend methods pass their arguments straight to the service, wrapping ids in request beans
 * where the service needs them.
 */
package com.melnevel.globalapp.core.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.melnevel.globalapp.core.AddFollowResponse
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.EditAvatarRequestBean
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.FollowByIDRequestBean
import com.melnevel.globalapp.core.MemberMaterialResponse
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.model.CollectedRoutesPagingSource
import com.melnevel.globalapp.devicemodule.route_planning.model.RoutesFindPagingSource
import com.melnevel.globalapp.devicemodule.workout.model.SpecialCourseWorkoutPagingSource
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutPagingSource
import com.melnevel.globalapp.friends.add.SearchUsersPagingSource
import com.melnevel.globalapp.friends.list.FollowListPagingSource
import com.melnevel.globalapp.friends.list.FollowerListPagingSource
import com.melnevel.globalapp.notice.viewmodel.MessagePagingSource
import com.melnevel.globalapp.segment.list.RecommendSegmentPagingSource
import com.melnevel.globalapp.segment.list.SegmentFindPagingSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Has an injectable no-argument constructor, so the injector can build it. Its only state is the
 * two lazy values below.
 */
class DataRepository @Inject constructor() {

    companion object {
        /**
         * Every PagingConfig here uses this page size. With the Paging default initial load
         * multiplier of three, the first load asks for 30 items and later pages for 10.
         */
        const val PAGE_SIZE = 10
    }

    /**
     * Nothing is created until the first pager or call touches it. After that, one instance serves
     * every method in this class.
     */
    private val apiService: NewApiService by lazy { NewApiService.create() }

    /**
     * Read from UserIdentity on first use and then cached for the life of this repository, so a
     * later change of identity is not seen here.
     */
    private val memberId: String by lazy { UserIdentity().userIdEncrypted }

    // Paging data sources
    fun getMessages(groupType: Int): Flow<PagingData<MsgCenterBean>> {
        // A factory lambda is needed because Paging requires a fresh PagingSource after each
        // invalidation, and an invalidated source cannot be reused.
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { MessagePagingSource(apiService, groupType) }
        ).flow
    }

    /**
     * Returns the Pager itself, not its flow, so callers must take .flow. The key and isGetCache
     * values are passed unchanged to every source the pager creates.
     */
    fun getFollowerList(
        key: String? = null,
        isGetCache: Boolean = false
    ) = Pager(
        PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = {
            FollowerListPagingSource(apiService, memberId, key, isGetCache)
        }
    )

    /**
     * Works the same way as getFollowerList but builds FollowListPagingSource, again tied to the
     * cached memberId.
     */
    fun getFollowList(
        key: String? = null,
        isGetCache: Boolean = false
    ) = Pager(
        PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = {
            FollowListPagingSource(apiService, memberId, key, isGetCache)
        }
    )

    /**
     * The search key is required here. It is fixed for this pager, so a new search needs a new
     * call.
     */
    fun getSearchUsers(key: String) = Pager(
        PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = {
            SearchUsersPagingSource(apiService, memberId, key)
        }
    )

    /**
     * Uses the caller's uidEncrypted rather than the cached memberId.
     */
    fun getCustomWorkoutList(uidEncrypted: String, lang: Int): Flow<PagingData<CustomWorkoutItemBean>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                WorkoutPagingSource(apiService, uidEncrypted, lang)
            }
        ).flow
    }

    /**
     * The filters are captured by the lambda, so a refresh keeps the same filters. Changing a
     * filter means calling again and collecting the new flow. Note that latitude and longitude are
     * passed to the source before isAll, which is not the order of the parameters.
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
    ): Flow<PagingData<RouteInfo>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                RoutesFindPagingSource(
                    apiService,
                    latitude,
                    longitude,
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
                    sortType,
                    requestCallback
                )
            }
        ).flow
    }

    /**
     * Takes the same range and type filters as getFindRouteList but has no location, isAll or
     * priority flags.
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
    ): Flow<PagingData<RouteInfo>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                CollectedRoutesPagingSource(
                    apiService,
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
            }
        ).flow
    }

    /**
     * The only input is classId, so each course gets its own pager.
     */
    fun getSpecialCourseWorkoutList(classId: String): Flow<PagingData<CustomWorkoutItemBean>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                SpecialCourseWorkoutPagingSource(apiService, classId)
            }
        ).flow
    }

    /**
     * Null coordinates are passed through as they are. How they are handled is up to
     * RecommendSegmentPagingSource.
     */
    fun getRecommendSegmentList(
        latitude: Double? = null,
        longitude: Double? = null
    ): Flow<PagingData<SegmentInfo>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                RecommendSegmentPagingSource(apiService, latitude, longitude)
            }
        ).flow
    }

    /**
     * findType is the one required argument. Every other filter defaults to null and goes to the
     * source in the order declared.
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
    ): Flow<PagingData<SegmentInfo>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                SegmentFindPagingSource(
                    apiService,
                    findType,
                    key,
                    minDistance,
                    maxDistance,
                    minAscent,
                    maxAscent,
                    segmentsType,
                    roadSurfaceStatus,
                    sortType
                )
            }
        ).flow
    }

    /**
     * Returns whatever type the service returns, with no wrapping.
     */
    suspend fun getRecommendUsers(isIndividuationRecommend: Boolean) =
        apiService.getRecommendUsers(isIndividuationRecommend)

    suspend fun getInterestUsers(isIndividuationRecommend: Boolean) =
        apiService.getInterestUsers(isIndividuationRecommend)

    /**
     * Builds the request from the cached memberId and the target id. The result is returned as is,
     * so callers must check the response themselves.
     */
    suspend fun delFollowing(followUserId: Int): NewCommonResponse {
        return apiService.delFollowing(FollowByIDRequestBean(memberId, followUserId))
    }

    /**
     * Builds the same request bean as delFollowing but returns an AddFollowResponse.
     */
    suspend fun addFollowing(followUserId: Int): AddFollowResponse {
        return apiService.addFollowing(FollowByIDRequestBean(memberId, followUserId))
    }

    suspend fun getSystemAvatars() = apiService.getSystemAvatars()

    /**
     * The bean takes avatarUrl first and type second, the reverse of this method's parameters.
     */
    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse {
        return apiService.editAvatar(EditAvatarRequestBean(avatarUrl, type))
    }

    /**
     * Takes an explicit userId instead of memberId, so any member's material can be fetched.
     */
    suspend fun getMemberMaterial(userId: Int): MemberMaterialResponse {
        return apiService.getMemberMaterial(userId)
    }
}
