/*
 * Builds the BLE commands that back up and restore the device's cloud-switch data: getBackupFile
 * fetches a backup file, sendBackupFileToDevice uploads one, and useBackupFile sends a SET request
 * to apply it. Each method returns an unsent BaseCommand that is bound to the manager's
 * fourthQueue and wired with callbacks for progress, completion detection and result translation.
 * getCommand is the shared builder for requests that carry a cloud_switch_dev_message. The upload
 * builds its own frame around a file-operation protobuf. Every receiveFinish accepts a reply only
 * when its service and operation bytes match the request.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.CloudSwitchDev
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Instances are created only through create.
 */
class DeviceCloudSync private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * The queue is read from the manager once, at construction, and every command built here is
     * given this same queue.
     */
    private val fourthQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.fourthQueue

    /**
     * 获取码表内部文件
     * 备份码表
     */
    fun getBackupFile(onProgressListener: (Int)->Unit = {}): BaseCommand<Pair<FileDownload.file_download,ByteArray>> {
        val commandOperateType: Common.SERVICE_OPERATE_TYPE = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
        val commandTag: WriteCommand = WriteCommand.GetBackupFile
        val cloudSwitchDevDataMsg: CloudSwitchDev.cloud_switch_dev_message.Builder = CloudSwitchDev.cloud_switch_dev_message.newBuilder()
        val command = getCommand<Pair<FileDownload.file_download,ByteArray>>(commandOperateType, commandTag, cloudSwitchDevDataMsg,true)
        // These counters are captured by the listener closure, so each command returned by this
        // method keeps its own progress state.
        var currentReceiveDataSize: Int = 0
        var currentProgress = -1
        // Percent is computed with integer division, for example 500 bytes of a 2000-byte download
        // gives 25. The listener fires only when that value changes. If the size is null or zero,
        // progress stays 0; because the counter starts at -1, that 0 is still reported once.
        command.onStoreDataListener = {
            currentReceiveDataSize += it?.size ?: 0
            val calculateProgress = command.downloadFileSize?.let { downloadFileSize->
                if (downloadFileSize==0) 0 else currentReceiveDataSize * 100 / downloadFileSize
            } ?: 0

            if (calculateProgress!=currentProgress) {
                currentProgress = calculateProgress
                onProgressListener.invoke(calculateProgress)
            }
        }
        // Splits the received bytes into file info and file content. Any exception, including one
        // from null input, turns into a null result.
        command.translation = { byteArrayInfo: ByteArray?, originResult: ByteArray? ->
            runCatching { command.getFileInfoAndFilePair(byteArrayInfo!!)}.getOrNull()
        }
        return command
    }

    /**
     * 发送备份文件到码表
     * 恢复码表
     */
    fun sendBackupFileToDevice(fileByteArray: ByteArray, fileName:String, fileExtension: String, onProgress: ((Int)->Unit)? = null): BaseCommand<Boolean> {
        val commandServiceType: Common.service_type_index = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val commandOperateType: Common.SERVICE_OPERATE_TYPE = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        // File metadata goes into this protobuf: a fixed id of 0, the caller's name and extension,
        // and the size taken from the array.
        val generalFileOperationProtoBytes = GeneralFileOperation.general_file_operation.newBuilder()
                .setServiceType(commandServiceType)
                .setOperateType(commandOperateType)
                .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_CLOUD_SWITCH_DEV)
                .setFileId(0)
                .setFileExtension(fileExtension)
                .setFileName(fileName)
                .setFileSize(fileByteArray.size).build().toByteArray()

        // pb-data长度，4字节大端
        val fileBytes = ByteArray(4).writeInt32BE(generalFileOperationProtoBytes.size)
        // The upload sets sendFileTag to 0xAA, whereas getCommand sets 0x55 only for file fetches.
        val head20Bytes = Head20BytesInfo().apply {
            this.mainServiceType = commandServiceType
            this.modifyMainOperationByte(commandOperateType.number.toByte())
            this.sendFileTag = 0xAA.toByte()
        }.confirmCommandByteArray()
        // 发送数据格式：20Bytes头数据+4字节pb-data长度数据+pb-data数据+file-byte数据
        val wholeSendDataArray = StringUtils.byteMerger(BaseFactory.updateCRC(head20Bytes), fileBytes, generalFileOperationProtoBytes, fileByteArray)

        // For a 100-byte file and a 30-byte protobuf, the frame is 20 + 4 + 30 + 100 = 154 bytes.
        val command = BaseCommand<Boolean>(this.deviceManager, this.fourthQueue, 4, wholeSendDataArray, ByteArray(0)).apply {
            commandTag = WriteCommand.SendBackupFileToDevice
            var currentSendDataSize: Int = 0

            // Progress is measured against the whole frame, header included. Sending 77 of 154
            // bytes reports 50, and the value may repeat across chunks.
            onSendDataListener = {
                currentSendDataSize += it?.size ?: 0
                onProgress?.invoke((currentSendDataSize * 100.0 / wholeSendDataArray.size).toInt())
            }

            // A reply counts as the finish only if it parses as a TransmitCompleteCommand whose
            // service is file operation and whose operation is ADD. Parse failures and null input
            // give false.
            receiveFinish = { byteArray: ByteArray?, receiveValue: ByteArray? ->
                runCatching {
                    TransmitCompleteCommand(byteArray!!)
                }.map { transmitCompleteCommand ->
                    (transmitCompleteCommand.mainService == commandServiceType.number.toByte() && transmitCompleteCommand.mainOperation == commandOperateType.number.toByte())
                }.getOrDefault(false)
            }

            // A null status from the manager is treated as failure.
            translation = {  byteArray: ByteArray?, result: ByteArray? ->
                this@DeviceCloudSync.deviceManager.isCommandStatusSuccess(result) ?: false
            }
        }
        return command
    }

    /**
     * 生效备份文件
     * 恢复码表
     */
    fun useBackupFile(): BaseCommand<Boolean> {
        val commandOperateType: Common.SERVICE_OPERATE_TYPE = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET
        val commandTag: WriteCommand = WriteCommand.UseBackupFile
        val cloudSwitchDevDataMsg: CloudSwitchDev.cloud_switch_dev_message.Builder = CloudSwitchDev.cloud_switch_dev_message.newBuilder()
        // The SET request carries no file tag, and its message holds only the service and
        // operation fields set in getCommand.
        val command = getCommand<Boolean>(commandOperateType, commandTag, cloudSwitchDevDataMsg, false)
        command.translation = {  byteArray: ByteArray?, result: ByteArray? ->
            this@DeviceCloudSync.deviceManager.isCommandStatusSuccess(result) ?: false
        }
        return command
    }

    /**
     * Writes the service and operation into the caller's builder, so that builder is mutated.
     * Header and protobuf are then merged into one frame.
     */
    private fun <T> getCommand( commandOperateType: Common.SERVICE_OPERATE_TYPE,
                                commandTag: WriteCommand,
                                cloudSwitchDevDataMsg: CloudSwitchDev.cloud_switch_dev_message.Builder,
                                isGetFile: Boolean = false): BaseCommand<T> {
        val commandServiceType: Common.service_type_index = Common.service_type_index.enum_SERVICE_TYPE_INDEX_CLOUD_SWITCH_DEV
        val byteArray = cloudSwitchDevDataMsg.setServiceType(commandServiceType)
                .setOperateType(commandOperateType)
                .build().toByteArray()

        val head20Bytes = Head20BytesInfo().apply {
            this.mainServiceType = commandServiceType
            this.modifyMainOperationByte(commandOperateType.number.toByte())
            // The same protobuf bytes are given to the header here and appended after it when the
            // frame is merged.
            this.pbDataBytes = byteArray
            if (isGetFile) {
                this.sendFileTag = 0x55.toByte()
            }
        }.confirmCommandByteArray()
        val sendDataArray = StringUtils.byteMerger(head20Bytes, byteArray)
        val command = BaseCommand<T>(this.deviceManager, this.fourthQueue, 4, sendDataArray, ByteArray(0)).apply {
            this.commandTag = commandTag
            // Matches the reply against the CLOUD_SWITCH_DEV service and the requested operation.
            // An unparseable or null reply yields false.
            this.receiveFinish = { receiveBytes: ByteArray?, receiveValue: ByteArray? ->
                val transmitCompleteCommand = runCatching { TransmitCompleteCommand(receiveBytes!!) }.getOrNull()
                transmitCompleteCommand?.let { transmitComplete ->
                    transmitComplete.mainService == commandServiceType.number.toByte() && transmitComplete.mainOperation == commandOperateType.number.toByte()
                } ?: false
            }
        }
        return command
    }

    companion object {
        /**
         * Each call builds a new instance around the given manager.
         */
        fun create(deviceManager: IGPDeviceManager) = DeviceCloudSync(deviceManager)
    }
}
