/*
 * Builds the stage commands for the device: reading the stage count and list, deleting stages,
 * sync start and end, and uploading a stage file. Most requests go through getCommand, which puts
 * a 20-byte header in front of a serialized stage_data_msg. Every command is a BaseCommand on the
 * manager's fourthQueue, created with the value 4. Each command gets a finish check that matches
 * the reply's main service and operation against the request, and a translation that turns the
 * reply into its typed result. getAllStageList awaits readStageNum and then each readStageList
 * batch in turn, so the reads never overlap.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.Stage
import com.melnevel.blelib.ktx.prefixSubByteString
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Instances are made only through create in the companion object.
 */
class StageDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    /**
     * Shared with the device manager, so every command built here is queued alongside that
     * manager's other fourth-queue commands.
     */
    private val fourthQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.fourthQueue

    /**
     * Sends one stage_file_message per name, and an empty list sends a message with no entries.
     * The result is true only when the manager reports success, and a null status becomes false.
     */
    fun deleteStages(fileNames: List<String>): BaseCommand<Boolean> =
        getCommand<Boolean>(
            Stage.STAGE_DATA_OPERATE_TYPE.enum_STAGE_DATA_OPERATE_TYPE_FILE_DEL,
            WriteCommand.DeleteStages,
            Stage.stage_data_msg.newBuilder()
                .addAllStageFileMsg(fileNames.map {
                    Stage.stage_file_message.newBuilder().setFileName(it).build()
                })
        ).apply {
            setTranslation { _, responseData ->
                deviceManager.isCommandStatusSuccess(responseData) ?: false
            }
        }

    /**
     * Throws NullPointerException when the count reply cannot be parsed, because readStageNum's
     * translation returns null on a protobuf parse error.
     */
    @Throws(CommandError::class)
    suspend fun getAllStageList(): List<Stage.stage_file_message> {
        //获取可以读取的赛段数量
        val stageNum = readStageNum().await() ?: throw NullPointerException("读取的赛段数量为null")
        //可以读取的赛段数量
        val stageNumCanReadMax = stageNum.fileNum
        //单次可以读取赛段的数量
        val stageNumSingleMax = stageNum.fileListSupportNumMax

        // Worked example: 25 stages with a batch limit of 10 give times = 2, so batches 0–9 and
        // 10–19 are read, then a final request from 20 to 24. With 0 stages, nothing is requested
        // and the list is empty. A batch limit of 0 makes the division throw ArithmeticException.
        val stages = mutableListOf<Stage.stage_file_message>()
        //多少次可以读取完赛段
        val times = stageNumCanReadMax / stageNumSingleMax
        // Start and end indexes are inclusive, and each batch is awaited before the next request
        // is built.
        for (time in 0 until times) {
            deviceManager.log("读取所有赛段文件", "times = $times, time = $time")
            // A null batch (unparseable reply) throws and discards every stage gathered so far.
            val single = readStageList(
                Common.file_list_get_message.newBuilder()
                    .setFileIndexStart(time * stageNumSingleMax)
                    .setFileIndexEnd(stageNumSingleMax - 1 + time * stageNumSingleMax)
                    .build()
            ).await() ?: throw NullPointerException("读取的赛段列表为null")
            stages.addAll(single)
        }
        //读取最后一次的赛段列表
        if (stageNumCanReadMax % stageNumSingleMax != 0) {
            val single = readStageList(
                Common.file_list_get_message.newBuilder()
                    .setFileIndexStart(times * stageNumSingleMax)
                    .setFileIndexEnd(stageNumCanReadMax - 1)
                    .build()
            ).await() ?: throw NullPointerException("读取的赛段列表为null")
            stages.addAll(single)
        }
        return stages
    }

    /**
     * 读取赛段列表
     */
    fun readStageList(range: Common.file_list_get_message): BaseCommand<List<Stage.stage_file_message>?> {
        // A parse failure gives null instead of throwing, and getAllStageList turns that null into
        // an exception.
        return getCommand<List<Stage.stage_file_message>?>(
            Stage.STAGE_DATA_OPERATE_TYPE.enum_STAGE_DATA_OPERATE_TYPE_LIST_GET,
            WriteCommand.ReadStageList,
            Stage.stage_data_msg.newBuilder().setListMsg(range)
        ).apply {
            setTranslation { responseByteArray, _ ->
                try {
                    Stage.stage_data_msg.parseFrom(responseByteArray).stageFileMsgList
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * 读取赛段数量
     */
    fun readStageNum(): BaseCommand<Common.file_list_get_message?> {
        // The request carries only the service and operation type. The reply's listMsg supplies
        // fileNum and fileListSupportNumMax, which getAllStageList uses to plan its batches.
        return getCommand<Common.file_list_get_message?>(
            Stage.STAGE_DATA_OPERATE_TYPE.enum_STAGE_DATA_OPERATE_TYPE_LIST_NUM_GET,
            WriteCommand.ReadStageNum,
            Stage.stage_data_msg.newBuilder()
        ).apply {
            setTranslation { responseByteArray, _ ->
                try {
                    Stage.stage_data_msg.parseFrom(responseByteArray).listMsg
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * 发送赛段文件
     */
    fun sendStageFile(
        fileByteArray: ByteArray,
        fileName: String,
        fileExtension: String,
        segmentId: Int,
        onProgress: ((Int) -> Unit)? = null
    ): BaseCommand<Boolean> {
        // Used both in the header and in the finish check, so the two always agree.
        val mainService = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val mainOperation = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        // The file descriptor records the byte count of the raw file content, and it is serialized
        // ahead of that content in the frame.
        val file = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(mainService)
            .setOperateType(mainOperation)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_STAGE)
            .setFileId(segmentId)
            .setFileExtension(fileExtension)
            .setFileName("${fileName.prefixSubByteString(59)}_segment")
            .setFileSize(fileByteArray.size)
            .build().toByteArray()
        // Big-endian length of the serialized descriptor, not of the file. For example, a 120-byte
        // descriptor gives 00 00 00 78.
        val fileSize = ByteArray(4).writeInt32BE(file.size)
        // Unlike getCommand, this header gets no protobuf bytes. It is sent through updateCRC
        // instead.
        val command = Head20BytesInfo().apply {
            setMainServiceType(mainService)
            modifyMainOperationByte(mainOperation.number.toByte())
            setSendFileTag(0xAA.toByte())
        }.confirmCommandByteArray()
        // Frame order is header with CRC, descriptor length, descriptor, then the raw file bytes.
        val realCommand = StringUtils.byteMerger(BaseFactory.updateCRC(command), fileSize, file, fileByteArray)

        return BaseCommand<Boolean>(
            deviceManager, fourthQueue, 4,
            realCommand, byteArrayOf()
        ).apply {
            setCommandTag(WriteCommand.SendStageFile)
            // Captured by the listener, this counter sums every chunk reported as sent, and a null
            // chunk adds zero.
            var currentSendDataSize = 0
            setOnSendDataListener {
                currentSendDataSize += it?.size ?: 0
                // The percentage is measured against the whole frame, not only the file. For
                // example, 500 bytes sent out of a 2000-byte frame reports 25.
                onProgress?.invoke((currentSendDataSize * 100.0 / realCommand.size).toInt())
            }
            // Throws if the reply data is null. The command finishes only when the reply names the
            // file-operation service and the ADD operation.
            setReceiveFinish { data, _ ->
                val complete = TransmitCompleteCommand(data!!)
                complete.mainService == mainService.number.toByte()
                        && complete.mainOperation == mainOperation.number.toByte()
            }
            setTranslation { _, responseData ->
                deviceManager.isCommandStatusSuccess(responseData) ?: false
            }
        }
    }

    /**
     * 发送赛段同步结束命令
     */
    fun sendStageFileEnd(): BaseCommand<Boolean> {
        // Same pattern as sendStageFileStart, using the sync-end operation type. The result is
        // true only on a success status.
        return getCommand<Boolean>(
            Stage.STAGE_DATA_OPERATE_TYPE.enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_END,
            WriteCommand.SendStageFileEnd,
            Stage.stage_data_msg.newBuilder()
        ).apply {
            setTranslation { _, responseData ->
                deviceManager.isCommandStatusSuccess(responseData) ?: false
            }
        }
    }

    /**
     * 发送赛段同步开始命令
     */
    fun sendStageFileStart(): BaseCommand<Boolean> {
        // Sends a stage message with no payload beyond the service and operation type. A null
        // status becomes false.
        return getCommand<Boolean>(
            Stage.STAGE_DATA_OPERATE_TYPE.enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_START,
            WriteCommand.SendStageFileStart,
            Stage.stage_data_msg.newBuilder()
        ).apply {
            setTranslation { _, responseData ->
                deviceManager.isCommandStatusSuccess(responseData) ?: false
            }
        }
    }

    /**
     * 根据提供的命令类型、命令标签和赛段数据消息构建命令
     * @param commandOperateType 命令操作类型
     * @param commandTag 命令标签
     * @param stageDataMsg 赛段数据消息的构建器
     * @return 构建的基础命令对象
     */
    private fun <T> getCommand(
        commandOperateType: Stage.STAGE_DATA_OPERATE_TYPE,
        commandTag: WriteCommand,
        stageDataMsg: Stage.stage_data_msg.Builder
    ): BaseCommand<T> {
        // Every stage command goes to the stage service, and this value also drives the finish
        // check below.
        val mainService = Common.service_type_index.enum_SERVICE_TYPE_INDEX_STAGE
        val singleCommandPBData = stageDataMsg
            .setServiceType(mainService)
            .setStatgeDateOperateType(commandOperateType).build()
            .toByteArray()
        // The header is given the protobuf bytes before confirmCommandByteArray is called, and the
        // same bytes are then appended after the header.
        val command = Head20BytesInfo().apply {
            this.setMainServiceType(mainService)
            this.modifyMainOperationByte(commandOperateType.number.toByte())
            this.setPbDataBytes(singleCommandPBData)
        }.run {
            val head20BytesCommand = confirmCommandByteArray()
            StringUtils.byteMerger(head20BytesCommand, singleCommandPBData)
        }
        return BaseCommand<T>(
            deviceManager, fourthQueue, 4,
            command, byteArrayOf()
        ).apply {
            setCommandTag(commandTag)
            // A reply counts as this command's answer only when its main service and operation
            // bytes both match the request's.
            setReceiveFinish { data, _ ->
                val complete = TransmitCompleteCommand(data!!)
                complete.mainService == mainService.number.toByte()
                        && complete.mainOperation == commandOperateType.number.toByte()
            }
        }
    }

    companion object {
        /**
         * The only way to get an instance, bound to one device manager and its queue.
         */
        fun create(deviceManager: IGPDeviceManager): StageDelegate {
            return StageDelegate(deviceManager)
        }
    }
}
