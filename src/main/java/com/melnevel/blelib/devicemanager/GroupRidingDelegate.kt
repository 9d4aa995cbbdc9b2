/*
 * Builds `BaseCommand` objects for a device's group-ride features: control messages (join, exit,
 * start), member, ride-info and danger-point lists, online-status and danger-point reads, and file
 * transfers for avatars and route books. Most methods fill a `group_ride_message` builder and pass
 * it to `getCommand`. `getCommand` stamps the group-ride service type, operate type and message
 * type, puts a `Head20BytesInfo` header in front and attaches a reply matcher. Each caller then
 * adds a translation that turns the reply into a Boolean, a list or a message. The two
 * file-sending methods build their own byte stream (header with CRC, length prefix, file metadata,
 * raw file) and report send progress. Every command goes to the device manager's `fourthQueue`
 * with the same `INVOKE_LEVEL`.
 */
package com.melnevel.blelib.devicemanager

import androidx.annotation.WorkerThread
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.GroupRide
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The constructor is private, so instances come only from `create` in the companion object.
 */
class GroupRidingDelegate private constructor(
    private val deviceManager: IGPDeviceManager
) {
    /**
     * This is read once when the delegate is built, so every command made here is handed this same
     * queue reference.
     */
    private val fourthQueue = deviceManager.fourthQueue

    // 批量发送成员信息 这次为发拼团详情
    fun sendGroupRideInfo(
        groupRideInfoMsgList: List<GroupRide.group_ride_infor_msg>
    ): BaseCommand<Boolean> {
        // The whole list goes into one message under SET with `MEMBER_GROUP_RIDE_INFOR`; an empty
        // list still produces a message that simply has no `rideInfor` entries.
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET
        val secondType = GroupRide.group_ride_msg_type.enum_MEMBER_GROUP_RIDE_INFOR
        val commandTag = WriteCommand.SendGroupRideInfo
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        sendDataMsgBuilder.addAllRideInfor(groupRideInfoMsgList)
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                // The second translation argument goes to `isCommandStatusSuccess`; a null verdict
                // is turned into false, so an unreadable reply counts as failure. The other
                // Boolean commands here use the same rule.
                setTranslation { _, pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }

    // 发送拼团成员的基本信息
    fun sendMemberInfo(
        personalInfoMsgList: List<GroupRide.personal_infor_msg >
    ): BaseCommand<Boolean> {
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET
        // This matches the ride-info command except for the message type (`MEMBER_PERSONAL_INFOR`)
        // and for filling `personalInfor` instead of `rideInfor`.
        val secondType = GroupRide.group_ride_msg_type.enum_MEMBER_PERSONAL_INFOR
        val commandTag = WriteCommand.SendGroupRideMemberInfo
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        sendDataMsgBuilder.addAllPersonalInfor(personalInfoMsgList)
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { _, pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }

    // 监听设备进入/拒绝进入组队的通知
    var onGroupRideAgreeOrRejectEnterListener: ((Boolean) -> Unit)? = null

    // 加入拼团
    fun joinGroupRide(
        groupRideId: Int,
        groupRideCode: String? = null
    ): BaseCommand<Boolean> {
        // Joining uses the ADD operate type with `CTRL_ENTER`.
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        val secondType = GroupRide.group_ride_msg_type.enum_GROUP_RIDE_CTRL_ENTER
        val commandTag = WriteCommand.JoinGroupRide
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder().apply {
            // A null group code is sent as an empty string, because generated protobuf setters do
            // not accept null.
            setCtrl(
                GroupRide.group_ride_ctrl_msg.newBuilder()
                    .setGroupRideId(groupRideId)
                    .setStatus(1)
                    .setGroupRideCode(groupRideCode ?: "")
                    .build()
            )
        }
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { _, pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }

    // 退出拼团
    fun exitGroupRide(
        groupRideId: Int,
        exitReason: GroupRide.exit_reason
    ): BaseCommand<Boolean> {
        // Exiting uses the DEL operate type and carries the caller's exit reason, but no group
        // code.
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL
        val secondType = GroupRide.group_ride_msg_type.enum_GROUP_RIDE_CTRL_EXIT
        val commandTag = WriteCommand.ExitGroupRide
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder().apply {
            setCtrl(
                GroupRide.group_ride_ctrl_msg.newBuilder()
                    .setGroupRideId(groupRideId)
                    .setStatus(1)
                    .setReason(exitReason)
                    .build()
            )
        }
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { _, pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }

    // 开始拼团
    fun startGroupRide(
        groupRideId: Int
    ): BaseCommand<Boolean> {
        // Starting uses the NONE operate type, and the control message carries only the id and
        // status.
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE
        val secondType = GroupRide.group_ride_msg_type.enum_GROUP_RIDE_CTRL_START
        val commandTag = WriteCommand.StartGroupRide
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder().apply {
            setCtrl(
                GroupRide.group_ride_ctrl_msg.newBuilder()
                    .setGroupRideId(groupRideId)
                    .setStatus(1)
                    .build()
            )
        }
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { _, pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }

    // 读取拼团在线状态，解析失败时返回 null
    fun readOnlineStatus(): BaseCommand<GroupRide.online_status_msg?> {
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
        val secondType = GroupRide.group_ride_msg_type.enum_ONLINE_STATUS_COMFIRM_TYPE
        val commandTag = WriteCommand.ReadGroupRideStatus
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        return getCommand<GroupRide.online_status_msg?>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                // The first translation argument is parsed as a full `group_ride_message`, and
                // `onlineStatus` is returned from it. When that field is absent, the protobuf
                // getter gives its default instance, so null means only that parsing threw.
                setTranslation { pbBytes, _ ->
                    return@setTranslation try {
                        GroupRide.group_ride_message.parseFrom(pbBytes).onlineStatus
                    } catch (e: Exception) {
                        null
                    }
                }
            }
    }

    /**
     * 发送拼团文件头部信息
     * 在发送完成后,设备会返回一个包含成员ID的列表
     * */
    @WorkerThread
    fun sendGroupRideFileStart(
        memberIdList: List<Int>
    ): BaseCommand<List<Int>>{
        // This is a GET with `CTRL_FILE_START`, so the reply is expected to carry data, not just a
        // status.
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
        val secondType = GroupRide.group_ride_msg_type.enum_GROUP_RIDE_CTRL_FILE_START
        val commandTag = WriteCommand.SendGroupRideFileStart
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        // Each id becomes its own `personal_infor_msg` with the invalid identity value, so only
        // the id carries information; for example, [3, 7] yields two entries.
        val personalInforList = memberIdList.map {
            return@map GroupRide.personal_infor_msg.newBuilder()
                .setMemberId(it)
                .setMemberIdentity(GroupRide.member_identity_infor.enum_INVALID_IDENTITY_INFOR)
                .build()
        }
        sendDataMsgBuilder.addAllPersonalInfor(personalInforList)
        return getCommand<List<Int>>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { pbBytes, _ ->
                    try {
                        // The reply's `personalInforList` is reduced to member ids. A parse
                        // failure returns an empty list, which looks the same as a reply with no
                        // members.
                        return@setTranslation GroupRide.group_ride_message.parseFrom(pbBytes).personalInforList
                            .map { it.memberId }
                    } catch (e: Exception) {
                        return@setTranslation emptyList()
                    }
                }
            }
    }

    /**
     * 发送拼团用户头像
     * */
    @WorkerThread
    fun sendAvatarFile(
        fileByteArray: ByteArray, fileName: String, fileExtension: String = "bin", onProgress: ((Int)-> Unit) ?= null
    ): BaseCommand<Boolean> {
        val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val operateType = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        // The file metadata always uses file id 0, and the size is taken from the byte array, so
        // it matches the bytes appended later.
        val avatarFileOperation = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(mainServiceType)
            .setOperateType(operateType)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_GROUP_RIDE_USER_HEAD_PORTRAIT)
            .setFileId(0)
            .setFileExtension(fileExtension)
            .setFileName(fileName)
            .setFileSize(fileByteArray.size)
            .build()

        // The serialized size is needed separately because it is sent as a length prefix ahead of
        // the metadata.
        val pbSize = avatarFileOperation.serializedSize
        val pbBytes = avatarFileOperation.toByteArray()
        // 转为为 4 字节数组
        val pbSizeBytes: ByteArray = ByteArray(4).writeInt32BE(pbSize)

        // Unlike `getCommand`, this header sets no second operation byte and no payload; instead
        // it sets the send-file tag.
        val head20 = Head20BytesInfo().apply {
            setMainServiceType(mainServiceType)
            modifyMainOperationByte(operateType.number.toByte())
            setSendFileTag(0xAA.toByte())
        }

        val head20ByteArray = head20.confirmCommandByteArray()
        // The CRC is computed over the header bytes alone, before the length, metadata and file
        // are appended.
        val head20AddCRC = BaseFactory.updateCRC(head20ByteArray)
        // The stream is laid out as header with CRC, then 4-byte length, then metadata, then raw
        // file bytes. The progress below is measured against this total, not the file size alone.
        val transmitByteArray = head20AddCRC + pbSizeBytes + pbBytes + fileByteArray
        return BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            INVOKE_LEVEL,
            transmitByteArray,
            ByteArray(0)
        ).apply {
            setCommandTag(WriteCommand.SendAvatarFile)
            // This counter is captured by the listener and starts at 0 for each command. A null
            // chunk adds nothing.
            var currentSendDataSize = 0
            setOnSendDataListener {
                currentSendDataSize += it?.size ?: 0
                // 当前发送比例
                val curRate:Double =  currentSendDataSize * 100.0 / transmitByteArray.size
                onProgress?.invoke(curRate.toInt())
            }
            // The reply counts as the finish when its main service and main operation match; the
            // second operation is not checked. A null tag array or a malformed one throws and is
            // caught as false.
            setReceiveFinish { tagArr, _ ->
                try {
                    val transmitCompleteCommand = TransmitCompleteCommand(tagArr!!)
                    transmitCompleteCommand.mainService == mainServiceType.number.toByte()
                            && transmitCompleteCommand.mainOperation == operateType.number.toByte()
                } catch (e: Exception) {
                    false
                }
            }
            setTranslation { _, pbBytes ->
                return@setTranslation deviceManager.isCommandStatusSuccess(pbBytes) ?: false
            }
        }
    }


    /**
     * 发送拼团文件结束
     * */
    @WorkerThread
    fun sendGroupRideFileEnd(
    ): BaseCommand<Boolean>{
        // This is a SET with `CTRL_FILE_END` and an empty body; only the header fields and message
        // type identify it.
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET
        val secondType = GroupRide.group_ride_msg_type.enum_GROUP_RIDE_CTRL_FILE_END
        val commandTag = WriteCommand.SendGroupRideFileEnd
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { _, pbBytes ->
                    return@setTranslation deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }


    /**
     * 发送拼团文件
     * */
    @WorkerThread
    fun sendGroupRidingRouteBookFileToDevice(
        id: Long, // 文件ID
        fileType: String = "cnx",// 文件类型
        routeFileBytes: ByteArray,
        fileName: String ?= null, // 文件名称
        fileDistance: Int ?= null, //里程(米)
        ascent: Int ?= null, //海拔(米)
        slope: Int ?= null, //坡度(%)
        onProgress: ((Int)-> Unit) ?= null
    ): BaseCommand<Byte> {
        val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val operateType = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        // Converting the Long id to Int keeps its low 32 bits; for example, 4294967297 becomes 1.
        // A null name is sent as an empty string.
        val routeFileOperationBuilder = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(mainServiceType)
            .setOperateType(operateType)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_GROUP_RIDE_ROUTE_BOOK)
            .setFileId(id.toInt())
            .setFileExtension(fileType)
            .setFileName(fileName ?: "")
            .setFileSize(routeFileBytes.size)
        // Each extra field is set only when given. Distance and ascent are multiplied by 100, so
        // 1500 becomes 150000, while slope is passed unchanged. Values above 21474836 overflow Int
        // when multiplied. The extra-info message is attached even when all three inputs are null.
        val extraInfo = GeneralFileOperation.file_extra_Info.newBuilder()
        fileDistance?.let {
            extraInfo.setDistance(it * 100)
        }
        ascent?.let {
            extraInfo.setTotalAscent(it * 100)
        }
        slope?.let {
            extraInfo.setAvgSlope(it)
        }
        routeFileOperationBuilder.setExtraInfo(extraInfo.build())
        val routeFileOperation = routeFileOperationBuilder.build()
        val pbSize = routeFileOperation.serializedSize
        val pbBytes = routeFileOperation.toByteArray()
        // 转为为 4 字节数组
        val pbSizeBytes: ByteArray = ByteArray(4).writeInt32BE(pbSize)

        val head20 = Head20BytesInfo().apply {
            setMainServiceType(mainServiceType)
            modifyMainOperationByte(operateType.number.toByte())
            setSendFileTag(0xAA.toByte())
        }

        val head20ByteArray = head20.confirmCommandByteArray()
        val head20AddCRC = BaseFactory.updateCRC(head20ByteArray)
        // The byte layout matches the avatar upload: header with CRC, length prefix, metadata,
        // then the route file bytes.
        val transmitByteArray = head20AddCRC + pbSizeBytes + pbBytes + routeFileBytes
        return BaseCommand<Byte>(
            deviceManager,
            fourthQueue,
            INVOKE_LEVEL,
            transmitByteArray,
            ByteArray(0)
        ).apply {
            // This sets retries to zero for this upload command only; the other commands keep
            // whatever `BaseCommand` uses by default.
            retryTime = 0// 这里可以内部统一设置重试次数为0
            setCommandTag(WriteCommand.SendGroupRidingRouteBookFile)
            var currentSendDataSize = 0
            // Starting at -1 guarantees the first chunk is reported, even at 0%. After that, a
            // callback fires only when the whole-number percentage changes. For example, a
            // 10000-byte stream in 20-byte chunks reports 0 once, then 1 at 100 bytes.
            var lastRate = -1
            setOnSendDataListener {
                currentSendDataSize += it?.size ?: 0
                val curRate = (currentSendDataSize * 100.0 / transmitByteArray.size).toInt()
                if (curRate != lastRate) { // 当百分比变化时触发
                    lastRate = curRate
                    onProgress?.invoke(curRate)
                }
            }
            setReceiveFinish { tagArr, _ ->
                try {
                    val transmitCompleteCommand = TransmitCompleteCommand(tagArr!!)
                    transmitCompleteCommand.mainService == mainServiceType.number.toByte()
                            && transmitCompleteCommand.mainOperation == operateType.number.toByte()
                } catch (e: Exception) {
                    false
                }
            }
            // The raw status byte from `getCommandStatus` is returned instead of a Boolean, which
            // is why this command is typed `BaseCommand<Byte>`.
            setTranslation { _, pbBytes ->
                return@setTranslation deviceManager.getCommandStatus(pbBytes)
            }
        }
    }


    /**
     * 下发设备的拼团骑行信息-坐标点信息
     * */
    @WorkerThread
    fun setDangerPoint(
        dangerPointList: List<GroupRide.group_ride_infor_msg>
    ): BaseCommand<Boolean>{
        // Setting and reading danger points share the `MEMBER_DANGROUS_INFOR` message type and
        // differ only in operate type (SET here, GET in `getDangerPoint`).
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET
        val secondType = GroupRide.group_ride_msg_type.enum_MEMBER_DANGROUS_INFOR
        val commandTag = WriteCommand.SetDangerPoint
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        sendDataMsgBuilder.addAllRideInfor(dangerPointList)
        return getCommand<Boolean>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                setTranslation { _, pbBytes ->
                    return@setTranslation deviceManager.isCommandStatusSuccess(pbBytes) ?: false
                }
            }
    }


    /**
     * This sends an empty GET message and expects the danger points to come back in the reply's
     * `rideInfor` list.
     */
    @WorkerThread
    fun getDangerPoint(): BaseCommand<List<GroupRide.group_ride_infor_msg>>{
        val operate = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
        val secondType = GroupRide.group_ride_msg_type.enum_MEMBER_DANGROUS_INFOR
        val commandTag = WriteCommand.GetDangerPoint
        val sendDataMsgBuilder = GroupRide.group_ride_message.newBuilder()
        return getCommand<List<GroupRide.group_ride_infor_msg>>(operate, secondType, commandTag, sendDataMsgBuilder)
            .apply {
                // The first translation argument is parsed, and its `rideInforList` is returned. A
                // parse failure gives an empty list, which looks the same as having no points.
                setTranslation { pbBytes, _ ->
                    return@setTranslation try {
                        val pbMsg = GroupRide.group_ride_message.parseFrom(pbBytes)
                        pbMsg.rideInforList
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
            }
    }


    // ----------------------------------------- 私有的函数 --------------------------------------
    private fun <T> getCommand(
        commandMainOperateType: Common.SERVICE_OPERATE_TYPE = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE,
        commandSecondOperateType: GroupRide.group_ride_msg_type,
        commandTag:WriteCommand,
        dataMsg: GroupRide.group_ride_message.Builder
    ): BaseCommand<T> {
        // Every message built here is stamped with the group-ride service type. The caller's
        // builder is modified in place before it is built.
        val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_GROUP_RIDE
        val sendDataMsg = dataMsg
            .setServiceType(mainServiceType)
            .setOperateType(commandMainOperateType)
            .setMsgType(commandSecondOperateType)
            .build()
        val sendPbBytes = sendDataMsg.toByteArray()

        // The header receives the service type, both operation bytes and the serialized payload,
        // so it can describe that payload. The header bytes and the payload are then concatenated
        // into the bytes sent.
        val curHead20 = Head20BytesInfo().apply {
            setMainServiceType(mainServiceType)
            modifyMainOperationByte(commandMainOperateType.number.toByte())
            modifySecondOperationByte(commandSecondOperateType.number.toByte())
            setPbDataBytes(sendPbBytes)
        }
        val nextBytes  = curHead20.confirmCommandByteArray()
        val sendByteArray = StringUtils.byteMerger(nextBytes, sendPbBytes)

        return BaseCommand<T>(
            deviceManager,
            fourthQueue,
            INVOKE_LEVEL,
            sendByteArray,
            ByteArray(0)
        ).apply {
            setCommandTag(commandTag)
            // A reply counts as this command's finish only when the main service, main operation
            // and second operation all match. `runCatching` turns a null tag array or a failed
            // parse into null, which yields false.
            setReceiveFinish { tagArr, _ ->
                val transmitCompleteCommand = runCatching {
                    TransmitCompleteCommand(tagArr!!)
                }.getOrNull()
                transmitCompleteCommand != null &&
                        transmitCompleteCommand.mainService == mainServiceType.number.toByte() &&
                        transmitCompleteCommand.mainOperation == commandMainOperateType.number.toByte() &&
                        transmitCompleteCommand.secondOperation == commandSecondOperateType.number.toByte()
            }
        }
    }


    companion object {
        /**
         * This level is passed to every `BaseCommand` built by this delegate.
         */
        private const val INVOKE_LEVEL = 4

        /**
         * This is the only way to obtain a delegate; each call builds a new one bound to the given
         * manager and its `fourthQueue`.
         */
        fun create(
            deviceManager: IGPDeviceManager
        ) = GroupRidingDelegate(
            deviceManager
        )
    }
}
