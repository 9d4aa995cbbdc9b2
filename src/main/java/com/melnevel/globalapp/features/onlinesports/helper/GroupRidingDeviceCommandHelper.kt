/*
 * Sends group-ride commands and files to the connected device. Each call reaches the device
 * through a delegate that is looked up fresh through the injected GroupRidingHelper and its BLE
 * handler's manager. Each command runs the delegate call and its await inside runCatching, logs
 * the outcome and returns success as a Boolean, or the read result. If any link in that lookup is
 * null, the call does nothing and still reports success. A loop launched in a MainScope pushes
 * member locations every five seconds until it is cancelled.
 */
package com.melnevel.globalapp.features.onlinesports.helper

import com.melnevel.blelib.bean.GroupRide
import com.melnevel.blelib.devicemanager.GroupRidingDelegate
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GroupRidingRouteInfoResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 团队骑行设备命令
 */
class GroupRidingDeviceCommandHelper(private var groupRidingHelper: GroupRidingHelper?) {
    /**
     * MainScope runs on the main dispatcher; only the location loop is launched here, and blocking
     * work elsewhere moves to Dispatchers.IO.
     */
    private val coroutineScope = MainScope()
    /**
     * Kept so the start method can skip launching a second loop and the stop method can cancel the
     * running one.
     */
    private var sendGroupRidingLocationJob: Job? = null

    /**
     * Read through the helper on every access; commands narrow it with toInt, which keeps only the
     * low 32 bits of the Long.
     */
    private val groupRidingId: Long?
        get() = groupRidingHelper?.getGroupRidingId()

    private val bleHandlerManager: DeviceBleManagerHandler?
        get() = groupRidingHelper?.getBleHandlerManager()

    /**
     * Looked up again on every access, so commands follow whichever manager the helper currently
     * holds.
     */
    val groupRidingDelegate: GroupRidingDelegate?
        get() = bleHandlerManager?.manager?.groupRidingDelegate


    /**
     * 发送团骑信息给设备
     */
    private suspend fun sendGroupRidingInfo(groupRideInfoMsgList: List<GroupRide.group_ride_infor_msg>): Boolean {
        // An exception from await becomes a failure; a missing delegate yields a success wrapping
        // null.
        val result = runCatching {
            groupRidingDelegate?.sendGroupRideInfo(groupRideInfoMsgList)?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 发送团骑信息成功 ${groupRideInfoMsgList.size}")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 发送团骑信息失败")
        }
        return result.isSuccess
    }

    suspend fun exitGroupRiding(exitReason: GroupRide.exit_reason = GroupRide.exit_reason.enum_VOLUNTARY): Boolean {
        val result = runCatching {
            // Throwing inside runCatching turns a missing id into a false return instead of an
            // exception escaping to the caller.
            val id = groupRidingId?.toInt() ?: throw Exception("groupRidingId is null")
            groupRidingDelegate?.exitGroupRide(
                id,
                exitReason
            )?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 退出团骑成功")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 退出团骑失败")
        }
        return result.isSuccess
    }

    suspend fun joinGroupRiding(groupRideCode: String? = null): Boolean {
        val result = runCatching {
            val id = groupRidingId?.toInt() ?: throw Exception("groupRidingId is null")
            groupRidingDelegate?.joinGroupRide(
                id,
                groupRideCode
            )?.retry(0)?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 加入团骑成功")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 加入团骑失败")
        }
        return result.isSuccess
    }

    /**
     * 读取设备是否处于团骑状态
     */
    suspend fun readDeviceGroupRidingStatus(): GroupRide.online_status_msg? {
        // Returns null both when the read fails and when there is no delegate, so callers cannot
        // tell these cases apart.
        val result = runCatching {
            groupRidingDelegate?.readOnlineStatus()?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 读取设备是否处于团骑状态成功 ${result.getOrNull()}")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 读取设备是否处于团骑状态失败")
        }
        return result.getOrNull()
    }


    /**
     * 下发头像文件给设备
     */
    suspend fun sendAvatarFileToDevice(
        avatarList: List<Pair<String, Int>>,
        onProgress: ((currentSize: Int, index: Int, total: Int) -> Unit)? = null
    ): Boolean = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO because every avatar is downloaded over the network before it is
        // sent.
        val result = runCatching {
            LogUtils.d("团骑设备命令-> 下发头像文件 avatarList = $avatarList")
            // 需要下载头像的集合
            val needAvatarList =
                groupRidingDelegate?.sendGroupRideFileStart(avatarList.map { it.second })?.await()
            LogUtils.d("下发头像文件-> needAvatarList = $needAvatarList, avatarList = $avatarList")
            val needAvatarListSize = needAvatarList?.size ?: 0
            // A null answer sends every avatar. Otherwise only the listed ids are sent: with ids 7
            // and 9 and an answer of [9], only 9 is sent, at index 0 with total 1. A null answer
            // gives a total of 0 in progress callbacks.
            avatarList
                .filter { needAvatarList?.contains(it.second) ?: true }
                // 只下发设备需要的文件
                .forEachIndexed { index, pair ->
                    val fileName = pair.first.substringAfterLast("/")
                    // use closes the response body once its bytes are read. Avatars are requested
                    // at 40 by 40.
                    val fileByteArray = NewApiService
                        .getInstance()
                        .getImageBinFileByOssId(
                            ossId = fileName,
                            fileName = pair.second.toString(),
                            width = 40,
                            height = 40
                        )
                        .use { it.bytes() }
                    LogUtils.d("下发头像文件-> fileName = ${pair.second}, fileByteArray = ${fileByteArray.size}")
                    groupRidingDelegate?.sendAvatarFile(
                        fileByteArray = fileByteArray,
                        fileName = pair.second.toString(),
                        onProgress = {
                            onProgress?.invoke(it, index, needAvatarListSize)
                        }
                    )?.await()
                }
            // The end message goes out only after every needed file was sent; any exception before
            // it skips it.
            groupRidingDelegate?.sendGroupRideFileEnd()?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 下发头像文件成功")
        }
        result.exceptionOrNull()?.let {
            LogUtils.d("团骑设备命令-> 下发头像文件失败 ${it.stackTraceToString()}")
        }
        result.isSuccess
    }

    /**
     * 发送路书文件给设备
     */
    suspend fun sendGroupRidingRouteBookFileToDevice(
        routeInfo: GroupRidingRouteInfoResponse,
        onProgress: ((Int) -> Unit)? = null
    ): Boolean {
        val result = runCatching {
            // A null roadId fails the call before anything is downloaded.
            val roadId = routeInfo.roadId ?: throw Exception("roadId is null")
            val routeBookFile = NewApiService
                .getInstance30()
                .requestDownloadLineSuspend(routeId = roadId, supportDifferenceAlgorithm = 2)
                .use { it.bytes() }
            val distance = routeInfo.distance
            val elevationGain = routeInfo.totalAscent
            val averageGradient = routeInfo.avgSlope
            LogUtils.d("团骑设备命令-> 发送团骑路书文件 routeBookFile = ${routeBookFile.size}")
            // Distance and slope are truncated to Int, while ascent is passed unchanged. The road
            // id serves as both the Long id and the file name.
            groupRidingDelegate?.sendGroupRidingRouteBookFileToDevice(
                id = roadId.toLong(),
                routeFileBytes = routeBookFile,
                fileName = roadId.toString(),
                fileDistance = distance?.toInt(),
                ascent = elevationGain,
                slope = averageGradient?.toInt(),
                onProgress = onProgress,
            )?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 发送团骑路书文件成功")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 发送团骑路书文件失败")
        }
        return result.isSuccess
    }


    /**
     * 发送队员个人信息给设备
     */
    suspend fun sendMemberInfoToDevice(personalInfoMsgList: List<GroupRide.personal_infor_msg>): Boolean {
        val result = runCatching {
            LogUtils.d("团骑设备命令-> 发送队员个人信息 personalInfoMsgList = $personalInfoMsgList")
            groupRidingDelegate?.sendMemberInfo(personalInfoMsgList)?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 发送队员个人信息成功")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 发送队员个人信息失败")
        }
        return result.isSuccess
    }


    suspend fun startGroupRiding(): Boolean {
        val result = runCatching {
            val id = groupRidingId?.toInt() ?: throw Exception("groupRidingId is null")
            groupRidingDelegate?.startGroupRide(
                id
            )?.await()
        }
        if (result.isSuccess) {
            LogUtils.d("团骑设备命令-> 开始团骑成功")
        }
        if (result.exceptionOrNull() != null) {
            LogUtils.d("团骑设备命令-> 开始团骑失败")
        }
        return result.isSuccess
    }

    /**
     * 启动发送团队队员的位置信息定时任务
     */
    suspend fun startSendGroupRidingLocationTimer() {
        // 如果已经开启了定时任务，则不再重复开启
        if (sendGroupRidingLocationJob?.isActive == true) {
            return
        }
        // Each tick reads the latest member list, so members who join or move are picked up
        // without restarting the loop.
        sendGroupRidingLocationJob = coroutineScope.launch {
            while (isActive) {
                // Members with no location are dropped before sending.
                val list = groupRidingHelper?.groupRidingServerApiHelper?.groupRidingMemberListState?.value.orEmpty()
                    .filter { it.memberLocationInfo != null }
                LogUtils.d("团骑设备命令-> 发送团骑用户位置信息 ${list.size}, list = $list")
                // Locations are sent only when the selected device reports isBG02Device and at
                // least one member has a location; the five-second wait applies either way.
                if (groupRidingHelper?.selectedDeviceState?.value?.isBG02Device() == true && list.isNotEmpty()) {
                    // A failed send is only logged and returns false, so one failure does not stop
                    // the loop.
                    sendGroupRidingInfo(
                        list.map {
                            // A null memberId is sent as 0.
                            GroupRide.group_ride_infor_msg.newBuilder()
                                .setMemberId(it.memberId ?: 0) // id
                                .setLatitude(it.memberLocationInfo?.latitude ?: 0.0) // 纬度
                                .setLongitude(it.memberLocationInfo?.longitude ?: 0.0) // 经度
                                .build()
                        })
                }
                // 每隔5秒发送一次
                delay(5000)
            }
        }
    }

    /**
     * 停止发送团队队员的位置信息定时任务
     */
    fun stopSendGroupRidingLocationTimer() {
        // The loop stops at its next delay. The Job stays stored, but it is no longer active, so
        // the start method can launch a new loop.
        sendGroupRidingLocationJob?.cancel()
    }

}
