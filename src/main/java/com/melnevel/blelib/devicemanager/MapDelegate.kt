/*
 * Builds Bluetooth map-management commands for one device manager and returns them as BaseCommand
 * objects for the caller to run. There are two families of commands. The older Map-service
 * commands get their bytes from MapManagementServiceFactory and go on firstQueue. The newer
 * MAP_NEW and file-operation commands assemble a 20-byte header plus a protobuf payload here and
 * go on fourthQueue. Every command gets a tag, a receiveFinish predicate that accepts a reply only
 * when its main service and operation bytes match, and a translation that turns the reply bytes
 * into the typed result. readAllNavigationMapList first queries the map count and then issues
 * ranged list reads based on it.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.MapNew
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.MapManagementServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The constructor is private, so instances come only from the companion's create.
 */
class MapDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    /**
     * Read once at construction and dereferenced with !! by the parsing translations below, so
     * those commands need a non-null device type.
     */
    val iGPDeviceType = deviceManager.iGPDeviceType
    /**
     * Queue handle captured at construction, used by all Map-service commands built from
     * MapManagementServiceFactory.
     */
    private val firstQueue = deviceManager.firstQueue
    /**
     * Queue handle captured at construction, used by the navigation-map and file-transfer
     * commands.
     */
    private val fourthQueue = deviceManager.fourthQueue

    /**
     * getMessage returns a pair whose first and second elements become the two payload arrays
     * given to BaseCommand.
     */
    fun readMapList(): BaseCommand<List<MapData>> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_LIST_GET).let { message ->
            BaseCommand<List<MapData>>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.ReadMapList
                // Completion is keyed on LIST_SEND rather than the LIST_GET operation that was
                // sent, so the command finishes only when the device's list-send frame arrives.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_LIST_SEND.number.toByte()
                }
                // Parses the first array handed to translation as a map list through the device
                // type.
                translation = { receive: ByteArray?, _: ByteArray? -> iGPDeviceType!!.parseMapList(receive!!) }
            }
        }

    fun sendDownloadMap(vararg mapData: MapData): BaseCommand<List<MapData>> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_DOWNLOAD, *mapData).let { message ->
            BaseCommand<List<MapData>>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.DownloadMap
                // Unlike the list read, this waits for a reply whose operation byte equals the
                // DOWNLOAD operation that was sent.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_DOWNLOAD.number.toByte()
                }
                // The reply is parsed as a map list, the same as in readMapList.
                translation = { receive: ByteArray?, _: ByteArray? -> iGPDeviceType!!.parseMapList(receive!!) }
            }
        }

    fun cancelDownloadMap() {
        // The message pair is built here, but the result is neither wrapped in a BaseCommand nor
        // returned.
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD)
    }

    fun sendUpdateMap(vararg mapData: MapData): BaseCommand<Byte> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE, *mapData).let { message ->
            BaseCommand<Byte>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.UpdateMap
                // Matches on the same ASSIGN_UPDATE operation byte that was sent.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE.number.toByte()
                }
                // The result is the status byte from the second reply array, read through
                // ConfirmCommand.
                translation = { _: ByteArray?, receive: ByteArray? -> ConfirmCommand(receive!!).status }
            }
        }

    fun deleteMap(vararg mapData: MapData): BaseCommand<Byte> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_DEL, *mapData).let { message ->
            BaseCommand<Byte>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.DeleteMap
                // Finishes on a MAP-service reply carrying the ASSIGN_DEL operation.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_DEL.number.toByte()
                }
                // Returns the raw confirm status byte; success and failure values are left to the
                // caller.
                translation = { _: ByteArray?, receive: ByteArray? -> ConfirmCommand(receive!!).status }
            }
        }

    fun deleteAllMapInSpecifiedIsland(areaType: Int): BaseCommand<Byte> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ALL_DEL, MapData(null, null, null, null, null, areaType)).let { message ->
            BaseCommand<Byte>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.DeleteAllMapInInSpecifiedIsland
                // Finishes on the ALL_DEL operation byte, matching the request.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ALL_DEL.number.toByte()
                }
                // Status byte taken from the second reply array.
                translation = { _: ByteArray?, receive: ByteArray? -> ConfirmCommand(receive!!).status }
            }
        }

    fun readMapUpdateProgress(): BaseCommand<List<MapData>> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_PROGRESS_GET).let { message ->
            BaseCommand<List<MapData>>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.MapUpdateProgress
                // Sent as PROGRESS_GET but completed only by a PROGRESS_UPLOAD reply, similar to
                // the list-get and list-send pairing.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD.number.toByte()
                }
                // Progress replies are decoded with the same map-list parser, so each MapData
                // carries its own progress.
                translation = { receive: ByteArray?, _: ByteArray? -> iGPDeviceType!!.parseMapList(receive!!) }
            }
        }

    fun configMapRotation(isAutoRotation: Boolean): BaseCommand<Boolean> =
        MapManagementServiceFactory().getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_CONFIG_CMD, MapData(config = if (isAutoRotation) 0 else 1)).let { message ->
            BaseCommand<Boolean>(deviceManager, firstQueue, 1, message.first, message.second).apply {
                commandTag = WriteCommand.ConfigMapRotation
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_CONFIG_CMD.number.toByte()
                }
                // Returns a Boolean from the device manager's status check on the second reply
                // array rather than a raw status byte.
                translation = { _: ByteArray?, receive: ByteArray? -> deviceManager.isCommandStatusSuccess(receive) }
            }
        }

    /**
     * 获取导航地图列表信息
     *
     *  @return [Common.file_list_get_message]
     *
     */
    fun readNavigationMapListInfo(): BaseCommand<Common.file_list_get_message?> =
        fourthQueue.let {
            // 主路由为: enum_SERVICE_TYPE_INDEX_MAP_NEW
            val map_newMessage = MapNew.map_new_msg.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW)
                .setMapOpType(MapNew.map_op_type.MAP_OP_LIST_NUM_GET)
                .build()
                .toByteArray()

            // The header records the MAP_NEW service, the operation byte and the protobuf payload,
            // presumably so confirmCommandByteArray can derive header fields from them.
            val head20BytesInfo =
                Head20BytesInfo().apply {
                    setMainServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW)
                    modifyMainOperationByte(MapNew.map_op_type.MAP_OP_LIST_NUM_GET.number.toByte())
                    setPbDataBytes(map_newMessage)
                }
            // The header bytes are built after the payload is set, so the payload must be complete
            // before this call.
            val command = head20BytesInfo.confirmCommandByteArray()
            // The frame is the header followed directly by the protobuf bytes.
            val message = StringUtils.byteMerger(command, map_newMessage)
            // The second payload array is empty for these commands; all content travels in the
            // first.
            return@let BaseCommand<Common.file_list_get_message?>(deviceManager, it, 4, message, ByteArray(0)).apply {
                commandTag = WriteCommand.ReadNavigationMapListInfo
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number.toByte() &&
                        transmitCompleteCommand.mainOperation == MapNew.map_op_type.MAP_OP_LIST_NUM_GET.number.toByte()
                }
                // The result is the mapListGetMsg field of the parsed reply, which carries fileNum
                // and fileListSupportNumMax.
                translation = { receive: ByteArray?, _: ByteArray? ->
                    try {
                        MapNew.map_new_msg.parseFrom(receive).mapListGetMsg
                    } catch (e: InvalidProtocolBufferException) {
                        // A malformed reply yields null instead of an exception, and
                        // readAllNavigationMapList turns that null into a thrown Exception.
                        null
                    }
                }
            }
        }

    /**
     * 读取 导航地图列表
     *
     *
     *  @param range [Common.file_list_get_message] ---> fileIndexStart,  fileIndexEnd
     *
     *  @return [MapNew.map_list_message]
     *
     */
    fun readNavigationMapList(range: Common.file_list_get_message): BaseCommand<List<MapNew.map_list_message>?> =
        fourthQueue.let {
            // 主路由为: enum_SERVICE_TYPE_INDEX_MAP_NEW
            val map_newMessage = MapNew.map_new_msg.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW)
                .setMapOpType(MapNew.map_op_type.MAP_OP_LIST_GET)
                .setMapListGetMsg(
                    range
                )
                .build()
                .toByteArray()

            // Same header construction as the count query, but with the LIST_GET operation byte;
            // the requested index range travels inside the protobuf payload.
            val head20BytesInfo =
                Head20BytesInfo().apply {
                    setMainServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW)
                    modifyMainOperationByte(MapNew.map_op_type.MAP_OP_LIST_GET.number.toByte())
                    setPbDataBytes(map_newMessage)
                }
            val command = head20BytesInfo.confirmCommandByteArray()
            val message = StringUtils.byteMerger(command, map_newMessage)
            // The range is applied only through the payload; the queue and framing are the same as
            // readNavigationMapListInfo.
            return@let BaseCommand<List<MapNew.map_list_message>?>(deviceManager, it, 4, message, ByteArray(0)).apply {
                commandTag = WriteCommand.ReadNavigationMapList
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number.toByte() &&
                        transmitCompleteCommand.mainOperation == MapNew.map_op_type.MAP_OP_LIST_GET.number.toByte()
                }
                // Returns the repeated mapListMsg entries from the reply, or null when parsing
                // fails.
                translation = { receive: ByteArray?, _: ByteArray? ->
                    try {
                        MapNew.map_new_msg.parseFrom(receive).mapListMsgList
                    } catch (e: InvalidProtocolBufferException) {
                        null
                    }
                }
            }
        }

    /**
     * 读取本地所有地图
     *
     * 注意：在所有读取地图列表的命令执行前都先调用 readNavigationMapListInfo() 来获取地图的数量，防止地图数量超过指定帧数无法读完
     */
    fun readAllNavigationMapList(): Flow<List<MapNew.map_list_message>?> = flow {
        // await suspends until the count command completes; a null result ends the flow with an
        // exception before any emit.
        val map_list_infoResponseData = readNavigationMapListInfo().await() ?: throw Exception("")
        val fileNum = map_list_infoResponseData.fileNum
        val fileListSupportNumMax = map_list_infoResponseData.fileListSupportNumMax
        // When every map fits in one request, a single read covers indices 0 to max−1 even if
        // fileNum is smaller, and the flow emits once.
        if (fileNum <= fileListSupportNumMax) {
            // 一次获取 0~(支持一次获取最大 - 1)
            val map_list_messageList = readNavigationMapList(
                Common.file_list_get_message.newBuilder().setFileIndexStart(0).setFileIndexEnd(fileListSupportNumMax - 1).build()
            ).await() ?: throw Exception("一次获取 获取地图列表为null")
            emit(map_list_messageList)
        } else {
            // 多次获取 地图列表
            val mapLists: MutableList<MapNew.map_list_message> = ArrayList()
            deviceManager.log("多次获取", "listSize = ${mapLists.size} , fileNum = $fileNum   ")

            var startIndex = 0
            var endIndex = fileListSupportNumMax - 1
            // The loop runs until the collected count reaches fileNum. For example, with fileNum
            // 25 and a maximum of 10 per request, it reads 0–9, then 10–19, then 20–24, and stops
            // at 25 entries.
            while (mapLists.size < fileNum) {
                deviceManager.log("多次获取", "startIndex = $startIndex , endIndex = $endIndex")
                // If the device returns fewer entries than requested, endIndex is eventually
                // clamped to fileNum−1 while startIndex moves past it. The loop then exits here
                // and emits what it has collected.
                if (startIndex > endIndex) {
                    deviceManager.log(
                        "error ",
                        "-----------------出现这种情况 请核对地图数量 （码表需要修复这个问题 比实际少） ------------------- "
                    )
                    break
                }
                // 分次获取 startIndex~endIndex
                val mapListResponseData = readNavigationMapList(
                    Common.file_list_get_message.newBuilder().setFileIndexStart(startIndex).setFileIndexEnd(endIndex).build()
                ).await()
                deviceManager.log(
                    "读取mapList  ",
                    " mapListSize = ${mapListResponseData?.size}, list.size = ${mapLists.size}, fileNum = $fileNum"
                )
                // A null batch, such as from a parse failure, aborts the flow with an exception,
                // and the partial list is discarded.
                mapListResponseData?.let { mapLists.addAll(it) } ?: throw Exception("分次获取 获取地图列表为null")
                startIndex = endIndex + 1
                // The end is clamped once the next full batch would exceed fileNum. With 20
                // collected, max 10 and fileNum 25, 30 > 25, so endIndex becomes 24.
                endIndex = if (mapLists.size + fileListSupportNumMax > fileNum) {
                    fileNum - 1
                } else {
                    endIndex + fileListSupportNumMax
                }
            }

            emit(mapLists)
        }
    }

    /**
     * 导航地图传输
     *
     * @param mapFile 地图文件
     */
    fun sendNavigationMapFile(mapFile: File, fileName: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean> =
        fourthQueue.let {
            // 头
            val head20BytesInfo =
                Head20BytesInfo().apply {
                    // File transfers use the FILE_OPERATION service with the ADD operation instead
                    // of the MAP_NEW service.
                    setMainServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
                    modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
                    // 发送文件标记,后续 需要param 重新拼串的标记
                    setSendFileTag(0xAA.toByte())
                }
            // No protobuf payload is set on the header here; the payload is appended separately
            // below.
            val command = head20BytesInfo.confirmCommandByteArray()
            // The whole file is read into memory in one step and sent as a single buffer.
            val map_newBytes = mapFile.readBytes()

            // message1
            val messageBytes = GeneralFileOperation.general_file_operation.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
                .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
                .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_MAP)
                .setFileId(0)
                .setFileExtension(mapFile.extension)
                .setFileName(fileName)
                .setFileSize(map_newBytes.size)
                .build()
                .toByteArray()

            // len
            val lenBytes = ByteArray(4).writeInt32BE(messageBytes.size)

            // 仅对头部计算 CRC
            val message = StringUtils.byteMerger(BaseFactory.updateCRC(command), lenBytes, messageBytes, map_newBytes)
            // The frame is: CRC-updated header, 4-byte big-endian length of the metadata message,
            // metadata protobuf, then the raw file bytes.
            BaseCommand<Boolean>(deviceManager, it, 4, message, ByteArray(0)).apply {
                // Retries are set to 0 for this transfer.
                retryTime = 0
                commandTag = WriteCommand.SendNavigationMapFile
                // This counter belongs to this one command instance and is captured by the
                // listener, so progress restarts from zero for each new command.
                var currentSendDataSize = 0
                // Progress is measured against the whole frame, header included. For example, 500
                // bytes sent of a 2,000-byte message reports 25.
                onSendDataListener = {
                    currentSendDataSize += it?.size ?: 0
                    val progress = (currentSendDataSize * 100.0 / message.size).toInt()
                    onProgress?.invoke(progress)
                }
                // Finishes on a FILE_OPERATION reply with the ADD operation byte.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
                }
                // Success is judged by the device manager's status check on the second reply
                // array.
                translation = { _: ByteArray?, receive: ByteArray? -> deviceManager.isCommandStatusSuccess(receive) }
            }
        }

    /**
     * 导航地图传输
     *
     * @param mapFileBytes 地图文件内容
     */
    fun sendNavigationMapFile(mapFileBytes: ByteArray, fileName: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean> =
        fourthQueue.let {
            // 头
            val head20BytesInfo =
                Head20BytesInfo().apply {
                    // Same framing as the File overload, except that the extension is fixed to
                    // "map" rather than taken from a file name.
                    setMainServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
                    modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
                    // 发送文件标记,后续 需要param 重新拼串的标记
                    setSendFileTag(0xAA.toByte())
                }
            // The header carries the 0xAA send-file tag set just above.
            val command = head20BytesInfo.confirmCommandByteArray()

            // message1
            val messageBytes = GeneralFileOperation.general_file_operation.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
                .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
                .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_MAP)
                .setFileId(0)
                .setFileExtension("map")
                .setFileName(fileName)
                .setFileSize(mapFileBytes.size)
                .build()
                .toByteArray()

            // len
            val lenBytes = ByteArray(4).writeInt32BE(messageBytes.size)

            // 仅对头部计算 CRC
            val message = StringUtils.byteMerger(BaseFactory.updateCRC(command), lenBytes, messageBytes, mapFileBytes)
            // The frame layout matches the File overload: header with CRC, length, metadata, then
            // the content bytes.
            BaseCommand<Boolean>(deviceManager, it, 4, message, ByteArray(0)).apply {
                // Retries are set to 0 for this transfer.
                retryTime = 0
                commandTag = WriteCommand.SendNavigationMapFile
                // The counter is per command, so each new transfer reports progress from 0.
                var currentSendDataSize = 0
                // The integer division truncates the percentage, so reaching 100 requires every
                // byte of the message to be reported sent.
                onSendDataListener = {
                    currentSendDataSize += it?.size ?: 0
                    val progress = (currentSendDataSize * 100.0 / message.size).toInt()
                    onProgress?.invoke(progress)
                }
                // Completes on the FILE_OPERATION service with the ADD operation, the same as the
                // File overload.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
                }
                // A Boolean result from the status check on the second reply array.
                translation = { _: ByteArray?, receive: ByteArray? -> deviceManager.isCommandStatusSuccess(receive) }
            }
        }

    /**
     * 删除导航地图
     *
     * @param mapList [List<MapNew.map_list_message>]
     */
    fun deleteNavigationMap(mapList: List<MapNew.map_list_message>): BaseCommand<Boolean> =
        fourthQueue.let {
            // Every entry in mapList is placed in one DELETE request; an empty list still sends a
            // request with no entries.
            val map_newMessage = MapNew.map_new_msg.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW)
                .setMapOpType(MapNew.map_op_type.MAP_OP_DELETE)
                .addAllMapListMsg(mapList)
                .build()
                .toByteArray()

            val head20BytesInfo =
                Head20BytesInfo().apply {
                    // The header uses the MAP_NEW service with the DELETE operation byte and the
                    // payload set below.
                    setMainServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW)
                    modifyMainOperationByte(MapNew.map_op_type.MAP_OP_DELETE.number.toByte())
                    setPbDataBytes(map_newMessage)
                }
            val command = head20BytesInfo.confirmCommandByteArray()
            // Header followed by the protobuf payload, with the same framing as the navigation
            // list reads.
            val message = StringUtils.byteMerger(command, map_newMessage)
            return@let BaseCommand<Boolean>(deviceManager, it, 4, message, ByteArray(0)).apply {
                commandTag = WriteCommand.DeleteNavigationMap
                // Finishes on a MAP_NEW reply carrying the DELETE operation byte.
                receiveFinish = { receive, _ ->
                    val transmitCompleteCommand = TransmitCompleteCommand(receive!!)
                    transmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number.toByte() &&
                        transmitCompleteCommand.mainOperation == MapNew.map_op_type.MAP_OP_DELETE.number.toByte()
                }
                // Returns true or false from the device manager's status check on the second reply
                // array.
                translation = { _: ByteArray?, receive: ByteArray? -> deviceManager.isCommandStatusSuccess(receive) }
            }
        }

    companion object {
        /**
         * Each call returns a new delegate bound to the given device manager; nothing is cached
         * here.
         */
        fun create(deviceManager: IGPDeviceManager): MapDelegate {
            return MapDelegate(deviceManager)
        }
    }
}
