/*
 * Builds the commands that manage route-plan files on a connected device: sending a file,
 * deleting, renaming, reading the list count, reading the list and choosing the active route. Each
 * public method encodes a protobuf request through RoutePlanServiceFactory or a builder and lays
 * it out by device generation. Generations 2 and 3 pass the payload and header as separate arrays,
 * while generation 4 merges the header in front of the payload. Each command gets a receiveFinish
 * predicate that matches the reply's service and operation bytes, plus a translation that turns
 * the reply into the result. Only the chunked file send enqueues commands itself; every other
 * method returns its command for the caller to run.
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
import com.melnevel.blelib.bean.DeleteRouteBean
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.GeneralFileOperation.file_extra_Info
import com.melnevel.blelib.bean.GeneralFileOperation.general_file_operation
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_FILE_TYPE
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_OPERATE_TYPE
import com.melnevel.blelib.bean.RoutePlan.route_plan_data_msg
import com.melnevel.blelib.bean.RoutePlan.route_plan_info_message
import com.melnevel.blelib.bean.RoutePlanData
import com.melnevel.blelib.bean.SendRoutePlanFileBean
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.RoutePlanServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils.byteMerger
import com.melnevel.blelib.utils.StringUtils.subBytes
import com.swallowsonny.convertextlibrary.writeInt32BE
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.text.Charsets

/**
 * API (new SDK)
 *
 * 提供路线规划文件传输相关能力。
 * 包含：
 * - 文件分包传输（fragment）与进度/结果回调
 * - 查询设备文件列表/逐项信息
 * - 删除/重命名文件
 * - 设置当前使用的路线文件
 */
class RoutePlanningDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    companion object {
        /**
         * This is the only way to get an instance, because the constructor is private.
         */
        fun create(deviceManager: IGPDeviceManager): RoutePlanningDelegate = RoutePlanningDelegate(deviceManager)
    }

    /**
     * Read once at construction. When it is null, every generation check falls to its default: the
     * name limit is 40 bytes, chunks go to firstQueue, and the delete, rename, list and set
     * requests are built with empty byte arrays.
     */
    private val iGPDeviceType: IGPDevice? = deviceManager.iGPDeviceType
    /**
     * Commands for generation 3 and later go to fourthQueue with the constructor argument 4. All
     * others use firstQueue with 1.
     */
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.firstQueue
    private val fourthQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.fourthQueue

    /**
     * 发送路线规划文件到设备。
     *
     * - 按设备型号截断文件名字节长度（iGS630/iGS630S/BSC200C/BSC200/BSC300=60，iGS320=32，iGS620=28，iGS520=50，其它=40）。
     * - 第 4 代设备单通道发送，其它设备分包传输，并在回调中给出发送进度与结果。
     *
     * @param id 文件 ID
     * @param fileType 文件类型
     * @param routeFileBytes 路线文件内容
     * @param fileName 文件名
     * @param fileDistance 文件距离
     * @param totalAscent 累计爬升
     * @param avgSlope 平均坡度
     * @param isTempFile 是否为临时文件
     * @param onSendRoutePlanFileStatusResult 状态回调
     * @param onRoutePlanFileProgress 发送进度回调 (id, percentage)
     * @return FileCommand<SendRoutePlanFileBean>? 末包命令对象；无文件数据时返回空
     */
    fun sendRoutePlanFile(
        id: Long,
        fileType: String,
        routeFileBytes: ByteArray,
        fileName: String? = null,
        fileDistance: Int? = null,
        totalAscent: Int? = null,
        avgSlope: Int? = null,
        isTempFile: Boolean = false,
        onSendRoutePlanFileStatusResult: ((status: Byte) -> Unit)? = null,
        onRoutePlanFileProgress: ((Long, Long) -> Unit)? = null
    ): FileCommand<SendRoutePlanFileBean>? {
        // Newlines are stripped before encoding. A null name becomes an empty array, so the name
        // sent is an empty string.
        val byteFileName = fileName?.replace("\n", "")?.toByteArray() ?: byteArrayOf()
        // Matches on the exact deviceName string. Any name not listed, including a null device
        // type, gets a 40-byte limit.
        val maxLength = when (iGPDeviceType?.deviceName) {
            "iGS630", "BSC200C", "BSC200" -> 60
            "iGS320", "iGS320-V2", "iGS320-" -> 32
            "iGS520" -> 50
            "iGS620" -> 28
            "BSC300","iGS630S" -> 60
            else -> 40
        }
        // The cut is made in bytes, not characters, so it can split a multi-byte UTF-8 character.
        // For example, 14 three-byte characters make 42 bytes; with a limit of 40 this keeps 13
        // whole characters plus 1 stray byte.
        val subFName = if (byteFileName.size > maxLength) {
            subBytes(byteFileName, 0, maxLength)
        } else {
            byteFileName
        }
        // Decoding a stray partial character yields U+FFFD, and that character is removed here. In
        // the example above, the result is the 13 whole characters.
        val subFileName = subFName.toString(Charsets.UTF_8).replace("\ufffd", "")
        deviceManager.log("", "fileName = $fileName , subFileName = $subFileName  maxLength=$maxLength")
        // 第 4 代设备：单通道发送
        if (iGPDeviceType?.generation == 4) {
            // Generation 4 gets one command that carries the whole file, with no chunking, and
            // that command is returned without being enqueued.
            return sendRoutePlanFileSingleChannel(
                id = id,
                fileType = fileType,
                routeFileBytes = routeFileBytes,
                fileName = subFileName,
                fileDistance = fileDistance,
                ascent = totalAscent,
                slope = avgSlope,
                isTempFile = isTempFile,
                onSendRoutePlanFileStatusResult = onSendRoutePlanFileStatusResult,
                onRoutePlanFileProgress = onRoutePlanFileProgress
            )
        }

        // The chunk size comes from the device and falls back to 4096. For example, a 10000-byte
        // file with 4096-byte chunks splits into 4096, 4096 and 1808 bytes, which gives three
        // commands.
        val sendFileMtuSize1 = iGPDeviceType?.sendFileMtuSize ?: 4096
        val list = routeFileBytes.asList().chunked(sendFileMtuSize1)
        
        // Every chunk carries a full protobuf message with the same id, type, truncated name and
        // distance; only fileData differs between chunks.
        list.forEachIndexed { index, bytes ->
            val message = RoutePlanServiceFactory().getMessage(
                    ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND,
                    tagIds = arrayOf(id.toString()),
                    tagFileTypes = arrayOf(fileType),
                    fileData = bytes.toByteArray(),
                    fileName = subFileName,
                    fileDistance = fileDistance
            )
            val fileTag: Int
            val isLastPack = index == list.size - 1
            // The last chunk is tagged 3 and every earlier chunk 2. The device uses this tag to
            // tell the final chunk apart.
            fileTag = if (isLastPack) {
                3
            } else {
                2
            }
            val dataBytes1 = message.second
            // endType is written into the wrapped header before byteArray is read. updateCRC is
            // applied afterwards, so it runs on the final bytes.
            val finalDataBytes: ByteArray = TransmitCompleteCommand(dataBytes1).also { it.endType = fileTag.toByte() }.byteArray
            val command: FileCommand<SendRoutePlanFileBean> = FileCommand(
                deviceManager,
                if (iGPDeviceType?.generation ?: 0 >= 3) fourthQueue else firstQueue,
                if (iGPDeviceType?.generation ?: 0 >= 3) 4 else 1,
                message.first,
                BaseFactory.updateCRC(finalDataBytes)
            )
            command.commandTag = WriteCommand.SendRoadPlanFile
            // The index is 1-based, and the progress formula relies on that to count the full
            // chunks already sent.
            command.sendRoutePlanFileBean.index = index + 1
            command.sendRoutePlanFileBean.isLastPack = isLastPack
            command.sendRoutePlanFileBean.id = id
            command.sendRoutePlanFileBean.fileType = fileType
            // Progress is cumulative over the whole file. For chunk 1 it is sent*100/total; for
            // chunk n it is (chunkSize*(n-1)+sent)*100/total. For example, 1000 bytes into chunk 3
            // of a 10000-byte file gives (8192+1000)*100/10000 = 91. The total is never zero here,
            // because an empty file creates no commands.
            command.onSendDataListener = { data: ByteArray? ->
                command.sendRoutePlanFileBean.sentFileBytesSize += data?.size ?: 0
                val percentage = if (command.sendRoutePlanFileBean.index == 1) {
                    (100 * command.sendRoutePlanFileBean.sentFileBytesSize / routeFileBytes.size)
                } else {
                    (100 * (sendFileMtuSize1 * (command.sendRoutePlanFileBean.index -1) +command.sendRoutePlanFileBean.sentFileBytesSize) / routeFileBytes.size)
                }
                onRoutePlanFileProgress?.invoke(command.sendRoutePlanFileBean.id, percentage.toLong())
            }
            // The result of the reply check decides whether this command is finished. For
            // non-final chunks the check itself moves the queue forward.
            command.receiveFinish = { data_1: ByteArray?, originData: ByteArray? ->
                checkSendRoutePlanFileIsReceiveFinish(command,data_1,onSendRoutePlanFileStatusResult)
            }
            // Returns the same bean that the send listener updated, so the result carries the id,
            // file type, index and last-chunk flag.
            command.translation = { data_2: ByteArray?, originData: ByteArray? -> command.sendRoutePlanFileBean }
            // The last chunk is returned instead of enqueued, and all earlier chunks are already
            // queued ahead of it in order. The caller must submit this command for the transfer to
            // complete.
            if (command.sendRoutePlanFileBean.isLastPack) {
                return command
            } else {
                command.enqueue()
            }
        }
        // Reached only when routeFileBytes is empty, because then no chunk exists.
        return null
    }

    /**
     * Interprets a reply to one chunk. It returns true only when the reply is a route-plan
     * FILE_SEND acknowledgement with status 0 for the last chunk. Any reply for another service or
     * operation returns false and leaves the queue untouched.
     */
    private fun checkSendRoutePlanFileIsReceiveFinish(
        command: FileCommand<SendRoutePlanFileBean>,
        data: ByteArray?,
        onSendRoutePlanFileStatusResult: ((status: Byte) -> Unit)?
    ): Boolean {
        var isReceiveFinish = false
        // The non-null assertion throws if the reply data is null.
        val dataBean = TransmitCompleteCommand(data!!)
        if (dataBean.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte() &&
            dataBean.mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND.number.toByte()
        ) {
            deviceManager.log("NEW SDK", " 控制通道回掉 isReceiveFinish status = ${ConfirmCommand(data).status.toInt()}")
            val status = ConfirmCommand(data).status
            // Status 0 means the chunk was accepted: a non-final chunk starts the next queued
            // command, and the last chunk finishes. The status callback is not invoked for status
            // 0.
            isReceiveFinish = when (status) {
                0.toByte() -> {
                    if (command.sendRoutePlanFileBean.isLastPack) {
                        true
                    } else {
                        command.runNextCommand()
                        false
                    }
                }
                // Status 1 still moves on to the next command but also reports the status to the
                // caller. This command stays unfinished.
                1.toByte() -> {
                    command.runNextCommand()
                    onSendRoutePlanFileStatusResult?.invoke(ConfirmCommand(data).status)
                    false
                }
                // Status 4 aborts the transfer. The head of the queue is removed, then every
                // following command tagged SendRoadPlanFile is removed whatever its id, and the
                // first remaining command of another kind is started.
                4.toByte() -> {// 移除队列中剩余的路线文件分包，再执行后续命令
                    command.cancelReceiveTimeoutTimer()
                    do {
                        val baseCommand = command.queue.poll()
                        baseCommand.cancelSendTimeoutTimer()
                    } while (!command.queue.isEmpty() && command.queue.peek().commandTag == WriteCommand.SendRoadPlanFile)
                    if (!command.queue.isEmpty()) {
                        command.queue.peek().run()
                    }
                    onSendRoutePlanFileStatusResult?.invoke(ConfirmCommand(data).status)
                    false
                }
                else -> false
            }
        }
        return isReceiveFinish
    }

    /**
     * 第 4 代设备单通道发送路线文件（通用文件操作封包）
     *
     * @param id 文件 ID
     * @param fileType 文件类型
     * @param routeFileBytes 路线二进制文件内容
     * @param fileName 文件名
     * @param fileDistance 文件距离
     * @param ascent 累计爬升
     * @param slope 平均坡度
     * @param isTempFile 是否临时文件
     * @param onSendRoutePlanFileStatusResult 状态回调
     * @param onRoutePlanFileProgress 进度回调
     */
    private fun sendRoutePlanFileSingleChannel(
        id: Long,
        fileType: String,
        routeFileBytes: ByteArray,
        fileName: String? = null,
        fileDistance: Int? = null,
        ascent: Int? = null,
        slope: Int? = null,
        isTempFile: Boolean = false,
        onSendRoutePlanFileStatusResult: ((status: Byte) -> Unit)? = null,
        onRoutePlanFileProgress: ((Long, Long) -> Unit)? = null
    ): FileCommand<SendRoutePlanFileBean> {
        // The file bytes appended to the frame below are read back from this RoutePlanData.
        val data = RoutePlanData(id, fileType, fileName, fileDistance, routeFileBytes)
        // 构造 20B 头
        val head = Head20BytesInfo().apply {
            mainServiceType = service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
            modifyMainOperationByte(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
        }
        val headBytes = head.confirmCommandByteArray()
        val serviceB = TransmitCompleteCommand(headBytes).byteArray
        // Byte 3 of the header is overwritten before updateCRC is applied, so the checksum covers
        // the new value.
        serviceB[3] = 0xAA.toByte()

        val pbFileType = GeneralFileOperation.file_operation_type.enum_FILE_TYPE_ROUTE_PLAN

        // The protobuf describes the file rather than carrying it. The file size is the raw route
        // size, the extension is fixed to "cnx", and a null name is sent as an empty string.
        val message = general_file_operation.newBuilder()
            .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            .setOperateType(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
            .setFileType(pbFileType)
            .setFileId(data.id.toInt())
            .setFileExtension("cnx")
            .setFileName(fileName ?: "")
            .setFileSize(routeFileBytes.size)
            .setIsTemp(isTempFile)
            .setExtraInfo(
                file_extra_Info.newBuilder().also {
                    // Distance and ascent are scaled by 100 and slope is sent unscaled; for
                    // example, a distance of 12 is sent as 1200. A null value leaves that field
                    // unset.
                    fileDistance?.let { d -> it.setDistance(d * 100) }
                    ascent?.let { a -> it.setTotalAscent(a * 100) }
                    slope?.let { s -> it.setAvgSlope(s) }
                }.build()
            )
            .build()

        val dataBytes = message.toByteArray()
        // The protobuf length is written as a 4-byte big-endian prefix; for example, a 57-byte
        // message gives 00 00 00 39.
        val fileSizeBytes = ByteArray(4).writeInt32BE(dataBytes.size)
        val fileData = data.fileData
        // Frame layout: the CRC-updated header, then the length prefix, then the protobuf, then
        // the raw file bytes, all sent as one data array with an empty second array.
        val finalDataBytes = byteMerger(BaseFactory.updateCRC(serviceB), fileSizeBytes, dataBytes, fileData)
        deviceManager.log(
            "requestData.size =  ",
            "  总= ${finalDataBytes.size}, 文件size=${fileData?.size}, pbSize=${dataBytes.size}"
        )
        val command: FileCommand<SendRoutePlanFileBean> = FileCommand(
            deviceManager,
            fourthQueue,
            4,
            finalDataBytes,
            byteArrayOf()
        )
        // retryTime is zeroed for this command, as readRoutePlanList also does for two device
        // names.
        command.retryTime = 0
        command.commandTag = WriteCommand.SendRoadPlanFile
        command.sendRoutePlanFileBean.id = id
        command.sendRoutePlanFileBean.fileType = fileType
        // Uses floating-point division, truncated by toLong. For example, 2048 bytes sent of an
        // 8192-byte file reports 25.
        command.onSendDataListener = { packet: ByteArray? ->
            command.sendRoutePlanFileBean.sentFileBytesSize += packet?.size ?: 0
            val percentage = (100.0 * command.sendRoutePlanFileBean.sentFileBytesSize / routeFileBytes.size)
            onRoutePlanFileProgress?.invoke(command.sendRoutePlanFileBean.id, percentage.toLong())
        }
        // The reply is matched on the file-operation service with ADD, which mirrors the header of
        // the request.
        command.receiveFinish = { data: ByteArray?, dataRaw: ByteArray? ->
            TransmitCompleteCommand(data!!).mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte()
                    && TransmitCompleteCommand(data).mainOperation == SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
        }
        // Success is read from byte 7 of the raw reply, and a null reply counts as failure. The
        // status callback fires only when getCommandStatus returns a non-null code.
        command.translation = { data: ByteArray?, dataRaw: ByteArray? ->
            command.sendRoutePlanFileBean.isSuccess = dataRaw?.let { it[7] } == 0.toByte()
            val statusCode = deviceManager.getCommandStatus(dataRaw)
            statusCode?.let { code -> onSendRoutePlanFileStatusResult?.invoke(code) }
            command.sendRoutePlanFileBean
        }
        return command
    }

    /**
     * 删除设备上的路线文件。
     *
     * @param deleteRoutes 要删除的路线（id + type，可带 name）
     * @return BaseCommand<Byte> 命令对象
     */
    fun deleteRoutePlanFile(deleteRoutes: List<DeleteRouteBean>): BaseCommand<Byte> {
        // Builds a single FILES_DEL request for every route in the list. An empty list still sends
        // a request with no entries.
        val message: route_plan_data_msg.Builder = route_plan_data_msg.newBuilder()
        message.setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN)
        message.setRoutePlanOperateType(ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL)
        for (deleteRoute in deleteRoutes) {
            val fileType: ROUTE_PLAN_FILE_TYPE = RoutePlanServiceFactory().fileType(deleteRoute.fileType)
            // Each line id is the route id and its file type joined by a dot, so id 12 with type
            // "t" becomes "12.t".
            message.addLineId(deleteRoute.id.toString() + "." + deleteRoute.fileType)
            message.addRoutePlanInfoMsg(
                    route_plan_info_message.newBuilder()
                            .setId(deleteRoute.id.toInt())
                            .setFileType(fileType)
                            .setName(deleteRoute.name ?: deleteRoute.id)
                            .setTotalDistance(0)
                            .build()
            )
        }

        var dataBytes = message.build().toByteArray()
        // The protobuf is built first because the header is given pbDataBytes. The header
        // therefore has to be built after the message is complete.
        val headBytes = Head20BytesInfo().apply {
            mainServiceType = service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN
            modifyMainOperationByte(ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL.number.toByte())
            pbDataBytes = dataBytes
        }.confirmCommandByteArray()
        var otherDataBytes: ByteArray = byteArrayOf()
        // Generations 2 and 3 send the header as the second array, while generation 4 prepends it
        // to the payload. Any other generation, including a null device type, sends empty data.
        when (iGPDeviceType?.generation) {
            2 -> {
                otherDataBytes = headBytes
            }
            3 -> {
                otherDataBytes = headBytes
            }
            4 -> {
                dataBytes = byteMerger(headBytes, dataBytes)
            }
            else -> {
                dataBytes = byteArrayOf()
            }
        }
        val baseCommand: BaseCommand<Byte> = BaseCommand(
            deviceManager,
            if(iGPDeviceType?.generation ?: 0 >= 3) fourthQueue else firstQueue,
            if(iGPDeviceType?.generation ?: 0 >= 3) 4 else 1,
            dataBytes,
            otherDataBytes
        )
        baseCommand.commandTag = WriteCommand.DeleteRoadPlanFile
        baseCommand.receiveFinish = { dataBytes1: ByteArray?, dataRaw: ByteArray? ->
            TransmitCompleteCommand(dataBytes1!!).mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte()
                    && TransmitCompleteCommand(dataBytes1).mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL.number.toByte()
        }
        // The status byte comes from the raw reply, and the non-null assertion throws if that
        // reply is null.
        baseCommand.translation = { data: ByteArray?, dataRaw: ByteArray? -> ConfirmCommand(dataRaw!!).status }
        return baseCommand
    }

    /**
     * 修改路线文件名。
     *
     * @param id 文件 ID
     * @param fileType 文件类型
     * @param fileName 文件名称
     * @return BaseCommand<Boolean> 命令对象
     */
    fun modifyRoutPlanFileName(id: Long, fileType: String, fileName: String): BaseCommand<Boolean> {
        // Builds a RENAME request with a single id and type. The name is passed through without
        // the length limit that sendRoutePlanFile applies.
        val pair = RoutePlanServiceFactory().getMessage(
            ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_RENAME,
            tagIds = arrayOf<String>(id.toString()),
            tagFileTypes = arrayOf<String>(fileType),
            fileName = fileName
        )
        var dataBytes = byteArrayOf()
        var otherDataBytes = byteArrayOf()
        // Generations 2 and 3 split payload and header; generation 4 puts the header (the second
        // element) first. Any other generation leaves both arrays empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                dataBytes = pair.first
                otherDataBytes = pair.second
            }
            4 -> {
                dataBytes = byteMerger(pair.second, pair.first)
            }
        }
        val  baseCommand: BaseCommand<Boolean> = BaseCommand(
            deviceManager,
            if(iGPDeviceType?.generation ?: 0 >= 3) fourthQueue else firstQueue,
            if(iGPDeviceType?.generation ?: 0 >= 3) 4 else 1,
            dataBytes, otherDataBytes
        )
        baseCommand.commandTag = WriteCommand.ModifyRoutPlanFileName
        baseCommand.receiveFinish = { dataBytes1: ByteArray?, dataRaw: ByteArray? ->
            TransmitCompleteCommand(dataBytes1!!).mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte()
                    && TransmitCompleteCommand(dataBytes1).mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_RENAME.number.toByte()
        }
        // Falls back to false when isCommandStatusSuccess returns null, so the caller always gets
        // a non-null Boolean.
        baseCommand.translation = { _: ByteArray?, dataRaw: ByteArray? -> deviceManager.isCommandStatusSuccess(dataRaw) ?: false }
        return baseCommand
    }

    /**
     * 获取路线文件数量等列表信息。
     *
     * @return BaseCommand<file_list_get_message> 命令对象
     */
    fun readRoutPlanListInformation(): BaseCommand<file_list_get_message?> {
        // Asks only for the list count, so no ids are sent.
        val pair = RoutePlanServiceFactory().getMessage(
            ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET,
            tagIds = arrayOf()
        )
        var dataBytes = byteArrayOf()
        var otherDataBytes = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                dataBytes = pair.first
                otherDataBytes = pair.second
            }
            4 -> {
                dataBytes = byteMerger(pair.second, pair.first)
            }
        }
        val baseCommand: BaseCommand<file_list_get_message?> = BaseCommand(
            deviceManager,
            if(iGPDeviceType?.generation ?: 0 >= 3) fourthQueue else firstQueue,
            if(iGPDeviceType?.generation ?: 0 >= 3) 4 else 1,
            dataBytes, otherDataBytes
        )
        baseCommand.commandTag = WriteCommand.ReadRoutPlanListInformation
        baseCommand.receiveFinish = { dataBytes1: ByteArray?, dataRaw: ByteArray? ->
            TransmitCompleteCommand(dataBytes1!!).mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte()
                    && TransmitCompleteCommand(dataBytes1).mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET.number.toByte()
        }
        // A reply that fails to parse yields an empty default message instead of an exception.
        // This differs from readRoutePlanList, which lets the exception escape.
        baseCommand.translation = fun (data: ByteArray?, dataRaw: ByteArray?): file_list_get_message? {
            var getMessage: file_list_get_message? = null
            try {
                getMessage = route_plan_data_msg.parseFrom(data).getRouteListGetMsg()
            } catch (e: InvalidProtocolBufferException) {
                return file_list_get_message.newBuilder().build()
            }
            return getMessage
        }
        return baseCommand
    }

    /**
     * 获取路线列表。
     * @param range 范围参数（可空）
     * @return BaseCommand<route_plan_data_msg> 命令对象
     */
    fun readRoutePlanList(range: file_list_get_message? = null): BaseCommand<route_plan_data_msg> {
        // The optional range is passed as fileTag; null sends the request without a range.
        val pair = RoutePlanServiceFactory().getMessage(
            ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET,
            tagIds = arrayOf(),
            fileTag = range
        )
        var dataBytes = byteArrayOf()
        var otherDataBytes = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                dataBytes = pair.first
                otherDataBytes = pair.second
            }
            4 -> {
                dataBytes = byteMerger(pair.second, pair.first)
            }
        }

        val baseCommand: BaseCommand<route_plan_data_msg> = BaseCommand(
            deviceManager,
            if(iGPDeviceType?.generation ?: 0 >= 3) fourthQueue else firstQueue,
            if(iGPDeviceType?.generation ?: 0 >= 3) 4 else 1,
            dataBytes, otherDataBytes
        )
        // Retries are turned off only for the exact names iGS320 and iGS320-V2, not for "iGS320-",
        // which the name limit in sendRoutePlanFile treats the same way.
        if (iGPDeviceType?.deviceName == "iGS320") {
            baseCommand.retryTime = 0
        } else if (iGPDeviceType?.deviceName == "iGS320-V2") {
            baseCommand.retryTime = 0
        }
        baseCommand.commandTag = WriteCommand.ReadRoadPlanList
        // The reply is matched on LIST_SEND, not on LIST_GET, the operation that was sent.
        baseCommand.receiveFinish = { dataBytes1: ByteArray?, dataRaw: ByteArray? ->
            TransmitCompleteCommand(dataBytes1!!).mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte()
                    && TransmitCompleteCommand(dataBytes1).mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND.number.toByte()
        }
        // Parse errors from parseFrom are not caught here, so they reach whatever runs the
        // translation.
        baseCommand.translation = fun (data: ByteArray?, dataRaw: ByteArray?): route_plan_data_msg = route_plan_data_msg.parseFrom(data)
        return baseCommand
    }

    /**
     * 设置当前路线文件
     *
     * @param id 文件 ID
     * @param fileType 文件类型
     * @return BaseCommand<Byte> 命令对象
     */
    fun setRoutePlanFile(id: Long, fileType: String): BaseCommand<Byte> {
        // Builds a FILE_USE request for a single id and type, passed by position.
        val pair = RoutePlanServiceFactory().getMessage(
            ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE, arrayOf<String>(id.toString()), arrayOf<String>(fileType)
        )
        var dataBytes = byteArrayOf()
        var otherDataBytes = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                dataBytes = pair.first
                otherDataBytes = pair.second
            }
            4 -> {
                dataBytes = byteMerger(pair.second, pair.first)
            }
        }
        val baseCommand: BaseCommand<Byte> = BaseCommand(
            deviceManager,
            if(iGPDeviceType?.generation ?: 0 >= 3) fourthQueue else firstQueue,
            if(iGPDeviceType?.generation ?: 0 >= 3) 4 else 1,
            dataBytes, otherDataBytes
        )
        baseCommand.commandTag = WriteCommand.SetRoadPlanFile
        baseCommand.receiveFinish = { dataBytes1: ByteArray?, dataRaw: ByteArray? ->
            TransmitCompleteCommand(dataBytes1!!).mainService == service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN.number.toByte()
                    && TransmitCompleteCommand(dataBytes1).mainOperation == ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE.number.toByte()
        }
        // Logs the status and returns it, taken from the raw reply. The non-null assertion throws
        // if the raw reply is null.
        baseCommand.translation = fun (data: ByteArray?, dataRaw: ByteArray?): Byte {
                deviceManager.log("NEW SDK", " status = ${ConfirmCommand(dataRaw!!).status} ")
                return ConfirmCommand(dataRaw).status.toByte()
            }
        return baseCommand
    }
}
