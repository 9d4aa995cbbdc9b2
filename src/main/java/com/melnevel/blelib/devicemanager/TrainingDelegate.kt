/*
 * Builds the commands for a Bluetooth device's training service: deleting, renaming, listing and
 * reading module info, announcing or activating a workout, and uploading workout files. Each
 * public method asks WorkoutServiceFactory for a pair, where first is the payload and second is
 * the header. It arranges the pair by device generation and wraps it in a BaseCommand or
 * FileCommand bound to a queue and channel number. It then installs receiveFinish, which
 * recognises the matching reply by its service and operation bytes, and translation, which turns
 * that reply into the typed result. Commands are handed back to the caller unrun, except the
 * non-final chunks of a chunked upload in sendWorkout, which are enqueued at once.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.FileCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE
import com.melnevel.blelib.bean.Common.file_list_get_message
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE
import com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE
import com.melnevel.blelib.bean.Training.TRAINING_TYPE
import com.melnevel.blelib.bean.Training.training_list_message
import com.melnevel.blelib.bean.Training.training_message
import com.melnevel.blelib.bean.Training.training_object_msg
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.blelib.ktx.prefixSubByteString
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.pbfactory.WorkoutServiceFactory
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE

/**
 * Only create() can build an instance; the device manager supplies the device type and queues, and
 * every command is bound to it for sending and logging.
 */
public class TrainingDelegate private constructor(
    private val deviceManager: IGPDeviceManager
) {

    companion object {
        fun create(deviceManager: IGPDeviceManager): TrainingDelegate = TrainingDelegate(deviceManager)
    }
    /**
     * Read once when the delegate is built, so every command it creates uses the generation seen
     * then. When the type or its generation is null, the generation is treated as 0 in the queue
     * checks and matches no branch of the generation switches.
     */
    private val iGPDeviceType = deviceManager.iGPDeviceType
    /**
     * Used, together with channel 1, for devices whose generation is below 3 or unknown.
     */
    private val firstQueue = deviceManager.firstQueue

    /**
     * Used, together with channel 4, for generation 3 and above, for the generation-4 file upload,
     * and always by sendTrainingDataInfo.
     */
    private val fourthQueue = deviceManager.fourthQueue

    /**
     *  检查训练文件分包的应答，成功时上报进度并发送下一包，失败时上报错误码
     */
    private fun checkSendWorkoutFileIsReceiveFinish(
        command: FileCommand<Long>,
        it: ByteArray?,
        sendIndex: Int,
        sendFileBeanSize: Int,
        onSendProgressListener: ((Long, Long) -> Unit)?,
        onSendErrorListener: ((Byte) -> Unit)?
    ): Boolean {
        // Stays false unless the reply is a successful acknowledgement of the chunk marked as the
        // last pack; every other outcome returns false.
        var boolean = false
        // A null reply throws here, before any check is made.
        val transmitCompleteCommand = TransmitCompleteCommand(it!!)
        // Only replies for the training service with the ADD_FILE sub-operation are handled; any
        // other reply returns false without advancing to the next chunk.
        if (transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
            transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE.number.toByte()
        ) {
            // The status byte is read from the same reply bytes; 0 means the device accepted the
            // chunk.
            val confirm = ConfirmCommand(it)
            // Progress counts chunks, not bytes, and the division is done in Double before
            // truncation. With 4 chunks, index 0 gives 25, index 2 gives 75 and index 3 gives 100.
            if (confirm.status == 0.toByte()) {
                //成功
                //进度
                val progress = ((sendIndex + 1) / sendFileBeanSize.toDouble() * 100).toInt()
                onSendProgressListener?.run {
                    invoke(
                        command.sendWorkoutFileBean.id,
                        progress.toLong()
                    )                }
                // isLastPack is set per chunk by sendWorkout, so only the final chunk's command
                // can end the transfer.
                if (command.sendWorkoutFileBean.isLastPack) {
                    //接受完成了，最后一包发送成功了
                    boolean = true
                } else {
                    //未完成，继续发一包
                    command.runNextCommand()
                }
            } else {
                // A rejected chunk still moves the command on to the next one before the status is
                // reported, so a failure does not stop later chunks from running.
                command.runNextCommand()
                onSendErrorListener?.invoke(confirm.status)
            }
        }


        return boolean
    }

    /**
     * Upload path for generation-4 devices. One FileCommand carries a file-operation header, a
     * length-prefixed protobuf description and the whole file, instead of one command per chunk.
     */
    private fun sendTrainingFileToDevice(
        id: Long,
        name: String,
        fileContent: ByteArray,
        onProgress: ((Long, Long) -> Unit)? = null,
    ): FileCommand<Long> {
        /**
         *  首先发送通用文件操作
         *   获取 通用文件操作 的操作码
         */
        val header = Head20BytesInfo()
        // The header targets the general file-operation service rather than the training service,
        // with ADD as its main operation.
        header.mainServiceType = service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        header.modifyMainOperationByte(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
        val head = header.confirmCommandByteArray()
        // The byte array taken from this wrapper is changed in place below, and that happens
        // before BaseFactory.updateCRC is applied to it in the merge.
        val transmitCompleteCommand = TransmitCompleteCommand(head)
        val confirmCommand = transmitCompleteCommand.byteArray
        //拥有pb 文件结束
        confirmCommand[3] = 0xaa.toByte()

        // Describes the file to the device. The Long id is narrowed with toInt(), so only its low
        // 32 bits are sent, and the size field is the raw file length, not the merged length.
        val generalFileOperation = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            .setOperateType(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_TRAINING)
            .setFileId(id.toInt())
            .setFileExtension("fit")
            .setFileName(name)
            .setFileSize(fileContent.size)
            .build()
        val pbMsg = generalFileOperation.toByteArray()
        // Four-byte big-endian length of the protobuf, placed right before it. For example, a
        // 37-byte message gives 00 00 00 25.
        val pbMsgLen = ByteArray(4).writeInt32BE(pbMsg.size)

        // Wire layout is the header with its CRC, then the 4-byte length, then the protobuf bytes,
        // then the file bytes, all in one array.
        val mergerData =
            StringUtils.byteMerger(
                BaseFactory.updateCRC(confirmCommand),
                pbMsgLen,
                pbMsg,
                fileContent
            )
        // The whole merged array is the payload and the prefix is empty, so the header travels
        // inside the data stream itself.
        val command = FileCommand<Long>(
            deviceManager,
            fourthQueue,
            4,
            mergerData,
            byteArrayOf()
        )
        command.retryTime = 0
        command.commandTag = WriteCommand.SendWorkoutFile
        command.sendWorkoutFileBean.id = id
        // Each written piece is appended to sendByteArray, and progress is bytes written times
        // 100, integer-divided by the merged size, header included. For example, 2048 of 8192
        // bytes gives 25.
        command.onSendDataListener = {
            command.sendWorkoutFileBean.sendByteArray.write(it)
            deviceManager.log("NEW SDK ", "size= ${command.sendWorkoutFileBean.sendByteArray.size()}")
            onProgress?.invoke(
                command.sendWorkoutFileBean.id,
                (command.sendWorkoutFileBean.sendByteArray.size() * 100 / mergerData.size).toLong()
            )
        }
        // The transfer counts as finished on a file-operation reply whose main operation is ADD;
        // the sub-operation byte is not checked on this path.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                    transmitCompleteCommand.mainOperation == SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()

        }
        // The result handed back is the workout id, whatever the reply contains.
        command.translation = { _, _ ->
            command.sendWorkoutFileBean.id
        }
        return command
    }

    /**
     * 删除训练列表
     * 删除一个训练
     */
    public fun deleteWorkout(list: List<training_list_message>): BaseCommand<Boolean> {
        // The list becomes the fileTrainingList of a DEL/DEL_FILE message, so one command can
        // delete several workouts.
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE,
            fileTrainingList = list
        )

        var data: ByteArray = byteArrayOf()
        var prefixData: ByteArray = byteArrayOf()

        // Generations 2 and 3 send the payload with the header as a separate prefix. Generation 4
        // merges the header in front of the payload and leaves the prefix empty. Any other
        // generation, null included, leaves both arrays empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                data = message.first
                prefixData = message.second
            }
            4 -> {
                data = StringUtils.byteMerger(message.second, message.first)
            }
            else -> {}
        }

        // The queue and the channel are chosen by the same test, so generation 3 and above always
        // pairs fourthQueue with 4, and lower or unknown generations pair firstQueue with 1.
        val command = BaseCommand<Boolean>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
            if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
            data,
            prefixData
        )

        command.commandTag = WriteCommand.DeleteWorkout
        // A reply is accepted only if it is for the training service and carries the DEL_FILE
        // sub-operation; a null reply throws.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE.number.toByte()
        }

        // isCommandStatusSuccess can yield null, and that case is reported as false, so the result
        // is never null.
        command.translation = { _, receiverByteArray ->
            deviceManager.isCommandStatusSuccess(receiverByteArray) ?: false
        }

        return command
    }

    /**
     * 修改训练命名(文件)接口
     * [fileId] 文件id
     * [fileName] 文件名字
     */
    public fun modifyWorkoutFileName(
        fileId: Long,
        fileType: TRAINING_FILE_TYPE,
        fileName: String
    ): BaseCommand<Boolean> {
        // fileId and fileName are passed by position, so their order must match the factory's
        // parameter order.
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME,
            fileId,
            fileName,
            fileType = fileType
        )

        var data: ByteArray = byteArrayOf()
        var prefixData: ByteArray = byteArrayOf()

        when (iGPDeviceType?.generation) {
            2, 3 -> {
                data = message.first
                prefixData = message.second
            }
            4 -> {
                data = StringUtils.byteMerger(message.second, message.first)
            }
            else -> {}
        }

        val command = BaseCommand<Boolean>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
            if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
            data,
            prefixData
        )

        command.commandTag = WriteCommand.ModifyWorkoutFileName
        // Matching uses the SET_NAME sub-operation, so replies to other training commands sharing
        // the queue are not taken as this command's answer.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME.number.toByte()
        }

        command.translation = { _, receiverByteArray ->
            deviceManager.isCommandStatusSuccess(receiverByteArray) ?: false
        }

        return command
    }

    /**
     * 通过范围获取训练列表
     * [range] 范围
     */
    public fun readWorkoutListByRange(range: file_list_get_message): BaseCommand<training_message> {
        // The range message is passed through as fileListGetMsg; its fields decide which part of
        // the list the device returns.
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST,
            fileListGetMsg = range
        )

        var data: ByteArray = byteArrayOf()
        var prefixData: ByteArray = byteArrayOf()

        when (iGPDeviceType?.generation) {
            2, 3 -> {
                data = message.first
                prefixData = message.second
            }
            4 -> {
                data = StringUtils.byteMerger(message.second, message.first)
            }
            else -> {}
        }

        val command = BaseCommand<training_message>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
            if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
            data,
            prefixData
        )

        command.commandTag = WriteCommand.ReadWorkoutListByRange
        // Accepted only for a training-service reply with the GET_LIST sub-operation.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST.number.toByte()
        }

        // The data argument is parsed as a whole training_message rather than judged by a status
        // byte.
        command.translation = { data, _ ->
            var message: training_message;
            try {
                message = training_message.parseFrom(data)
            } catch (e: InvalidProtocolBufferException) {
                // Bytes that fail to parse yield a placeholder with operate type NONE and
                // sub-operation INAVLIDE instead of an exception, and a caller can test those two
                // fields to detect the failure.
                message = training_message.newBuilder().apply {
                    serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING
                    operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE
                    trainingSubOperateType =
                        TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE
                }.build()
            }
            message
        }

        return command
    }

    /**
     * 获取传输的训练列表信息（个数、列表...）
     */
    public fun readWorkoutListInformation(): BaseCommand<file_list_get_message> {
        // Only the operation codes are sent; the request carries no range or file data.
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM,
        )

        var data: ByteArray = byteArrayOf()
        var prefixData: ByteArray = byteArrayOf()

        when (iGPDeviceType?.generation) {
            2, 3 -> {
                data = message.first
                prefixData = message.second
            }
            4 -> {
                data = StringUtils.byteMerger(message.second, message.first)
            }
            else -> {}
        }

        val command = BaseCommand<file_list_get_message>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
            if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
            data,
            prefixData
        )

        command.commandTag = WriteCommand.ReadWorkoutListInformation
        // Accepted only for a training-service reply with the GET_LIST_NUM sub-operation.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM.number.toByte()
        }

        command.translation = { data, _ ->
            var fileListGetMsg: file_list_get_message;
            try {
                // Only the trainingListGetMsg field of the parsed reply is returned; the rest of
                // the training_message is dropped.
                fileListGetMsg = training_message.parseFrom(data).trainingListGetMsg
            } catch (e: InvalidProtocolBufferException) {
                deviceManager.log("ReadWorkoutListByRange", "查询训练列表信息 InvalidProtocolBufferException")
                // After logging, a parse failure returns an empty default message, so the caller
                // receives default field values rather than null.
                fileListGetMsg = file_list_get_message.newBuilder().build()
            }
            fileListGetMsg
        }

        return command
    }

    /**
     * 获取训练模块的信息
     */
    public fun readWorkoutModuleInformation(): BaseCommand<training_message> {
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO,
        )

        // This method has no generation switch. The factory's payload and header are always sent
        // as data and prefix, generation 4 included, and even when the generation is unknown.
        val command = BaseCommand<training_message>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
            if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
            message.first,
            message.second
        )

        command.commandTag = WriteCommand.ReadWorkoutModuleInformation
        // Accepted only for a training-service reply with the GET_MODULE_INFO sub-operation.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO.number.toByte()
        }

        command.translation = { data, _ ->
            var message: training_message;
            try {
                message = training_message.parseFrom(data)
            } catch (e: InvalidProtocolBufferException) {
                // A parse failure gives the same NONE/INAVLIDE placeholder as
                // readWorkoutListByRange, so both results can be checked the same way.
                message = training_message.newBuilder().apply {
                    serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING
                    operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE
                    trainingSubOperateType =
                        TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE
                }.build()
            }
            message
        }
        return command
    }

    /**
     * 发送发送当前使用训练数据信息
     */
    public fun sendTrainingDataInfo(
        id: Long,
        name: String,
        period: Int,
        training_object_message: training_object_msg? = null,
        type: TRAINING_TYPE,
        time: Int,
        fileType: TRAINING_FILE_TYPE = TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT
    ): BaseCommand<Boolean> {
        // The metadata of a workout (id, name, period, object message, type, time, file type) is
        // built as an ADD/ADD_FILE message without any file bytes.
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE,
            workoutId = id,
            workoutName = name,
            period = period,
            trainingObjectMsg = training_object_message,
            type = type,
            time = time,
            fileType = fileType,
        )

        var data: ByteArray = byteArrayOf()
        val prefixData: ByteArray = byteArrayOf()

        when (iGPDeviceType?.generation) {
            2, 3 -> {

            }
            4 -> {
                // For generation 4 the header is merged ahead of the payload; the prefix stays
                // empty in all cases because it is a val.
                data = StringUtils.byteMerger(message.second, message.first)
            }
            else -> {}
        }

        // Unlike the other methods, the queue and channel are fixed to fourthQueue and 4 whatever
        // the generation.
        val command = BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            data,
            prefixData
        )

        command.commandTag = WriteCommand.TrainingDataInfo
        // Matching checks the main operation ADD rather than the sub-operation, like the
        // generation-4 file upload.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.mainOperation == SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
        }

        command.translation = { _, receiverByteArray ->
            deviceManager.isCommandStatusSuccess(receiverByteArray) ?: false
        }

        return command
    }

    /**
     * 发送使用新训练
     */
    public fun sendUseWorkout(workout: WorkoutFileData): BaseCommand<Boolean> {
        // Unlike sendTrainingDataInfo, this SET/SET_USE message also carries the workout file
        // bytes through trainingByteArray, all in one command.
        val message = WorkoutServiceFactory().getMessage(
            SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET,
            TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_USE,
            workoutId = workout.id,
            workoutName = workout.name,
            fileType = workout.fileType,
            trainingByteArray = workout.fileData,
            trainingObjectMsg = workout.training_object_message,
            type = workout.type,
            time = workout.time,
            period = workout.period
        )

        var data: ByteArray = byteArrayOf()
        var prefixData: ByteArray = byteArrayOf()

        when (iGPDeviceType?.generation) {
            2, 3 -> {
                data = message.first
                prefixData = message.second
            }
            4 -> {
                data = StringUtils.byteMerger(message.second, message.first)
            }
            else -> {}
        }

        val command = BaseCommand<Boolean>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
            if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
            data,
            prefixData
        )

        command.commandTag = WriteCommand.SendUseWorkout
        // Accepted only for a training-service reply with the SET_USE sub-operation.
        command.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                    transmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_USE.number.toByte()
        }

        // As in deleteWorkout, a null status from isCommandStatusSuccess becomes false.
        command.translation = { _, receiverByteArray ->
            deviceManager.isCommandStatusSuccess(receiverByteArray) ?: false
        }

        return command
    }

    /**
     * 发送训练
     */
    public fun sendWorkout(
        id: Long,
        name: String,
        period: Int,
        training_object_message: training_object_msg? = null,
        type: TRAINING_TYPE,
        time: Int,
        fileType: TRAINING_FILE_TYPE = TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT,
        fileContent: ByteArray,
        onProgress: ((Long, Long) -> Unit)? = null,
        onError: ((Byte) -> Unit)? = null
    ): FileCommand<Long>? {

        //截取文件名
        val nameLength = 65 - id.toString().toByteArray().size
        // The limit passed to prefixSubByteString is 65 minus the byte length of the id's decimal
        // text. For example, id 12345 has 5 digits and gives 60.
        val subName = name.prefixSubByteString(nameLength)

        // Generation-4 devices get the single-command upload; onError is not passed on along this
        // path, and the trimmed name is used.
        if (iGPDeviceType?.generation == 4) {
            return sendTrainingFileToDevice(id, subName, fileContent, onProgress)
        }

        //按照设备限制的发送大小来切包
        val fileBeanList = fileContent.toList().chunked(iGPDeviceType?.sendFileMtuSize ?: 4096)

        // Chunks use the device's sendFileMtuSize, or 4096 when the type is null. A 10000-byte
        // file at 4096 gives chunks of 4096, 4096 and 1808, which makes 3 commands. An empty file
        // gives no chunks, so the loop never runs.
        for ((index, each) in fileBeanList.withIndex()) {
            // Every chunk repeats the full workout metadata in its own message, carrying just its
            // slice as trainingByteArray.
            val message = WorkoutServiceFactory().getMessage(
                SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD,
                TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE,
                workoutId = id,
                workoutName = subName,
                period = period,
                trainingObjectMsg = training_object_message,
                type = type,
                time = time,
                fileType = fileType,
                trainingByteArray = each.toByteArray()
            )
            // 最后一包的结束类型为 3，其余为 2
            val endType: Int = if (index == fileBeanList.size - 1) 3 else 2
            // The end type is written into the header before its bytes are taken, so the CRC
            // applied below covers it.
            val transmitCompleteCommand = TransmitCompleteCommand(message.second)
            transmitCompleteCommand.endType = endType.toByte()
            val head = transmitCompleteCommand.byteArray

            // Here the chunk's message is the payload, and the CRC-updated header goes as the
            // separate prefix.
            val command = FileCommand<Long>(
                deviceManager,
                if ((iGPDeviceType?.generation ?: 0) >= 3) fourthQueue else firstQueue,
                if ((iGPDeviceType?.generation ?: 0) >= 3) 4 else 1,
                message.first,
                BaseFactory.updateCRC(head)
            )

            command.commandTag = WriteCommand.SendWorkoutFile
            // This flag is what checkSendWorkoutFileIsReceiveFinish reads to decide between
            // finishing and running the next command.
            command.sendWorkoutFileBean.isLastPack = endType == 3
            command.sendWorkoutFileBean.id = id
            // Each lambda captures its own index and the total chunk count, which the check uses
            // for chunk-based progress.
            command.receiveFinish = { data, _ ->
                checkSendWorkoutFileIsReceiveFinish(
                    command = command,
                    it = data,
                    sendIndex = index,
                    sendFileBeanSize = fileBeanList.size,
                    onSendProgressListener = onProgress,
                    onSendErrorListener = onError
                )
            }
            command.translation = { _, _ ->
                command.sendWorkoutFileBean.id
            }

            // Every chunk but the last is enqueued in order as soon as it is built. The last is
            // returned without being enqueued, so a one-chunk file enqueues nothing here.
            if (!command.sendWorkoutFileBean.isLastPack) {
                command.enqueue()
            } else {
                return command
            }

        }

        // Reached only when there were no chunks, because a non-empty list always returns from its
        // final iteration.
        return null
    }

}
