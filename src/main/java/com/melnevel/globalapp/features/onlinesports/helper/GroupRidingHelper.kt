/*
 * Runs a group ride session on the app side. It ties together a server API helper, which holds the
 * ride id, ride info, route and member list state; an MQTT helper for live messages; a device
 * command helper for the bike computer; and local config storage. A typical order is:
 * getGroupRidingInfoAndMemberListAndRouteInfo loads the ride and sets up MQTT, then
 * setGroupRidingDevice picks a device once, starts the ride on the server and either starts the
 * device at once or sends it a join request. notifyStartGroupRiding then pushes members, avatars
 * and the route book, reporting progress through the flows here. Member changes are made on a copy
 * of the list, which is then pushed back through updateGroupRidingMemberList.
 */
package com.melnevel.globalapp.features.onlinesports.helper

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.bean.GroupRide
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GroupRidingMemberBean
import com.melnevel.globalapp.core.IsJoinGroupRidingResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.features.onlinesports.model.GroupMemberStatusEnum
import com.melnevel.globalapp.features.onlinesports.model.MemberLocationInfo
import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GroupRidingHelper {
    /**
     * Every coroutine launched here runs in this scope. onLocationServiceDestroy cancels it, after
     * which setGroupRidingDevice and the device's accept callback can no longer launch work.
     */
    val coroutineScope = MainScope()

    /**
     * Null until updateGroupRidingMqttHelper finds a ride id. Every use goes through ?., so MQTT
     * calls made before then do nothing.
     */
    private var groupRidingMqttHelper: GroupRidingMqttHelper? = null
    private val userIdentity by lazy { UserIdentity() }

    /**
     * Receives this helper so it can reach shared state such as the internal
     * _fileSendProgressState.
     */
    internal val groupRidingDeviceCommandHelper: GroupRidingDeviceCommandHelper by lazy {
        GroupRidingDeviceCommandHelper(this)
    }

    val groupRidingServerApiHelper by lazy { GroupRidingServerApiHelper.create() }

    val groupRidingLocalStorageHelper by lazy {
        GroupRidingLocalStorageHelper.create()
    }

    /**
     * The selected device, or null when none is chosen. setGroupRidingDevice refuses any new
     * selection while this is non-null, and only cleanup resets it.
     */
    private val _selectedDeviceState: MutableStateFlow<SupportGroupRideDeviceModel?> =
        MutableStateFlow(null)
    val selectedDeviceState = _selectedDeviceState.asStateFlow()

    /**
     * Overall file-send progress as a whole percent, written by the progress callbacks in
     * notifyStartGroupRiding; null before any send.
     */
    internal val _fileSendProgressState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val fileSendProgressState = _fileSendProgressState.asStateFlow()
    /**
     * Null at first. Set to true while notifyStartGroupRiding sends files, and to false after a
     * one-second hold at 100.
     */
    private val _showFileSendProgressState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val showFileSendProgressState = _showFileSendProgressState.asStateFlow()

    /**
     * Clears the device selection so a new device can be chosen, tears down MQTT subscriptions and
     * stops the device location timer.
     */
    private fun cleanup() {
        LogUtils.d("团骑销毁")
        _selectedDeviceState.value = null
        groupRidingMqttHelper?.cleanupGroupMqtt()
        groupRidingDeviceCommandHelper.stopSendGroupRidingLocationTimer()
    }

    /**
     * Registers the message receiver, subscribes, then starts the heartbeat. The stored interval
     * is used, or 10 when the config or its value is missing.
     */
    private fun initGroupRidingMqtt() {
        groupRidingMqttHelper?.registerMqttMessageReceiver()
        groupRidingMqttHelper?.subscribeAll()
        groupRidingMqttHelper?.startSendHeartBeat(
            groupRidingLocalStorageHelper.groupRidingConfig?.heartBeatInterval ?: 10
        )
    }

    /**
     * 通知码表开始骑行
     */
    internal suspend fun notifyStartGroupRiding() {
        // Read once at the start. Whether it is null decides if the route book takes a slot in the
        // progress maths below.
        val routeInfo = groupRidingServerApiHelper.groupRidingRouteInfoState.value
        // The start command and the member info are both sent before any files. Only these two
        // results decide the final success toast.
        val startGroupRidingResult = groupRidingDeviceCommandHelper.startGroupRiding()
        val sendMemberInfoToDeviceResult =
            groupRidingDeviceCommandHelper.sendMemberInfoToDevice(groupRidingServerApiHelper.groupRidingMemberListState.value?.map {
                // memberId null becomes 0 and nickname null becomes an empty string. The owner
                // flag is 1 only when the member id equals the current user id, and roleType 1
                // maps to leader while anything else maps to member.
                GroupRide.personal_infor_msg.newBuilder()
                    .setMemberId(it.memberId ?: 0)
                    .setNikename(it.nickName ?: "")
                    .setIsOwner(if (it.memberId != null && it.memberId == userIdentity.userId) 1 else 0)
                    .setMemberIdentity(
                        if (it.roleType != null && it.roleType == 1) GroupRide.member_identity_infor.enum_GROUP_RIDE_LEADER
                        else GroupRide.member_identity_infor.enum_GROUP_RIDE_MEMBER
                    ).build()
            } ?: emptyList())
        // The route book counts as one file slot when routeInfo exists. Avatar files are added to
        // this count as the callbacks report them.
        val baseSendTotal = if (routeInfo != null) 1 else 0
        var sendTotal = baseSendTotal
        _showFileSendProgressState.value = true
        // Members without an avatar are skipped. Each avatar is paired with its member id, or 0
        // when the id is null.
        groupRidingDeviceCommandHelper.sendAvatarFileToDevice(
            groupRidingServerApiHelper.groupRidingMemberListState.value?.mapNotNull {
                if (it.avatar == null) {
                    null
                } else {
                    it.avatar to (it.memberId ?: 0)
                }
            } ?: emptyList(), onProgress = { currentProgress, fileIndex, totalFiles ->
                sendTotal = baseSendTotal + totalFiles
                LogUtils.d("头像文件下发进度 $currentProgress, $fileIndex, $totalFiles")
                val total = fileIndex.toFloat() / sendTotal + (currentProgress.toFloat() / (sendTotal * 100))
                val progress = (total * 100).toInt()
                _fileSendProgressState.value = progress
                LogUtils.d("团骑文件下发进度-> 头像文件下发进度: 当前文件进度 = $currentProgress, 当前文件索引 = $fileIndex, 总文件数 = $totalFiles, 总进度 = $progress%")
            })
        // The route book is only sent when roadId is non-null. If routeInfo exists without a
        // roadId, its slot is never filled, and the jump to 100 below covers it.
        if (routeInfo != null && routeInfo.roadId != null) {
            groupRidingDeviceCommandHelper.sendGroupRidingRouteBookFileToDevice(routeInfo) { pro ->
                val total = (sendTotal - 1).toFloat() / sendTotal + (pro.toFloat() / (sendTotal * 100))
                val progress = (total * 100).toInt()
                _fileSendProgressState.value = progress
                LogUtils.d("团骑文件下发进度->路书文件下发进度: 当前文件进度 = $pro, 总进度 = $progress%")
            }
        }
        // Forces 100 whatever the callbacks reached, keeps the bar visible for one second, then
        // hides it.
        _fileSendProgressState.value = 100
        delay(1000)
        _showFileSendProgressState.value = false
        // The location timer only starts when both the device start and the member info succeeded.
        if (startGroupRidingResult && sendMemberInfoToDeviceResult) {
            ToastUtils.showShort("开始团骑 成功")
            startSendGroupRidingLocationTimer()
        } else {
            ToastUtils.showShort("开始团骑 失败")
        }
        LogUtils.d("通知码表开始团骑行 成功 $startGroupRidingResult $sendMemberInfoToDeviceResult")
    }

    private suspend fun startSendGroupRidingLocationTimer() {
        groupRidingDeviceCommandHelper.startSendGroupRidingLocationTimer()
    }

    /**
     * Does nothing without a ride id. Any existing instance is cleaned up before a new one bound
     * to the current id replaces it.
     */
    private fun updateGroupRidingMqttHelper() {
        val groupRidingId = this.getGroupRidingId() ?: return
        groupRidingMqttHelper?.cleanupGroupMqtt()
        groupRidingMqttHelper = GroupRidingMqttHelper.newInstance(groupRidingId, this)
    }

    /**
     * Builds the member as online, with fixed role text and a fixed numeric field of 2.
     */
    fun addGroupRidingMember(memberId: Int, avatar: String, name: String, time: Long) {
        LogUtils.d("新增团骑成员 memberId:$memberId avatar:$avatar name:$name time:$time")
        val memberInfo = GroupRidingMemberBean(
            avatar,
            time,
            memberId,
            name,
            "成员",
            2,
            GroupMemberStatusEnum.ONLINE.code
        )
        val memberList =
            (groupRidingServerApiHelper.groupRidingMemberListState.value ?: emptyList())
                .toMutableList()
        // A member with the same id is replaced, so repeated join messages don't add duplicates.
        // Members whose memberId is null never match.
        val itemIndex =
            memberList.indexOfFirst { groupRidingMemberBean: GroupRidingMemberBean -> groupRidingMemberBean.memberId != null && groupRidingMemberBean.memberId == memberId }
        if (itemIndex != -1) {
            memberList[itemIndex] = memberInfo
        } else {
            memberList.add(memberInfo)
        }
        groupRidingServerApiHelper.updateGroupRidingMemberList(memberList)
    }

    /**
     * Only updates members already in the list. An unknown memberId leaves the entries unchanged,
     * though the list is still pushed back.
     */
    fun addOrRefreshGroupRidingMemberLocationList(
        memberId: Int, lat: Double, lon: Double, t: Long
    ) {
        val memberList =
            (groupRidingServerApiHelper.groupRidingMemberListState.value ?: emptyList())
                .toMutableList()
        val memberIndex =
            memberList.firstOrNull { groupRidingMemberBean: GroupRidingMemberBean -> groupRidingMemberBean.memberId == memberId }
        if (memberIndex != null) {
            val index = memberList.indexOf(memberIndex)
            // copy creates a new bean with the new location instead of changing the shared
            // instance.
            memberList[index] = memberList[index].copy(
                memberLocationInfo = MemberLocationInfo(
                    timestamp = t, latitude = lat, longitude = lon
                )
            )
        }
        groupRidingServerApiHelper.updateGroupRidingMemberList(memberList)
    }

    /**
     * Asks the server whether the user is already in a ride. If so, the device is restored before
     * the response is emitted.
     */
    fun checkUserIsInGroupRiding(): Flow<IsJoinGroupRidingResponse> = flow {
        val response = groupRidingServerApiHelper.checkIsJoinGroupRiding()
        LogUtils.d("判断当前用户是否已加入团骑 成功：$response")
        if (response.isJoinGroupRiding) {
            // With no deviceType, the flow ends without emitting anything.
            val deviceType = response.deviceType ?: return@flow
            val deviceManufactureData = response.manufacturerId
            // deviceType 1 stands for the phone itself, named "APP" and with no address. Any other
            // type must match a connected BLE device by manufacturer data.
            val groupRidingDeviceModel = if (deviceType == 1) {
                SupportGroupRideDeviceModel(
                    deviceType = deviceType,
                    manufactureData = deviceManufactureData,
                    deviceName = "APP",
                    address = null,
                )
            } else {
                LogUtils.d("判断当前用户是否已加入团骑 成功：码表")
                val deviceList = MelnevelApp.igpDeviceService?.allBleManagerHandler?.map {
                    it.deviceInfo
                }
                val device = deviceList?.firstOrNull {
                    it?.manufactureData == deviceManufactureData
                }
                if (device == null) null else SupportGroupRideDeviceModel(
                    deviceType = deviceType,
                    manufactureData = deviceManufactureData,
                    deviceName = device.deviceName,
                    address = device.address
                )
            }
            // No device is selected when no connected device matches. The response is still
            // emitted.
            if (groupRidingDeviceModel != null) {
                setGroupRidingDevice(groupRidingDeviceModel)
            }
        }
        emit(response)
    }

    /**
     * Throws IllegalStateException into the collector when there is no ride id. Otherwise it exits
     * on the server, then on the device, then cleans up. The device result is only logged.
     */
    fun exitGroupRiding(): Flow<Boolean> = flow {
        val groupRidingId = this@GroupRidingHelper.getGroupRidingId()
        if (groupRidingId == null) {
            throw IllegalStateException("团骑id为空")
        }
        groupRidingServerApiHelper.exitGroupRiding(groupRidingId)
        val exitCommand = groupRidingDeviceCommandHelper.exitGroupRiding()
        cleanup()
        LogUtils.d("退出团骑 成功 exitCommand: $exitCommand")
        emit(true)
    }

    /**
     * Null when no device is selected or the device has no address, as with the phone device.
     */
    fun getBleHandlerManager(): DeviceBleManagerHandler? = this.selectedDeviceState.value?.address?.let {
        MelnevelApp.igpDeviceService?.getBleManagerHandlerByAddress(it)
    }

    fun getGroupRidingId() = groupRidingServerApiHelper.groupRidingId

    /**
     * Runs three loads one after another. Each load's errors are shown as a toast and swallowed by
     * its own catch, so later steps still run.
     */
    suspend fun getGroupRidingInfoAndMemberListAndRouteInfo() {
        val groupRidingId = this.getGroupRidingId() ?: return
        groupRidingServerApiHelper.getGroupRidingInfo(groupRidingId).catch {
            it.toastErrorMessage()
        }.collect {
            LogUtils.d("团骑信息：$it")
            // 初始化 MQTT
            updateGroupRidingMqttHelper()
            initGroupRidingMqtt()
            // 开始发送位置信息
            val groupRidingInfo = groupRidingServerApiHelper.groupRidingInfoState.value
            // Location reporting starts only when the loaded ride is already in progress.
            if (groupRidingInfo != null && groupRidingInfo.isGroupRidingGoing()) {
                startSendGroupRidingLocationTimer()
            }
        }
        groupRidingServerApiHelper.getGroupRidingMemberList(groupRidingId).catch {
            it.toastErrorMessage()
        }.collect {
            LogUtils.d("团骑成员列表：$it")
        }
        // roadBookId comes from the info state as it stands after step one. When it is null, the
        // route step is skipped.
        groupRidingServerApiHelper.groupRidingInfoState.value?.roadBookId?.let { roadBookId ->
            groupRidingServerApiHelper.getGroupRidingRouteInfo(roadBookId.toInt()).catch {
                it.toastErrorMessage()
            }.collect {
                LogUtils.d("团骑路书信息：$it")
            }
        }
    }

    /**
     * Changes the status on the existing bean instance, then pushes a new list that holds that
     * same instance.
     */
    fun offlineGroupRidingMember(
        memberId: Int
    ) {
        LogUtils.d("团骑成员离线 memberId:$memberId")
        val memberList =
            (groupRidingServerApiHelper.groupRidingMemberListState.value ?: emptyList())
                .toMutableList()
        val memberIndex =
            memberList.firstOrNull { groupRidingMemberBean: GroupRidingMemberBean -> groupRidingMemberBean.memberId == memberId }
        if (memberIndex != null) {
            memberIndex.status = GroupMemberStatusEnum.OFFLINE.code
        }
        groupRidingServerApiHelper.updateGroupRidingMemberList(memberList)
    }

    fun onLocationChanged(latitude: Double, longitude: Double) {
        LogUtils.d("onLocationUpdate $latitude $longitude")
        // Locations go out only through MQTT, and are dropped until the MQTT helper exists.
        groupRidingMqttHelper?.sendLocation(latitude, longitude)
    }

    fun onLocationServiceCreate() {
        LogUtils.d("onLocationServiceStart")
    }

    /**
     * Clears the device accept listener, cleans up and cancels the scope. This instance cannot
     * start another ride afterwards.
     */
    fun onLocationServiceDestroy() {
        LogUtils.d("onLocationServiceDestroy")
        groupRidingDeviceCommandHelper.groupRidingDelegate?.onGroupRideAgreeOrRejectEnterListener = null
        this.cleanup()
        coroutineScope.cancel()
    }

    fun onlineGroupRidingMember(
        memberId: Int
    ) {
        LogUtils.d("团骑成员在线 memberId:$memberId")
        val memberList =
            (groupRidingServerApiHelper.groupRidingMemberListState.value ?: emptyList())
                .toMutableList()

        val memberInfo = memberList.firstOrNull { it.memberId == memberId }
        if (memberInfo != null) {
            memberInfo.status = GroupMemberStatusEnum.ONLINE.code
        }

        groupRidingServerApiHelper.updateGroupRidingMemberList(memberList)
    }

    fun removeGroupRidingMember(memberId: Int) {
        LogUtils.d("移除团骑成员 memberId:$memberId")
        val memberList = (groupRidingServerApiHelper.groupRidingMemberListState.value ?: emptyList())
            .toMutableList()

        // Removes every entry with this id. Entries with a null memberId are kept.
        memberList.removeAll { it.memberId == memberId }

        groupRidingServerApiHelper.updateGroupRidingMemberList(memberList)
    }

    /**
     * 发送所有团骑成员
     */
    suspend fun sendAllMemberInfoToDevice() {
        // Sends nothing when the list is null. An empty list still sends empty member and avatar
        // lists.
        val groupRidingMemberList =
            groupRidingServerApiHelper.groupRidingMemberListState.value ?: return
        // Uses the same mapping as notifyStartGroupRiding: null ids become 0 and roleType 1 maps
        // to leader.
        val memberInfoList = groupRidingMemberList.map {
            GroupRide.personal_infor_msg.newBuilder()
                .setMemberId(it.memberId ?: 0)
                .setNikename(it.nickName ?: "")
                .setIsOwner(if (it.memberId != null && it.memberId == userIdentity.userId) 1 else 0)
                .setMemberIdentity(
                    if (it.roleType != null && it.roleType == 1) GroupRide.member_identity_infor.enum_GROUP_RIDE_LEADER
                    else GroupRide.member_identity_infor.enum_GROUP_RIDE_MEMBER
                ).build()
        }
        LogUtils.d("发送所有队员个人信息 memberInfoList:$memberInfoList")
        groupRidingDeviceCommandHelper.sendMemberInfoToDevice(memberInfoList)
        val avatarList = groupRidingMemberList.mapNotNull {
            if (it.avatar == null) {
                null
            } else {
                it.avatar to (it.memberId ?: 0)
            }
        }
        // No progress callback is given here, so the progress flows stay unchanged.
        groupRidingDeviceCommandHelper.sendAvatarFileToDevice(avatarList)
    }

    suspend fun setGroupRidingDevice(device: SupportGroupRideDeviceModel) {
        if (_selectedDeviceState.value != null) {
            LogUtils.d("已经选择过设备")
            ToastUtils.showShort("已经选择过设备")
            return
        }
        LogUtils.d("设置团骑设备 $device")
        // Set before launching, so a second call made while this one is still running is rejected
        // by the guard above.
        _selectedDeviceState.value = device
        coroutineScope.launch {
            val groupRidingId = this@GroupRidingHelper.getGroupRidingId()
            // The ride id may be null here, and a missing deviceType is sent as 0.
            val startResult = groupRidingServerApiHelper.startGroupRiding(
                groupRidingId, device.deviceType ?: 0, device.manufactureData
            )
            val readDeviceStatus = groupRidingDeviceCommandHelper.readDeviceGroupRidingStatus()
            if (readDeviceStatus != null) {
                LogUtils.d("读取设备是否处于团骑状态 $readDeviceStatus")
                // Status 1 means the device is already in a group ride, so the join request is
                // skipped and the ride starts directly.
                if (readDeviceStatus.status == 1) {
                    // 设备处于团骑状态，直接开始团骑
                    notifyStartGroupRiding()
                    return@launch
                }
            }
            val ticket = groupRidingServerApiHelper.groupRidingInfoState.value?.ticket
            // The ticket comes from the loaded ride info and can be null if the info was never
            // loaded.
            val joinResult = groupRidingDeviceCommandHelper.joinGroupRiding(ticket)
            // Set after the join command is sent. It handles one answer, starting the ride or
            // showing a refusal, then removes itself.
            groupRidingDeviceCommandHelper.groupRidingDelegate?.onGroupRideAgreeOrRejectEnterListener = {
                LogUtils.d("团骑成员同意或拒绝加入团骑 $it")
                coroutineScope.launch {
                    if (it) {
                        notifyStartGroupRiding()
                    } else {
                        ToastUtils.showShort("设备拒绝加入团骑")
                    }
                    groupRidingDeviceCommandHelper.groupRidingDelegate?.onGroupRideAgreeOrRejectEnterListener = null
                }
            }
            // Reports only the server start and the join command. The ride itself starts later,
            // when the device answers through the listener.
            if (startResult && joinResult) {
                ToastUtils.showShort("加入团骑成功 请在码表上同意加入团骑")
            } else {
                ToastUtils.showShort("加入团骑失败")
            }
            LogUtils.d("设置团骑设备 成功 $startResult $joinResult")
        }
    }
}
