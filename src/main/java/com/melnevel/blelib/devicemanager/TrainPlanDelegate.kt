/*
 * Builds the device commands that read GoMore algorithm data and training-schedule information,
 * and that upload schedule files in a start, send, end sequence. Every command is framed as a
 * Head20BytesInfo header followed by payload bytes, and is wrapped in a BaseCommand on the
 * manager's fourthQueue. Each command's receiveFinish accepts a reply only when the reply's main
 * service and operation bytes match the request, and its translation turns the reply into a typed
 * result. Most training-plan requests share getCommand. sendScheduleAndCourseFile runs the upload
 * steps in the required order.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.AlgGmData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.TrainPlan
import com.melnevel.blelib.ktx.prefixSubByteString
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE

/**
 * 训练计划委托
 */
class TrainPlanDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    /**
     * Every command built in this class is placed on this same queue of the manager.
     */
    private val fourthQueue = deviceManager.fourthQueue

    var onTrainPlanFinishListener: ((Long?) -> Unit)? = null


    /**
     * 读取机器中GoMore数据
     */
    fun readGoMoreData(): BaseCommand<AlgGmData.pb_gm_persistent_data?> {
        // The GET request carries only the service and operate types, with no other protobuf
        // fields.
        val serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_ALG_GOMORE
        val operateType = AlgGmData.LIB_GM_OPERATE_TYPE.LIB_GM_OPERATE_TYPE_GET

        val formatMsg = AlgGmData.pb_gm_format_msg.newBuilder()
            .setServiceType(serviceType)
            .setOperateType(operateType)

        val bytes = formatMsg.build().toByteArray()

        // The operate type's enum number becomes the header's main operation byte, and the header
        // is given the same payload bytes that are appended after it.
        val commandInfo = Head20BytesInfo().apply {
            setMainServiceType(serviceType)
            modifyMainOperationByte(operateType.number.toByte())
            pbDataBytes = bytes
        }
        val requestData = StringUtils.byteMerger(commandInfo.confirmCommandByteArray(), bytes)

        return BaseCommand<AlgGmData.pb_gm_persistent_data?>(
            deviceManager,
            fourthQueue,
            4,
            requestData,
            byteArrayOf()
        ).apply {
            commandTag = WriteCommand.ReadGoMoreData

            // A reply ends the command only if its main service and operation bytes equal the ones
            // sent. A null reply throws here because of the !! operator.
            receiveFinish = { value, _ ->
                val pbValue = TransmitCompleteCommand(value!!)
                pbValue.mainService == serviceType.number.toByte() && pbValue.mainOperation == operateType.number.toByte()
            }

            // Parses the reply as pb_gm_format_msg and returns its persistentData. Malformed bytes
            // yield null instead of an exception.
            this.translation = { value, _ ->
                try {
                    val value = AlgGmData.pb_gm_format_msg.parseFrom(value)
                    value.persistentData
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }


    /**
     * Asks the training-plan service for the schedule count and returns the reply's fileNumber, or
     * null if the reply cannot be parsed.
     */
    fun readScheduleCount() = getCommand<Int>(
        TrainPlan.TRAINING_PLAN_OPERATE_TYPE.enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_NUM,
        WriteCommand.ReadScheduleCount,
        TrainPlan.schedule_data_msg.newBuilder()
    ).apply {
        this.translation = { value, _ ->
            try {
                TrainPlan.schedule_data_msg.parseFrom(value).fileNumber
            } catch (e: InvalidProtocolBufferException) {
                null
            }
        }
    }


    /**
     * Passes isGetFile, so the header gets the file-read tag. Any exception while splitting the
     * reply, including a null reply, yields null.
     */
    fun readScheduleFile(): BaseCommand<Pair<FileDownload.file_download, ByteArray>?> {

        return getCommand<Pair<FileDownload.file_download, ByteArray>?>(
            TrainPlan.TRAINING_PLAN_OPERATE_TYPE.enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_FILE,
            WriteCommand.ReadScheduleFile,
            TrainPlan.schedule_data_msg.newBuilder(),
            isGetFile = true
        ).apply {
            this.onStoreDataListener = { _ ->
            }
            this.translation = { value, _ ->
                try {
                    getFileInfoAndFilePair(value!!)
                } catch (e: Exception) {
                    null
                }
            }
        }


    }

    /**
     * 结束发送训练日程文件
     */
    private fun endSendScheduleFile(): BaseCommand<Boolean> {
        // Yields true only when the manager reports a successful command status. A null answer
        // from isCommandStatusSuccess counts as false.
        return getCommand<Boolean>(
            TrainPlan.TRAINING_PLAN_OPERATE_TYPE.enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_END,
            WriteCommand.EndSendScheduleFile,
            TrainPlan.schedule_data_msg.newBuilder()
        ).apply {
            this.translation = { _, cmdStatus ->
                deviceManager.isCommandStatusSuccess(cmdStatus) ?: false
            }
        }
    }

    /**
     * 发送训练日程文件
     */
    private fun sendScheduleFile(
        fileByteArray: ByteArray,
        fileName: String,
        fileExtension: String,
        onProgress: ((Int) -> Unit)? = null
    ): BaseCommand<Boolean> {
        // Uploads use the file-operation service with ADD rather than the training-plan service,
        // so this command is built by hand instead of through getCommand.
        val serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val operateType = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD

        val fileInfo = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(serviceType)
            .setOperateType(operateType)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_SCHEDULE)
            .setFileId(0)
            .setFileExtension(fileExtension)
            .setFileName(fileName.prefixSubByteString(119))
            .setFileSize(fileByteArray.size)
            .build()
            .toByteArray()

        // The metadata length is written as a 4-byte big-endian prefix. For example, 30 bytes of
        // fileInfo give 00 00 00 1E.
        val pbDataSize = ByteArray(4).writeInt32BE(fileInfo.size)

        val commandInfo = Head20BytesInfo().apply {
            setMainServiceType(serviceType)
            modifyMainOperationByte(operateType.number.toByte())
            // No pbDataBytes are set here. The header gets a send-file tag instead, and its CRC is
            // recomputed by BaseFactory.updateCRC before it is merged.
            setSendFileTag(-86)
        }.confirmCommandByteArray()

        // Request layout: header, metadata length, metadata, then the raw file bytes.
        val requestData = StringUtils.byteMerger(
            BaseFactory.updateCRC(commandInfo),
            pbDataSize,
            fileInfo,
            fileByteArray
        )

        return BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            requestData,
            byteArrayOf()
        ).apply {
            commandTag = WriteCommand.SendScheduleFile
            // 累计已发送字节数, 用于计算进度
            var currentSendDataSize = 0
            // Progress is measured against the whole request, including header and metadata, and
            // is truncated to an integer. For example, 500 of 2000 bytes sent gives 25. A null
            // chunk adds nothing.
            onSendDataListener = {
                currentSendDataSize += it?.size ?: 0
                onProgress?.invoke((currentSendDataSize * 100.0 / requestData.size).toInt())
            }
            receiveFinish = { value, _ ->
                val pbValue = TransmitCompleteCommand(value!!)
                pbValue.mainService == serviceType.number.toByte() && pbValue.mainOperation == operateType.number.toByte()
            }

            this.translation = { _, cmdStatus ->
                deviceManager.isCommandStatusSuccess(cmdStatus) ?: false
            }
        }
    }


    /**
     * 开始发送训练日程文件
     */
    private fun startSendScheduleFile(): BaseCommand<Boolean> {
        // The start request carries the current UTC time in whole seconds, narrowed to Int.
        return getCommand<Boolean>(
            TrainPlan.TRAINING_PLAN_OPERATE_TYPE.enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_START,
            WriteCommand.StartSendScheduleFile,
            TrainPlan.schedule_data_msg.newBuilder().setUtcTime((System.currentTimeMillis() / 1000).toInt())
        ).apply {
            translation = { _, cmdStatus ->
                deviceManager.isCommandStatusSuccess(cmdStatus) ?: false
            }
        }

    }


    /**
     * 缓存训练日程文件和数据
     */
    suspend fun sendScheduleAndCourseFile(
        fileList: List<Pair<String, ByteArray>>,
        onProgress: ((Int, Int) -> Unit)? = null
    ) {

        // If this start step fails, the exception escapes before the try block, so no end command
        // is sent.
        startSendScheduleFile().await()

        try {
            // Files are sent one at a time, each awaited before the next. onProgress gets the
            // file's index and that file's own percentage.
            fileList.forEachIndexed { index, pair ->
                sendScheduleFile(pair.second, pair.first, "fit") {
                    onProgress?.invoke(index, it)
                }.await()
            }
        } catch (e: Throwable) {
            deviceManager.log("NEW SDK", " sendScheduleAndCourseFile error ${e.message}")
            endSendScheduleFile().await()
            //结束抛错
            throw e
        }

        // On the success path the end command is sent once, after every file has been accepted.
        endSendScheduleFile().await()


    }

    /**
     * 封装一下方法,主要需要修改
     *  - TRAINING_PLAN_OPERATE_TYPE
     *  - WriteCommand
     */
    private fun <T> getCommand(
        commandOperateType: TrainPlan.TRAINING_PLAN_OPERATE_TYPE,
        commandTag: WriteCommand,
        scheduleDataMsg: TrainPlan.schedule_data_msg.Builder,
        isGetFile: Boolean = false
    ): BaseCommand<T> {
        // The protobuf operate type is always NONE. The actual training-plan action travels in
        // scheduleDateOperateType and in the header's main operation byte.
        val serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING_PLAN

        val bytes = scheduleDataMsg
            .setServiceType(serviceType)
            .setScheduleDateOperateType(commandOperateType)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE)
            .build().toByteArray()

        val commandInfo = Head20BytesInfo().apply {
            setMainServiceType(serviceType)
            modifyMainOperationByte(commandOperateType.number.toByte())
            pbDataBytes = bytes
            // Only file reads set this header tag. All other training-plan commands leave it at
            // its default.
            if (isGetFile) {
                sendFileTag = 85.toByte()
            }
        }

        val byteArray = StringUtils.byteMerger(commandInfo.confirmCommandByteArray(), bytes)

        return BaseCommand<T>(
            deviceManager,
            fourthQueue,
            4,
            byteArray,
            byteArrayOf()
        ).apply {
            this.commandTag = commandTag
            // Replies are matched against the training-plan operation number, not against the NONE
            // operate type in the payload.
            this.receiveFinish = { value, _ ->
                val transmitCommand = TransmitCompleteCommand(value!!)
                transmitCommand.mainService == serviceType.number.toByte() && transmitCommand.mainOperation == commandOperateType.number.toByte()
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so instances are created only through this factory.
         */
        fun create(deviceManager: IGPDeviceManager) = TrainPlanDelegate(deviceManager)
    }
}
