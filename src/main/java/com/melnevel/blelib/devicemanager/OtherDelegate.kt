/*
 * Builds the BLE commands for logs, device settings, device status, firmware version, position
 * points, team info, weather, time calibration and ephemeris upload. Each public method encodes a
 * protobuf body with a factory or builder, then shapes the frame by device generation. Generations
 * 2 and 3 send the body and give a separate confirm header, generation 4 writes the header
 * followed by the body in one array, and generation 1 uses the legacy Command bytes. Every command
 * gets a tag, a receive-finish predicate that matches the reply's service and operation bytes, and
 * a translation that turns the reply into the result. Commands go back to the caller without being
 * enqueued, except the earlier ephemeris slices, which writeEphemerisData enqueues itself.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.FileCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WeatherErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_SEND
import com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS
import com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_TIME
import com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER
import com.melnevel.blelib.bean.Back.back_msg
import com.melnevel.blelib.bean.Back.time_data_message
import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE
import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_TEAM_INFO
import com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_USER_CONFIG
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_GET
import com.melnevel.blelib.bean.DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_SEND
import com.melnevel.blelib.bean.DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_GET
import com.melnevel.blelib.bean.DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_SEND
import com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msg
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Ephemeris
import com.melnevel.blelib.bean.GeneralFileOperation.file_operation_type.enum_FILE_TYPE_AGPS
import com.melnevel.blelib.bean.GeneralFileOperation.general_file_operation
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.Log.LOG_SUB_OPERATE_TYPE
import com.melnevel.blelib.bean.Log.LOG_SUB_OPERATE_TYPE.enum_LOG_GET
import com.melnevel.blelib.bean.Log.LOG_SUB_OPERATE_TYPE.enum_LOG_NUMBER_GET
import com.melnevel.blelib.bean.Log.log_msg
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.UserConfig.USER_CONFIG_OPERATE_TYPE.enum_USER_CONFIG_OPERATE_TYPE_GET
import com.melnevel.blelib.bean.UserConfig.USER_CONFIG_OPERATE_TYPE.enum_USER_CONFIG_OPERATE_TYPE_SET
import com.melnevel.blelib.bean.UserConfigBean
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.DeviceStatusServiceFactory
import com.melnevel.blelib.pbfactory.DeviceVersionInfoServiceFactory
import com.melnevel.blelib.pbfactory.EnvironmentInformationServiceFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.LogServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.pbfactory.UserConfigureServiceFactory
import com.melnevel.blelib.pbfactory.toData
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.Command
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE
import no.nordicsemi.android.ble.data.Data
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 其他杂项功能委托类
 * 包含：时间校准、环境信息、日志管理等
 */
class OtherDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    /**
     * Read once, when the delegate is built. If it is null, every generation `when` below matches
     * no branch and the write arrays stay empty.
     */
    private val iGPDeviceType: IGPDevice? = deviceManager.iGPDeviceType
    /**
     * The queues are the manager's own instances, so commands built here share ordering with
     * commands built elsewhere on the same manager.
     */
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.firstQueue
    private val thirdQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.thirdQueue

    private val fourthQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.fourthQueue

    companion object {
        /**
         * The constructor is private, so this factory is the only way to get a delegate for a
         * given manager.
         */
        fun create(deviceManager: IGPDeviceManager): OtherDelegate = OtherDelegate(deviceManager)
    }

    /**
     * Handles one completion frame of a generation 2/3 log read, and only for LOG service with
     * LOG_GET. A chunk whose CRC or size check fails is rejected with status 1. A good chunk's
     * content is appended to the accumulator. The method returns true only after the end chunk
     * (endType 3), and acknowledges the other chunks with status 0 while returning false, so the
     * command keeps receiving.
     */
    private fun checkLogFile(
        command: FileCommand<Log.log_msg>,
        checkData: ByteArray?,
        storedData: ByteArray?
    ): Boolean {
        // checkData must be non-null; the `!!` throws otherwise.
        val transmitComplete = TransmitCompleteCommand(checkData!!)
        if (transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_LOG.number.toByte() && transmitComplete.secondOperation == enum_LOG_GET.number.toByte()) {
            val calcCrc8 = CRC8.calcCrc8(storedData)

            // Any one mismatch rejects the chunk. For example, a header dataSize of 200 against
            // 180 stored bytes makes the device receive status 1, and nothing is appended.
            if (calcCrc8.toInt() != transmitComplete.protoBufCRC.toInt() || storedData == null || storedData.size != transmitComplete.dataSize) {
                deviceManager.writeCharacteristicToDevice(
                    deviceManager.controlRxCharacteristic,
                    ConfirmCommand(
                        transmitComplete.mainService,
                        0xff.toByte(),
                        transmitComplete.mainOperation,
                        0xff.toByte(),
                        1,
                    ).byte
                )
                return false
            }
            try {
                val pbLogMessage = log_msg.parseFrom(storedData)
                // Chunks are joined in arrival order, so fitByteArray holds every previous
                // accepted chunk followed by this one.
                command.readLogFileBean.fitByteArray.write(pbLogMessage.content.toByteArray())
                // With chunks marked 2, 2, 3, only the third builds the log message. Its content
                // is the whole accumulated buffer, and the other fields are copied from that last
                // chunk.
                if (transmitComplete.endType == 3.toByte()) {
                    command.readLogFileBean.setLogMsg(
                        log_msg.newBuilder()
                            .setService(pbLogMessage.service)
                            .setOperate(pbLogMessage.operate)
                            .setSubOperate(pbLogMessage.subOperate)
                            .setLogName(pbLogMessage.logName)
                            .setContent(ByteString.copyFrom(command.readLogFileBean.fitByteArray.toByteArray()))
                            .build()
                    )
                }
                // Stored data is cleared after each chunk. On a decode failure it is also
                // cleared, so it cannot spoil the next chunk, and status 0 is still sent.
                command.clearStoredData()
            } catch (e: InvalidProtocolBufferException) {
                deviceManager.log("PB解码失败", " 此文件将重复同步")
                command.clearStoredData()
                deviceManager.writeCharacteristicToDevice(
                    deviceManager.controlRxCharacteristic,
                    ConfirmCommand(
                        transmitComplete.mainService,
                        0xff.toByte(),
                        transmitComplete.mainOperation,
                        0xff.toByte(),
                        0,
                    ).byte
                )
                return false
            }

            // The end chunk returns true without a confirm from this method; the earlier chunks
            // are the ones acknowledged here.
            if (transmitComplete.endType == 3.toByte()) {

                return true

            } else {
                // A non-final chunk is acknowledged with status 0, and false keeps the command
                // open for the next one.
                deviceManager.writeCharacteristicToDevice(
                    deviceManager.controlRxCharacteristic,
                    ConfirmCommand(
                        transmitComplete.mainService,
                        0xff.toByte(),
                        transmitComplete.mainOperation,
                        0xff.toByte(),
                        0,
                    ).byte
                )
                return false
            }
        }
        // Frames for any other service or sub-operation are ignored and do not finish the command.
        return false
    }

    // ==================== 日志管理 ====================

    /**
     * 读取日志文件
     */
    fun readLog(
        logType: Int = 0
    ): FileCommand<log_msg> {
        // The factory returns a pair. The other methods use the first element as the PB body and
        // the second as the header, so generation 2/3 sends the body and keeps the header as the
        // confirm.
        val message = LogServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET,
            LOG_SUB_OPERATE_TYPE.enum_LOG_GET,
            logType
        )
        var writeCommand = ByteArray(0)
        var returnConfirm = ByteArray(0)
        // Generations other than 2, 3 and 4, including a null device type, leave both arrays
        // empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                writeCommand = message.first
                returnConfirm = message.second
            }

            4 -> {
                // For generation 4, byte 3 of the header is set to 0x55 and the CRC is recomputed
                // after that change. The header is then placed before the body, and no separate
                // confirm is kept.
                val transmitComplete1 = TransmitCompleteCommand(message.second)
                val byteArray = transmitComplete1.byteArray
                byteArray[3] = 0x55
                val updateCRC: ByteArray = BaseFactory.updateCRC(byteArray)
                writeCommand = StringUtils.byteMerger(updateCRC, message.first)

            }
        }

        // `(generation ?: 0) >= 3` routes generation 3 and 4 to the third queue with 3, and
        // everything else, including null, to the first queue with 1.
        val command = FileCommand<log_msg>(
            deviceManager,
            if (iGPDeviceType?.generation?:0 >= 3) thirdQueue else firstQueue,
            if (iGPDeviceType?.generation?:0 >= 3) 3 else 1,
            writeCommand,
            returnConfirm
        )
        command.setCommandTag(WriteCommand.ReadLog)
        command.onStoreDataListener = {

        }
        // Generation 2/3 completion runs the chunk checks and acknowledgements in checkLogFile.
        // Generation 4 only matches a LOG/LOG_GET frame, and any other generation never finishes.
        command.setReceiveFinish { byteArray, storedData ->
            when (iGPDeviceType?.generation) {
                2, 3 -> {
                    checkLogFile(command, byteArray, storedData)
                }

                4 -> {
                    val transmitComplete = TransmitCompleteCommand(byteArray!!)
                    transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_LOG.number.toByte() && transmitComplete.secondOperation == enum_LOG_GET.number.toByte()
                }

                else -> false
            }
        }
        // For generation 4 the whole file arrives in the reply, so the translation splits out the
        // file info, appends the file bytes and builds the message with the reported file name.
        // For generation 2/3 the message was already built by checkLogFile, and this only returns
        // it.
        command.setTranslation { byteArray, _ ->
            if (iGPDeviceType?.generation == 4) {
                val fileInfoAndFilePair = command.getFileInfoAndFilePair(byteArray!!)
                val fileInfo= fileInfoAndFilePair.first
                val file = fileInfoAndFilePair.second
                // This appends rather than replaces, so the buffer grows again if the translation
                // runs more than once on the same command.
                command.readLogFileBean.fitByteArray.write(file)
                command.readLogFileBean.setLogMsg(
                    log_msg.newBuilder()
                        .setService(enum_SERVICE_TYPE_INDEX_LOG)
                        .setOperate(enum_SERVICE_OPERATE_TYPE_GET)
                        .setSubOperate(enum_LOG_GET)
                        .setLogName(fileInfo.fileName)
                        .setContent(ByteString.copyFrom(command.readLogFileBean.fitByteArray.toByteArray()))
                        .build()
                )
            }
            command.readLogFileBean.logMsg
        }
        return command
    }

    fun readLogNumber(
        logType: Int = 0
    ): BaseCommand<log_msg> {
        // Same factory as readLog, but with LOG_NUMBER_GET, so the reply is a single message and
        // not a chunked file.
        val message = LogServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET,
            LOG_SUB_OPERATE_TYPE.enum_LOG_NUMBER_GET,
            logType
        )
        var writeCommand = ByteArray(0)
        var returnConfirm = ByteArray(0)
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                writeCommand = message.first
                returnConfirm = message.second
            }

            // Generation 4 puts the header before the body in one write, and no confirm is kept.
            4 -> {
                writeCommand =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        val command = BaseCommand<log_msg>(
            deviceManager,
            if (iGPDeviceType?.generation?:0 >= 3) thirdQueue else firstQueue,
            if (iGPDeviceType?.generation?:0 >= 3) 3 else 1,
            writeCommand,
            returnConfirm
        )
        command.setCommandTag(WriteCommand.ReadLogNumber)
        // Completion compares secondOperation, the sub-operation byte, with LOG_NUMBER_GET, so a
        // LOG_GET frame does not end this command.
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_LOG.number.toByte() && transmitComplete.secondOperation == enum_LOG_NUMBER_GET.number.toByte()
        }
        // Any parse exception is replaced by a LOG message with operation NONE and sub-operation
        // INVALID. Callers get that marker instead of an exception.
        command.setTranslation { byteArray, storedData ->
            try {
                log_msg.parseFrom(byteArray)
            } catch (e: Exception) {
                e.printStackTrace()
                log_msg.newBuilder()
                    .setService(enum_SERVICE_TYPE_INDEX_LOG)
                    .setOperate(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE)
                    .setSubOperate(LOG_SUB_OPERATE_TYPE.enum_LOG_INVALID)
                    .build()
            }
        }
        return command
    }

    /**
     * Generation 1 sends the legacy Command bytes with no confirm. Every other generation,
     * including null, sends the user-config GET body and keeps the header as the confirm.
     */
    fun readDeviceInformation(): BaseCommand<DeviceSettings> {
        var confirmCommand = ByteArray(0)
        var writeCommand: ByteArray
        if (iGPDeviceType?.generation == 1) {
            writeCommand = Command.sendReadDeviceInformation()
        } else {
            val message = UserConfigureServiceFactory().getMessage(enum_USER_CONFIG_OPERATE_TYPE_GET)
            writeCommand = message.first
            confirmCommand = message.second

        }
        val command = BaseCommand<DeviceSettings>(
            deviceManager,
            firstQueue,
            1,
            writeCommand,
            confirmCommand,
        )
        command.setCommandTag(WriteCommand.ReadDeviceInformation)
        // A generation 1 device finishes on its first reply. Later generations wait for a
        // USER_CONFIG frame whose main operation is GET.
        command.setReceiveFinish { byteArray, storedData ->
            if (iGPDeviceType?.generation == 1) {
                true
            } else {
                val transmitComplete = TransmitCompleteCommand(byteArray!!)
                transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_USER_CONFIG.number.toByte() && transmitComplete.mainOperation == enum_USER_CONFIG_OPERATE_TYPE_GET.number.toByte()
            }
        }
        // Parsing is left to the device type, and the `!!` throws if the device type or the reply
        // is null.
        command.setTranslation { byteArray, storedData ->
            iGPDeviceType!!.parseUserConfig(byteArray!!)
        }

        return command
    }

    /**
     * The request uses the GET operation, but completion waits for the device's SEND operation, as
     * the reply frame carries SEND.
     */
    fun readDeviceStatus(): BaseCommand<DevStatus.dev_status_msg> {
        val message =
            DeviceStatusServiceFactory().getMessage(enum_DEV_STATUS_OPERATE_TYPE_GET)
        var confirmCommand = ByteArray(0)
        var writeCommand = ByteArray(0)
        // Generation 2/3 sends the body with the header as confirm. Generation 4 merges the header
        // before the body, and other generations leave the write empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                writeCommand = message.first
                confirmCommand = message.second
            }

            4 -> {
                writeCommand =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        val command = BaseCommand<DevStatus.dev_status_msg>(
            deviceManager,
            firstQueue,
            1,
            writeCommand,
            confirmCommand
        )
        command.setCommandTag(WriteCommand.ReadDeviceStatus)
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_DEV_STATUS.number.toByte() && transmitComplete.mainOperation == enum_DEV_STATUS_OPERATE_TYPE_SEND.number.toByte()
        }
        // A reply that fails to parse gives a DEV_STATUS message with operation NONE instead of an
        // exception.
        command.setTranslation { byteArray, storedData ->
            try {
                DevStatus.dev_status_msg.parseFrom(byteArray)
            } catch (e: InvalidProtocolBufferException) {
                DevStatus.dev_status_msg.newBuilder()
                    .setServiceType(enum_SERVICE_TYPE_INDEX_DEV_STATUS)
                    .setOpType(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_NONE)
                    .build()
            }
        }
        return command
    }

    /**
     * Only generations 3 and 4 build a request. Any other generation leaves the write command
     * empty.
     */
    fun readVersionMsg(): BaseCommand<Data> {
        var writeCommand = ByteArray(0)
        var confirmCommand = ByteArray(0)
        when (iGPDeviceType?.generation) {
            3 -> {
                val deviceVersionInfoService = DeviceVersionInfoServiceFactory().getMessage(
                    enum_OPERATE_TYPE_GET)
                writeCommand = deviceVersionInfoService.first
                confirmCommand = deviceVersionInfoService.second
            }

            4 -> {
                val deviceVersionInfoService = DeviceVersionInfoServiceFactory().getMessage(
                    enum_OPERATE_TYPE_GET)
                writeCommand =
                    StringUtils.byteMerger(
                        deviceVersionInfoService.second,
                        deviceVersionInfoService.first
                    )
            }
        }
        val command = BaseCommand<Data>(
            deviceManager,
            firstQueue,
            1,
            writeCommand,
            confirmCommand,
        )
        command.setCommandTag(WriteCommand.ReadFirmwareVersionByPB)
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            // As with device status, the request is GET and the finishing reply is the SEND
            // operation of DEV_VER_INFO.
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_DEV_VER_INFO.number.toByte() && transmitComplete.mainOperation == enum_OPERATE_TYPE_SEND.number.toByte()

        }

        // Only the versionMessage field is kept, wrapped as Nordic Data. A parse failure here is
        // not caught, so it propagates from the translation.
        command.setTranslation { byteArray, storedData ->
            toData(dev_ver_info_msg.parseFrom(byteArray).versionMessage.toByteArray())

        }
        return command
    }

    /*自定义定位点：添加 / 删除 / 修改（设备状态服务，PB 中带 position_point_manager）*/
    fun addDevPositionPoint(point: DevStatus.dev_position_point, pointNumber: Int): BaseCommand<Boolean> =
        positionPointCommand(
            DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_ADD_POSITION_POINT,
            listOf(point),
            pointNumber,
            WriteCommand.AddDevPositionPoint
        )

    /**
     * The point count sent is the list size, so deleting three points sends 3 and three entries.
     */
    fun deleteDevPositionPoint(points: List<DevStatus.dev_position_point>): BaseCommand<Boolean> =
        positionPointCommand(
            DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_DELETE_POSITION_POINT,
            points,
            points.size,
            WriteCommand.DeleteDevPositionPoint
        )

    /**
     * Modify always sends a count of 1 with the single point.
     */
    fun modifyDevPositionPoint(point: DevStatus.dev_position_point): BaseCommand<Boolean> =
        positionPointCommand(
            DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_MODIFY_POSITION_POINT,
            listOf(point),
            1,
            WriteCommand.ModifyDevPositionPoint
        )

    /**
     * One device-status frame (20-byte header + PB) carrying the points; the device answers with a
     * status frame for the same service and operation, and the command result is that status.
     */
    private fun positionPointCommand(
        operation: DevStatus.DEV_STATUS_OPERATE_TYPE,
        points: List<DevStatus.dev_position_point>,
        pointNumber: Int,
        tag: WriteCommand
    ): BaseCommand<Boolean> {
        // The operation is written both into the PB op type and into the header's main operation
        // byte. The completion check below compares the reply against the same byte.
        val pb = DevStatus.dev_status_msg.newBuilder()
            .setServiceType(enum_SERVICE_TYPE_INDEX_DEV_STATUS)
            .setOpType(operation)
            .setPositionPointManager(
                DevStatus.dev_position_point_group.newBuilder()
                    .setPositionPointNum(pointNumber)
                    .addAllPositionInfo(points)
                    .build()
            )
            .build()
            .toByteArray()
        // setPbDataBytes hands the header the exact body that follows it, so the body must not
        // change after this point.
        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(enum_SERVICE_TYPE_INDEX_DEV_STATUS)
            modifyMainOperationByte(operation.number.toByte())
            setPbDataBytes(pb)
        }
        // Header and body are merged for every generation here. There is no generation switch, and
        // the confirm array is empty.
        val writeCommand = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), pb)
        val command = BaseCommand<Boolean>(deviceManager, firstQueue, 1, writeCommand, ByteArray(0))
        command.setCommandTag(tag)
        // Finishes on a DEV_STATUS reply whose main operation equals the one sent, so add, delete
        // and modify each wait for their own operation.
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_DEV_STATUS.number.toByte() && transmitComplete.mainOperation == operation.number.toByte()
        }
        // The result comes from the stored reply data through the manager's status check, not from
        // the finishing frame itself.
        command.setTranslation { byteArray, storedData ->
            deviceManager.isCommandStatusSuccess(storedData)
        }
        return command
    }

    /*组队信息*/
    fun sendTeamMembersInfo(teamInfoDataList: List<TeamInfo.team_info_data_msg>): BaseCommand<Boolean> {
        // memberNum is taken from the list size, so three members give memberNum 3 and three
        // entries.
        val teamMsg = TeamInfo.team_info_msg.newBuilder()
            .setServiceType(enum_SERVICE_TYPE_INDEX_TEAM_INFO)
            .setTeamInfoOperateType(TeamInfo.TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET)
            .setMemberNum(teamInfoDataList.size)
            .addAllTeamInfoDataMessage(teamInfoDataList)
            .build()
            .toByteArray()
        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(enum_SERVICE_TYPE_INDEX_TEAM_INFO)
            modifyMainOperationByte(TeamInfo.TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET.number.toByte())
            setPbDataBytes(teamMsg)
        }
        // Same layout as positionPointCommand: the header comes first, the PB body follows in one
        // write, and there is no confirm, whatever the generation.
        val writeCommand =
            StringUtils.byteMerger(
                head20BytesInfo.confirmCommandByteArray(),
                teamMsg
            )
        val returnConfirm = ByteArray(0)
        val command = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            writeCommand,
            returnConfirm
        )

        command.setCommandTag(WriteCommand.SendTeamMembersInfo)
        // Completion needs TEAM_INFO as service and SET as main operation.
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_TEAM_INFO.number.toByte() && transmitComplete.mainOperation == TeamInfo.TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET.number.toByte()
        }
        command.setTranslation { byteArray, storedData ->

            deviceManager.isCommandStatusSuccess(storedData)
        }
        return command
    }

    fun sendWeatherError(
        weatherErrorType: WeatherErrorType,
    ): BaseCommand<Boolean> {
        // The log call runs when the command is built, not when it is sent.
        deviceManager.log(3,"sendWeatherError" + weatherErrorType)

        // 错误码放在确认命令的状态字节中，无PB数据
        val message = Pair(
            ByteArray(0),
            ConfirmCommand(
                enum_SERVICE_TYPE_INDEX_BACK.number.toByte(),
                0xff.toByte(),
                enum_BACK_OPERATE_TYPE_SEND.number.toByte(),
                0xff.toByte(),
                weatherErrorType.code,
            ).byte
        )
        var writeCommand = ByteArray(0)
        var returnConfirm = ByteArray(0)
        // Because the body is empty, generation 2/3 sends nothing as the write and carries the
        // frame as the confirm. For generation 4 the merge yields just the confirm frame.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                writeCommand = message.first
                returnConfirm = message.second
            }

            4 -> {
                writeCommand =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        val command = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            writeCommand,
            returnConfirm
        )
        command.setCommandTag(WriteCommand.SendWeatherError)
        // Completion matches the BACK service with the WEATHER second-service byte, the same test
        // sendWeatherInformation uses.
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_BACK.number.toByte() && transmitComplete.secondService == enum_BACK_SERVICE_TYPE_WEATHER.number.toByte()
        }
        // The result is always true once a matching frame arrives; the reply's status is not read.
        command.setTranslation { byteArray, storedData ->

            true
        }
        return command
    }


    fun sendWeatherInformation(
        weather: WeatherData,
    ): BaseCommand<Boolean> {

        // Building the log text dereferences the first day's weather and the air pressure with
        // `!!`. A null field or an empty list throws here, before any frame is built.
        deviceManager.log(3,"sendWeatherInformation" + " weatherIndex = " + weather.threeDayWeather!![0].weatherIndex + " , Pres = " + weather.airPressure!!.airPressure)

        // The factory is given the WEATHER second service and the SEND operation, and the whole
        // WeatherData is encoded into the body.
        val message = EnvironmentInformationServiceFactory().getMessage(
            enum_BACK_SERVICE_TYPE_WEATHER,
            enum_BACK_OPERATE_TYPE_SEND,
            weather
        )
        var writeCommand = ByteArray(0)
        var returnConfirm = ByteArray(0)
        when (iGPDeviceType?.generation) {
            2 -> {
                writeCommand = message.first
                returnConfirm = message.second
            }

            3 -> {

            }
            4 -> {
                writeCommand =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        // Generation 4 uses the fourth queue with 4. All other generations use the first queue
        // with 1.
        val command = BaseCommand<Boolean>(
            deviceManager,
            if (iGPDeviceType?.generation == 4) fourthQueue else firstQueue,
            if (iGPDeviceType?.generation == 4) 4 else 1,
            writeCommand,
            returnConfirm
        )
        command.setCommandTag(WriteCommand.WeatherInformation)
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_BACK.number.toByte() && transmitComplete.secondService == enum_BACK_SERVICE_TYPE_WEATHER.number.toByte()
        }
        // Like sendWeatherError, the result is true whenever a matching weather frame ends the
        // command.
        command.setTranslation { byteArray, storedData ->
            true
        }
        return command
    }


    //时间校准
    fun timeCalibration(timeDataMsg: time_data_message): BaseCommand<Boolean> {
        // The time payload goes inside a BACK message whose second service is TIME. The header
        // repeats these values below.
        val pbByteArray = back_msg.newBuilder()
            .setServiceType(enum_SERVICE_TYPE_INDEX_BACK)
            .setBackServiceType(enum_BACK_SERVICE_TYPE_TIME)
            .setBackOperateType(enum_BACK_OPERATE_TYPE_SEND)
            .setTimeMsg(timeDataMsg)
            .build()
            .toByteArray()
        // Unlike most headers here, this one also sets the second-service byte. The completion
        // check relies on that byte to tell time replies from weather replies.
        val head20BytesInfo = Head20BytesInfo().apply {
            this.setMainServiceType(enum_SERVICE_TYPE_INDEX_BACK)
            this.modifySecondServiceByte(enum_BACK_SERVICE_TYPE_TIME.number.toByte())
            this.modifyMainOperationByte(enum_BACK_OPERATE_TYPE_SEND.number.toByte())
            this.setPbDataBytes(pbByteArray)
        }
        val writeCommand =
            StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), pbByteArray)
        val returnConfirm = ByteArray(0)

        // Time calibration always goes to the fourth queue with 4, whatever the generation.
        val command = BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            writeCommand,
            returnConfirm
        )
        command.setCommandTag(WriteCommand.TimeCalibration)
        command.setReceiveFinish { byteArray, storedData ->
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            // All three bytes must match: BACK service, TIME second service and SEND operation.
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_BACK.number.toByte() && transmitComplete.secondService == enum_BACK_SERVICE_TYPE_TIME.number.toByte() && transmitComplete.mainOperation == enum_BACK_OPERATE_TYPE_SEND.number.toByte()
        }
        // A null status result counts as failure.
        command.setTranslation { byteArray, storedData ->
            deviceManager.isCommandStatusSuccess(storedData) ?: false
        }
        return command
    }

    fun writeDeviceInformation(settings: DeviceSettings, memberID: String? = ""): BaseCommand<Boolean> {
        var userConfig: Any = settings
        // For protobuf devices the settings are mapped to UserConfigBean. Gender becomes 1 or 0,
        // and `toInt()` truncates any fractional value, so a weight of 72.8 is sent as 72.
        // memberID must be non-null here, and the default empty string passes.
        if (iGPDeviceType?.isSupportProtoBuf == true) {
            userConfig = UserConfigBean(
                sex = if (settings.isGendar) 1 else 0,
                weight = settings.weight.toInt(),
                age = settings.age,
                height = settings.height.toInt(),
                wheelDia = settings.wheelSize.toInt(),
                bikeWeight = settings.bikeWeight.toInt(),
                timeZone = settings.timezone,
                memberId = memberID!!
            )
        }
        var confirmCommand = ByteArray(0)
        var writeCommand: ByteArray
        // Generation 1 casts back to DeviceSettings. For the non-generation-1 cast to succeed,
        // userConfig must already be a UserConfigBean, which the block above produces only when
        // isSupportProtoBuf is true.
        if (iGPDeviceType?.generation == 1) {
            writeCommand = Command.sendWriteDeviceInformation(userConfig as DeviceSettings)
        } else {
            val message = UserConfigureServiceFactory().getMessage(
                enum_USER_CONFIG_OPERATE_TYPE_SET,
                userConfigBean = userConfig as UserConfigBean?
            )
            if (iGPDeviceType?.generation == 4) {
                // Generation 4 takes header and body in one write, with no separate confirm.
                writeCommand = StringUtils.byteMerger(message.second, message.first)
            } else {
                writeCommand = message.first
                confirmCommand = message.second
            }
        }
        val command = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            writeCommand,
            confirmCommand
        )
        command.setCommandTag(WriteCommand.WriteDeviceInformation)
        // Generation 1 finishes on any reply. Later generations need a USER_CONFIG frame with the
        // SET operation.
        command.setReceiveFinish { byteArray, storedData ->
            if (iGPDeviceType?.generation == 1) {
                true
            } else {
                val transmitComplete = TransmitCompleteCommand(byteArray!!)
                transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_USER_CONFIG.number.toByte() && transmitComplete.mainOperation == enum_USER_CONFIG_OPERATE_TYPE_SET.number.toByte()
            }
        }
        // Generation 1 always reports success. Later generations read the status from the stored
        // reply data.
        command.setTranslation { byteArray, storedData ->
            if (iGPDeviceType?.generation == 1) {
                true
            } else {
                deviceManager.isCommandStatusSuccess(storedData)
            }
        }
        return command
    }

    fun writeEphemerisData(
        weatherData: WeatherData,
        onProgress: ((Int) -> Unit)? = null
    ): FileCommand<Boolean>? {
        // 第4代设备使用单通道传输
        if (iGPDeviceType?.generation == 4) {
            // Generation 4 skips slicing and sends the whole file as one GeneralFileOperation
            // command.
            return writeEphemerisDataSingleChannel(weatherData, onProgress)
        }
        
        // 按MTU大小分片传输
        val ephemerisSlices = weatherData.ephemerisData?.contents?.toList()
            ?.chunked(if (iGPDeviceType?.sendFileMtuSize != null) iGPDeviceType?.sendFileMtuSize!! else 4096)
        // Slice size is sendFileMtuSize, or 4096 when that is null. With 4096, a 10000-byte file
        // gives slices of 4096, 4096 and 1808 bytes. A size of 0 or less makes `chunked` throw.
        ephemerisSlices?.forEachIndexed { index, slice ->
            val sliceData = WeatherData(
                null,
                null,
                null,
                null,
                Ephemeris(
                    weatherData.ephemerisData!!.fileName,
                    slice.toByteArray(),
                    weatherData.ephemerisData!!.gpsType,
                    weatherData.ephemerisData!!.agpsType
                )
            )
            // With three slices, indices 0 and 1 get endType 2 and index 2 gets endType 3.
            val isLast = index == ephemerisSlices.size - 1
            // 3 表示最后一包，2 表示还有后续
            val endType = (if (isLast) 3 else 2).toByte()
            val message = EnvironmentInformationServiceFactory().getMessage(
                enum_BACK_SERVICE_TYPE_EPHEMERIS,
                enum_BACK_OPERATE_TYPE_SEND,
                sliceData
            )

            // The end type is patched into the factory's header, and its CRC is recomputed before
            // it becomes the confirm.
            val transmitCpt = TransmitCompleteCommand(message.second)
            transmitCpt.endType = endType
            val byteArray = transmitCpt.byteArray
            // Generations 3 and higher use the fourth queue with 4, others the first queue with 1.
            // The slice body is the write, and the patched header is the confirm.
            val command = FileCommand<Boolean>(
                deviceManager,
                 if (iGPDeviceType?.generation?:0 >= 3) fourthQueue else firstQueue,
                 if (iGPDeviceType?.generation?:0 >= 3) 4 else 1,
                message.first,
                BaseFactory.updateCRC(byteArray)
            )
            command.setCommandTag(WriteCommand.SendEphemeris)
            command.writeEphemerisDataBean.setLastPack(isLast)
            // A slice counts only when a BACK/EPHEMERIS frame arrives with status byte 0. The last
            // slice then finishes. A non-last slice starts the next queued command and returns
            // false, so it never reports a result itself.
            command.setReceiveFinish { byteArray, storedData ->
                val transmitComplete = TransmitCompleteCommand(byteArray!!)
                var finished = false
                if (transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_BACK.number.toByte() && transmitComplete.secondService == enum_BACK_SERVICE_TYPE_EPHEMERIS.number.toByte() && ConfirmCommand(
                        byteArray
                    ).status == 0.toByte()
                ) {
                    if (command.writeEphemerisDataBean.isLastPack) {
                        finished = true
                    } else {
                        command.runNextCommand()
                    }
                }
                finished
            }
            command.setTranslation { byteArray, storedData ->
                deviceManager.isCommandStatusSuccess(storedData)
            }
            // Slices before the last are enqueued here in order. Only the last is returned, and it
            // is not enqueued, so the caller's result reflects the final slice.
            if (isLast) return command
            command.enqueue()
        }
        // Reached when ephemerisData is null or its contents are empty, because then no slice
        // exists.
        return null
    }

    /**
     * 单通道传输星历文件（第4代设备使用）
     * 直接发送完整GeneralFileOperation pb消息，无协议分片
     */
    private fun writeEphemerisDataSingleChannel(
        weatherData: WeatherData,
        onProgress: ((Int) -> Unit)? = null
    ): FileCommand<Boolean> {
        // The header announces an ADD on the file-operation service. No PB bytes are attached to
        // it, because the PB length travels in the 4 bytes that follow it.
        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            modifyMainOperationByte(enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
        }

        var transmitCpt = TransmitCompleteCommand(head20BytesInfo.confirmCommandByteArray())
        var byteArray = transmitCpt.byteArray
        // Byte 3 is set to 0xaa, and the CRC is recomputed when the request is assembled below.
        byteArray[3] = (0xaa).toByte()

        // 构造GeneralFileOperation pb消息
        val pbFileData = general_file_operation.newBuilder()
            .setServiceType(enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            .setOperateType(enum_SERVICE_OPERATE_TYPE_ADD)
            .setFileType(enum_FILE_TYPE_AGPS)
            .setFileSize(weatherData.ephemerisData!!.contents.size)
            .setFileId(weatherData.ephemerisData!!.gpsType.number)
            .setFileName(weatherData.ephemerisData!!.fileName.split(".")[0])
            .setFileExtension(weatherData.ephemerisData!!.fileName.split(".")[1])
            .build()
            .toByteArray()

        // PB长度 4 字节
        val pbSizeBytes: ByteArray = ByteArray(4).writeInt32BE(pbFileData.size)

        // Layout: the header with its updated CRC, then the 4-byte big-endian PB length, then the
        // PB, then the raw file. A 30-byte PB gives the length bytes 00 00 00 1E, and with a
        // 50000-byte file the total is the header plus 50034 bytes. The name must contain a dot:
        // "gps.dat" gives "gps" and "dat", and a name without a dot makes the extension lookup
        // throw.
        var requestData =
            StringUtils.byteMerger(
                BaseFactory.updateCRC(byteArray),
                pbSizeBytes,
                pbFileData,
                weatherData.ephemerisData!!.contents
            )
        deviceManager.log(
            "requestData.size =  ",
            "  总= ${requestData.size}, 文件size=${weatherData.ephemerisData!!.contents.size}, pbSize=${pbFileData.size}"
        )

        // The whole request is one write on the fourth queue, with no separate confirm.
        val command = FileCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            requestData,
            ByteArray(0)
        )
        command.setCommandTag(WriteCommand.SendEphemeris)
        
        // The counter lives in the listener's closure, and each sent piece adds its size. For
        // example, 25000 of 50054 bytes reports (25000 * 100.0 / 50054).toInt() = 49.
        var currentSendDataSize = 0
        command.setOnSendDataListener { byteArray ->
            currentSendDataSize += byteArray?.size ?: 0
            onProgress?.invoke((currentSendDataSize * 100.0 / requestData.size).toInt())
        }
        
        // Finishes on a FILE_OPERATION frame whose main operation is ADD. Success or failure then
        // comes from the stored status in the translation.
        command.setReceiveFinish { byteArray, storedData ->
            // 发送完成时返回true
            val transmitComplete = TransmitCompleteCommand(byteArray!!)
            transmitComplete.mainService == enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() && transmitComplete.mainOperation == enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
        }
        command.setTranslation { byteArray, storedData ->
            deviceManager.isCommandStatusSuccess(storedData)
        }
        return command
    }
}
