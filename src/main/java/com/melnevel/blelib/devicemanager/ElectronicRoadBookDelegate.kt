/*
 * Builds BLE command objects for the device's route book service: reading the list, reading the
 * count, sending a route book file, selecting one for use and deleting one. Most methods serialize
 * a route_book_data_msg protobuf and set the same service, operation and sub-operation values in a
 * Head20BytesInfo header, then append the protobuf bytes after the header bytes. Each result is a
 * BaseCommand on the device manager's fourthQueue, with a receive-finish predicate that matches
 * reply header bytes and a translation that turns the reply body or status into the result. The
 * file send instead uses the file-operation service, patches one header byte, recomputes the CRC,
 * and appends a length-prefixed file-info message followed by the raw file bytes.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.RouteBook
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.MD5Utils
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE
import java.io.File

/**
 * 电子路书操作代理类
 *
 * 封装电子路书相关的所有BLE命令，包括：
 * - 路书列表读取
 * - 电子路书文件发送
 * - 电子路书删除
 * - 电子路书使用
 * - 电子路书数量读取
 */
class ElectronicRoadBookDelegate private constructor(
    private val deviceManager: IGPDeviceManager
) {
    /**
     * The constructor is private, so create is the only way to get an instance, and it wraps the
     * given manager without other setup.
     */
    companion object {
        /**
         * 创建ElectronicRoadBookDelegate实例
         * @param deviceManager 设备管理器实例
         * @return ElectronicRoadBookDelegate新实例
         */
        fun create(deviceManager: IGPDeviceManager): ElectronicRoadBookDelegate {
            return ElectronicRoadBookDelegate(deviceManager)
        }
    }

    /**
     * Read once at construction, so every command built by this instance shares this one queue
     * even if the manager's property changes later.
     */
    private val fourthQueue = deviceManager.fourthQueue

    /**
     * 读取路书列表
     *
     * 从设备获取已存储的路书列表
     *
     * @return BaseCommand，返回路书信息列表
     */
    fun readElectronicRoadBookList(): BaseCommand<List<RouteBook.route_book_infor_message>?> {
        // The request repeats the header's service, GET operation and LIST_GET sub-operation and
        // carries no route book entries.
        val head20BytesInfoMsg = RouteBook.route_book_data_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET)
            .setSubOperateType(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET)
            .build()
            .toByteArray()
        // The payload is given to the header before confirmCommandByteArray is read at the merge
        // below, so the header bytes are produced after all four setters have run.
        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET.number.toByte())
            modifySecondServiceByte(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET.number.toByte())
            setPbDataBytes(head20BytesInfoMsg)
        }

        // The wire request is the header bytes followed directly by the raw protobuf bytes.
        val requestData = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), head20BytesInfoMsg)
        // Every command in this class passes the same 4 and empty array, so only the request bytes
        // and the callbacks differ between them.
        return BaseCommand<List<RouteBook.route_book_infor_message>?>(deviceManager, fourthQueue, 4, requestData, byteArrayOf()).apply {
            commandTag = WriteCommand.ReadElectronicRoadBookList
            // A reply finishes this command only when its service, operation and sub-operation
            // bytes all match the LIST_GET request. The !! throws if sendData is null.
            setReceiveFinish { sendData, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(sendData!!)
                transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte() &&
                transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET.number.toByte() &&
                transmitCompleteCommand.secondOperation == RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET.number.toByte()
            }
            // The status argument is ignored, and the body is parsed as route_book_data_msg. A
            // malformed body gives null instead of an exception.
            setTranslation { data, _ ->
                try {
                    val dataMsg = RouteBook.route_book_data_msg.parseFrom(data)
                    // A repeated protobuf field never reads as null, so a device that reports no
                    // route books yields an empty list, not null.
                    dataMsg.routeBookInforMsgList
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * 读取电子路书数量
     *
     * 获取设备上电子路书的数量
     *
     * @return BaseCommand，返回电子路书数量信息
     */
    fun readElectronicRoadBookNum(): BaseCommand<Common.file_list_get_message?> {
        // The request matches the list request except for the LIST_NUM_GET sub-operation.
        val head20BytesInfoMsg = RouteBook.route_book_data_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET)
            .setSubOperateType(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET)
            .build()
            .toByteArray()

        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET.number.toByte())
            modifySecondServiceByte(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET.number.toByte())
            setPbDataBytes(head20BytesInfoMsg)
        }

        val command = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), head20BytesInfoMsg)
        return BaseCommand<Common.file_list_get_message?>(
            deviceManager, 
            fourthQueue, 
            4, 
            command, 
            byteArrayOf()
        ).apply {
            commandTag = WriteCommand.ReadElectronicRoadBookNum
            setReceiveFinish { sendData, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(sendData!!)
                // All three header bytes must match, so a reply to the list request cannot
                // complete this count request.
                transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte() &&
                transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET.number.toByte() &&
                transmitCompleteCommand.secondOperation == RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET.number.toByte()
            }
            setTranslation { data, _ ->
                try {
                    val dataMsg = RouteBook.route_book_data_msg.parseFrom(data)
                    // If the reply lacks this field, protobuf returns its default instance, so
                    // null comes only from a parse failure.
                    dataMsg.routeBookListGetMsg
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * 发送电子路书文件到设备
     *
     * 流程:
     * 1. 构建电子路书操作信息的protobuf消息
     * 2. 将文件内容转换为字节数组
     * 3. 计算文件MD5校验值
     * 4. 发送电子路书数据
     * 5. 接收电子路书确认
     *
     * @param fileId 电子路书ID
     * @param file 要发送的电子路书文件
     * @param fileName 电子路书名称
     * @param onProgress 发送进度回调（百分比）
     * @return BaseCommand，返回发送结果状态
     */
    fun sendElectronicRoadBookFile(
        fileId: Int,
        file: File,
        fileName: String,
        onProgress: ((Int) -> Unit)? = null
    ): BaseCommand<Boolean?> {
        // The header carries only the file-operation service and ADD operation. No second service
        // byte or payload is set on it, unlike the other methods.
        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
        }
        val head20ByteArray = head20BytesInfo.confirmCommandByteArray()

        // The whole file is held in memory, and its array length is what the info message reports
        // as the file size.
        val fileBytes = file.readBytes()
        val transmitCompleteCommand = TransmitCompleteCommand(head20ByteArray).byteArray
        // The header byte at index 3 is overwritten after the header is built. The CRC is
        // recomputed from this changed array at the merge below.
        transmitCompleteCommand[3] = 0xAA.toByte()

        // The info message names the file id, extension, name, size and MD5. Kotlin's
        // File.extension is the text after the last dot, or empty when there is none.
        val bytes = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_ROUTE_BOOK)
            .setFileId(fileId)
            .setFileExtension(file.extension)
            .setFileName(fileName)
            .setFileSize(fileBytes.size)
            .setFileMd5(MD5Utils.getFileMD5(file))
            .build()
            .toByteArray()
        // The info message length is written as 4 big-endian bytes, so a 37-byte message becomes
        // 00 00 00 25.
        val fileInforMsgLengthByte = ByteArray(4).writeInt32BE(bytes.size)
        // The layout is CRC-updated header, 4-byte length, info message, then the file bytes. With
        // a 37-byte message and a 1000-byte file, the request is the header size plus 1041 bytes.
        val requestData = StringUtils.byteMerger(BaseFactory.updateCRC(transmitCompleteCommand), fileInforMsgLengthByte, bytes, fileBytes)

        return BaseCommand<Boolean?>(
                deviceManager,
                fourthQueue,
                4,
                requestData,
                byteArrayOf()
        ).apply {
            // This is the only command here that sets retryTime, and it sets it to 0.
            retryTime = 0
            commandTag = WriteCommand.SendElectronicRoadBookFile
            // Only the service and operation bytes are checked, since this header never had a
            // second service byte set.
            setReceiveFinish { sendData, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(sendData!!)
                transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
            }
            // The result comes from the reply status alone. Any exception, not only a parse error,
            // is turned into null.
            setTranslation { _, status ->
                try {
                    deviceManager.isCommandStatusSuccess(status)
                } catch (e: Exception) {
                    null
                }
            }

            // This counter belongs to this one command and is captured by the listener, so it
            // grows with each chunk actually sent.
            var currentSendDataSize: Int = 0
            setOnSendDataListener {
                currentSendDataSize += (it?.size ?: 0)
                // The multiplication by 100.0 is done in Double, so large files cannot overflow
                // Int here. For example, a 2000-byte request sent in 500-byte chunks reports 25,
                // 50, 75 and 100, and a null chunk adds nothing.
                val progress = (currentSendDataSize * 100.0 / requestData.size).toInt()
                onProgress?.invoke(progress)
            }
        }
    }

    /**
     * 使用电子路书
     *
     * 切换到将要使用的电子路书
     *
     * @param fileId 电子路书ID
     * @param fileName 电子路书名称
     * @return BaseCommand，返回使用结果状态
     */
    fun useElectronicRoadBook(fileId: Int, fileName: String): BaseCommand<Boolean?> {
        // The SET/USE request names the target with a single entry holding both id and name.
        val head20BytesInfoMsg = RouteBook.route_book_data_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET)
            .setSubOperateType(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE)
            .addRouteBookInforMsg(RouteBook.route_book_infor_message.newBuilder().setId(fileId).setName(fileName).build())
            .build()
            .toByteArray()

        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET.number.toByte())
            modifySecondServiceByte(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE.number.toByte())
            setPbDataBytes(head20BytesInfoMsg)
        }

        val requestData = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), head20BytesInfoMsg)
        return BaseCommand<Boolean?>(deviceManager, fourthQueue, 4, requestData, byteArrayOf()).apply {
            commandTag = WriteCommand.UseElectronicRoadBook
            // All three header bytes must match the SET/USE request for a reply to complete this
            // command.
            setReceiveFinish { sendData, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(sendData!!)
                transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte() &&
                transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET.number.toByte() &&
                transmitCompleteCommand.secondOperation == RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE.number.toByte()
            }
            // Success is read from the status byte. Only InvalidProtocolBufferException becomes
            // null here, so other exceptions from the status check still propagate.
            setTranslation { _, status ->
                try {
                    deviceManager.isCommandStatusSuccess(status)
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * 删除电子路书
     *
     * 删除指定的电子路书
     *
     * @param fileId 电子路书ID
     * @param fileName 电子路书名称
     * @return BaseCommand，返回删除结果状态
     */
    fun deleteElectronicRoadBook(fileId: Int, fileName: String): BaseCommand<Boolean?> {
        // Delete sends the DEL operation with the NONE sub-operation and one entry naming the id
        // and name to remove.
        val head20BytesInfoMsg = RouteBook.route_book_data_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL)
            .setSubOperateType(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE)
            .addRouteBookInforMsg(RouteBook.route_book_infor_message.newBuilder().setId(fileId).setName(fileName).build())
            .build()
            .toByteArray()

        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK)
            modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL.number.toByte())
            modifySecondServiceByte(RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE.number.toByte())
            setPbDataBytes(head20BytesInfoMsg)
        }

        val requestData = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), head20BytesInfoMsg)
        return BaseCommand<Boolean?>(deviceManager, fourthQueue, 4, requestData, byteArrayOf()).apply {
            commandTag = WriteCommand.UseElectronicRoadBook
            // Only the service and DEL operation bytes are compared, so the reply's sub-operation
            // byte is not checked.
            setReceiveFinish { sendData, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(sendData!!)
                transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number.toByte() &&
                transmitCompleteCommand.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL.number.toByte()
            }
            // As with use, the result comes from the status byte, and only a protobuf parse
            // exception is mapped to null.
            setTranslation { _, status ->
                try {
                    deviceManager.isCommandStatusSuccess(status)
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }
}
