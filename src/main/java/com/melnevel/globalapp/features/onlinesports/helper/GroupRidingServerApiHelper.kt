/*
 * Wraps the group-riding server calls and keeps the current group id and the latest fetched info,
 * member list and route in read-only state flows. Most calls return cold flows, so their request
 * and any state update run only when a collector starts them. The others are suspend functions
 * that run at once. Checking membership, creating and joining set groupRidingId, and
 * setGroupRidingRoute reads it, so one of those must succeed first. Errors surface as thrown
 * exceptions, except in startGroupRiding, which shows a toast and returns a Boolean.
 */
package com.melnevel.globalapp.features.onlinesports.helper

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CreateGroupRidingRequestBean
import com.melnevel.globalapp.core.ExitGroupRidingRequestBean
import com.melnevel.globalapp.core.GroupRidingDeviceTypeBean
import com.melnevel.globalapp.core.GroupRidingInfoResponse
import com.melnevel.globalapp.core.GroupRidingMemberBean
import com.melnevel.globalapp.core.GroupRidingRouteInfoResponse
import com.melnevel.globalapp.core.IsJoinGroupRidingResponse
import com.melnevel.globalapp.core.JoinGroupRidingByCodeRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.StartGroupRidingRequestBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/**
 * 在线赛事接口调用辅助类
 */
class GroupRidingServerApiHelper private constructor() {

    /**
     * Resolved on first use, then shared by every call on this instance.
     */
    private val newApiService by lazy {
        NewApiService.getInstance()
    }

    /**
     * Set only by checkIsJoinGroupRiding, createGroupRiding and joinGroupRidingByCode, and read by
     * setGroupRidingRoute; the private setter keeps outside code from writing it.
     */
    var groupRidingId: Long? = null
        private set

    // 团骑基础信息
    private val _groupRidingInfoState = MutableStateFlow<GroupRidingInfoResponse?>(null)

    /**
     * Null until getGroupRidingInfo is collected; a response with null data also writes null here.
     */
    val groupRidingInfoState = _groupRidingInfoState.asStateFlow()

    // 团骑成员信息
    private val _groupRidingMemberListState =
        MutableStateFlow<List<GroupRidingMemberBean>?>(null)

    /**
     * Written by both getGroupRidingMemberList and updateGroupRidingMemberList, so whichever ran
     * last holds.
     */
    val groupRidingMemberListState = _groupRidingMemberListState.asStateFlow()

    // 团骑路线详情
    private val _groupRidingRouteInfoState =
        MutableStateFlow<GroupRidingRouteInfoResponse?>(null)
    val groupRidingRouteInfoState = _groupRidingRouteInfoState.asStateFlow()


    /**
     * 检查是否已经加入了团骑
     */
    suspend fun checkIsJoinGroupRiding(): IsJoinGroupRidingResponse {
        val response = newApiService.checkUserIsInGroupRiding()
        // A missing body throws; when the user has not joined, groupRidingId is left as it was.
        var ret = response.data ?: throw Exception("检查是否已加入团骑失败")
        if (ret.isJoinGroupRiding) {
            // Joined but with no group id throws, so the caller gets no response at all.
            groupRidingId = ret.groupId ?: throw Exception("团骑id为空")
        }
        return ret
    }

    /**
     * 创建团骑
     */
    fun createGroupRiding(validTime: Int) = flow {
        val response = newApiService.createGroupRiding(
            CreateGroupRidingRequestBean(validTime)
        )
        // The id is stored before emitting, so collectors already see groupRidingId set; a null id
        // throws instead of emitting.
        groupRidingId = response.data?.id ?: throw Exception("团骑id为空")
        emit(Pair(response.code, response.message))
    }


    /**
     * 退出团骑
     * @param groupId 团骑id
     */
    suspend fun exitGroupRiding(groupId: Long?) {
        if(groupId == null) {
            throw Exception("groupId is null")
        }
        val request = ExitGroupRidingRequestBean(
            groupId
        )
        // The data is read and dropped; only an exception from the call signals failure.
        newApiService.exitGroupRiding(request).data
    }

    /**
     * 获取团骑信息
     * @param groupId 团骑id
     */
    fun getGroupRidingInfo(groupId: Long) = flow {
        val data = newApiService.getGroupRidingInfo(groupId = groupId).data
        // State is written before emit, so the state flow holds the value when the collector
        // receives it.
        _groupRidingInfoState.value = data
        emit(data)
    }

    /**
     * 获取团骑成员列表
     * @param groupId 团骑id
     */
    fun getGroupRidingMemberList(groupId: Long) = flow {
        val result = newApiService.getGroupRidingMembersList(groupId)
        _groupRidingMemberListState.value = result.data
        emit(result.data)
    }

    /**
     * 获取路线
     * @param routeId 路线id
     */
    fun getGroupRidingRouteInfo(routeId: Int) = flow {
        val response = newApiService.getGroupRidingRouteInfo(routeId)
        _groupRidingRouteInfoState.value = response.data
        emit(response.data)
    }


    /**
     * 获取支持的设备列表
     */
    fun getSupportDeviceTypeList() = flow {
        val response = newApiService.getGroupRidingDeviceTypeList()
        // Null data becomes an empty list, so collectors never receive null.
        emit(response.data ?: emptyList<GroupRidingDeviceTypeBean>())
    }


    /**
     * 通过邀请码加入团骑
     * @param code 邀请码
     */
    fun joinGroupRidingByCode(code: String) = flow {
        val response = newApiService.joinGroupRidingByCode(
            JoinGroupRidingByCodeRequestBean(code)
        )
        val id = response.data?.id ?: throw Exception("加入团骑失败")
        // Stored before emit, so the new id is in place when the collector gets it.
        groupRidingId = id
        emit(id)
    }


    /**
     * 修改团骑路线
     * @param routeId 路线id
     */
    suspend fun setGroupRidingRoute(routeId: Int) = flow {
        // Though marked suspend, the function only builds the flow; the id check and request run
        // on collection.
        val groupId = groupRidingId ?: throw Exception("groupId is null")
        newApiService.setGroupRidingRoute(
            groupId,
            routeId
        ).data
        emit(true)
    }


    /**
     * 开始团骑
     */
    suspend fun startGroupRiding(groupId: Long?, deviceType: Int, manufactureData: String?) =
        runCatching {
            // runCatching turns this check and any request error into a failure, which is toasted,
            // so the caller sees only true or false.
            if (groupId == null) {
                throw Exception("groupId is null")
            }
            val response = newApiService.startGroupRiding(
                StartGroupRidingRequestBean(
                    groupId,
                    deviceType,
                    manufactureData
                )
            )
            response.data
        }.onSuccess {
            LogUtils.d("开始团骑成功")
        }.onFailure {
            it.toastErrorMessage()
        }.isSuccess

    /**
     * Replaces the cached member list directly, without a server request.
     */
    fun updateGroupRidingMemberList(memberList: List<GroupRidingMemberBean>) {
        _groupRidingMemberListState.value = memberList
    }

    companion object {
        /**
         * Each call makes a new instance with its own id and states, so callers must hold one
         * instance to share them.
         */
        fun create() = GroupRidingServerApiHelper()
    }
}
