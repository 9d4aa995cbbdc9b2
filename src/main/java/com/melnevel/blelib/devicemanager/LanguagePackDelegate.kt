/*
 * Builds protobuf language-pack and config messages for a BLE device through IGPDeviceManager, and
 * wraps some of them in queued write commands. addLanguagePack splits the pack into chunks,
 * enqueues every chunk but the last at once and returns the last one; each chunk's receive
 * callback reports progress and moves the queue on to the next chunk. readLanguagePackList and
 * sendLanguagePackFileSingleChannel return a built command without enqueuing it here. Where a
 * queue is chosen by device generation, generation 3 or above uses fourthQueue with channel 4, and
 * anything lower or unknown uses firstQueue with channel 1.
 */
package com.melnevel.blelib.devicemanager

import android.bluetooth.BluetoothDevice
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.FileCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Config.CONFIG_OPERATE_TYPE
import com.melnevel.blelib.bean.Config.CONFIG_SERVICE_TYPE
import com.melnevel.blelib.bean.Config.LANGUAGE_TYPE
import com.melnevel.blelib.bean.Config.config_msg
import com.melnevel.blelib.bean.Config.language_msg
import com.melnevel.blelib.bean.GeneralFileOperation.file_operation_type
import com.melnevel.blelib.bean.GeneralFileOperation.general_file_operation
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.LanguagePack.LANGUAGE_PACK_SUB_OPERATE_TYPE
import com.melnevel.blelib.bean.LanguagePack.language_pack_info_msg
import com.melnevel.blelib.bean.LanguagePack.language_pack_msg
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ComputerConfigureServiceFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.LanguagePackServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE
import java.io.File
import java.util.ArrayList

/**
 * 语言包指令Delegate类
 */
class LanguagePackDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * These three values are read from deviceManager once, when the delegate is built, so a later
     * change to the manager's iGPDeviceType is not seen here; iGPDeviceType can be null and is
     * null-checked at each use.
     */
    private val firstQueue = deviceManager.firstQueue
    private val fourthQueue = deviceManager.fourthQueue
    private val iGPDeviceType = deviceManager.iGPDeviceType

    companion object {
        /**
         * The only way to get an instance, since the constructor is private.
         */
        fun create(deviceManager: IGPDeviceManager): LanguagePackDelegate {
            return LanguagePackDelegate(deviceManager)
        }
    }

    /** 写入语言包
     * @param type 语言包类型
     * @param content 语言包数据
     * @param md5Code 语言包MD5校验值, 不需要校验数据可忽略此字段
     * @return 最后一包的指令, 之前的分包已直接入队
     */
    fun addLanguagePack(
        type: LANGUAGE_TYPE,
        content: ByteArray,
        md5Code: String? = null,
        onLanguagePackProgress: ((bluetoothDevice:BluetoothDevice, count: Int, success: Boolean) -> Unit)? = null
    ):FileCommand<Boolean>? {
        val languageFileData = content.toList()
        // Chunk size is the device type's sendFileMtuSize, or 4096 when the type is null; for
        // example 10000 bytes at 4096 gives three chunks of 4096, 4096 and 1808 bytes, while empty
        // content gives no chunks at all.
        val mtuFileData = languageFileData.chunked(iGPDeviceType?.sendFileMtuSize ?: 4096)

        mtuFileData.forEachIndexed { index, byteList ->

            val languagePackInfoMessage = if (md5Code == null) {
                LanguagePack.language_pack_info_msg.newBuilder().apply {
                    this.languageType = type
                }.build()
            } else {
                LanguagePack.language_pack_info_msg.newBuilder().apply {
                    this.languageType = type
                    this.packSize = content.size
                    this.md5Code = ByteString.copyFrom(StringUtils.byteFormHex(md5Code))
                }.build()
            }

            val command = LanguagePack.language_pack_msg.newBuilder().apply {
                serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
                operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
                languageSubOperate = LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_ADD_PACK
                addLanguagePackInfoMessage(languagePackInfoMessage)
                this.content = ByteString.copyFrom(byteList.toByteArray())
            }.build()

            val languagePackServiceFactory = LanguagePackServiceFactory()
            // getMessage returns a pair: first is passed to FileCommand as its data, and second is
            // wrapped below to carry the end marker.
            val commandData = languagePackServiceFactory.getMessage(command)

            // A single-chunk pack is both first and last, so it is sent with endType 3 straight
            // away.
            val isLastSize = index == (mtuFileData.size - 1)

            val currentWriteCommand = TransmitCompleteCommand(commandData.second).apply {
                endType = if (isLastSize) {
                    3.toByte()
                } else {
                    2.toByte()
                }
            }

            // byteArray is read only after endType is set, so the CRC below covers the final end
            // marker.
            val commandByteArray = currentWriteCommand.byteArray

            val fileCommand = FileCommand<Boolean>(
                deviceManager,
                if ((iGPDeviceType?.generation ?: 0) >= 3) {
                    fourthQueue
                } else {
                    firstQueue
                },
                if ((iGPDeviceType?.generation ?: 0) >= 3) {
                    4
                } else {
                    1
                },
                commandData.first,
                BaseFactory.updateCRC(commandByteArray)
            ).apply {
                this.commandTag = WriteCommand.AddLanguagePack

                // isLastPack drives both the return below and the receive callback's choice
                // between finishing and running the next command.
                this.addLanguagePackFileBean.isLastPack = isLastSize

                // The closure keeps this chunk's index and the total chunk count, so progress can
                // be worked out per chunk.
                this.receiveFinish = { receiveData, _ ->
                    checkAddLanguagePackFileIsReceiveFinish(
                        this,
                        receiveData,
                        index,
                        mtuFileData.size,
                        onLanguagePackProgress
                    )
                }

                this.translation = { _, receiveData ->
                    deviceManager.isCommandStatusSuccess(receiveData)
                }
            }

            // Chunks before the last are enqueued in order as the loop runs; the last one is
            // returned to the caller, who must enqueue it to finish the transfer.
            if (fileCommand.addLanguagePackFileBean.isLastPack) {
                return fileCommand
            } else {
                fileCommand.enqueue()
            }
        }

        // Only reached when content is empty, because the last chunk always returns inside the
        // loop.
        return null
    }

    /** 添加语言包时上报进度和确认命令是否接收成功
     * @return 最后一包是否已确认接收
     */
    private fun checkAddLanguagePackFileIsReceiveFinish(
        fileCommand: FileCommand<Boolean>,
        receiveData: ByteArray?,
        item: Int,
        fileSize: Int,
        onLanguagePackProgress: ((bluetoothDevice:BluetoothDevice, count: Int, success: Boolean) -> Unit)? = null
    ): Boolean {
        val currentReceiveDataFileCommand = TransmitCompleteCommand(receiveData!!)
        // Only replies whose main service is the language service and whose second operation is
        // ADD_PACK are handled; any other reply returns false.
        if (currentReceiveDataFileCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE.number.toByte() &&
            currentReceiveDataFileCommand.secondOperation == LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_ADD_PACK.number.toByte()
        ) {
            val confirmCommand = ConfirmCommand(receiveData)
            // A non-zero status reports no progress; the next command is run and false is
            // returned.
            if (confirmCommand.status.toInt() != 0) {
                fileCommand.runNextCommand()
            } else {
                // fileSize here is the chunk count, not a byte count. Progress is (item + 1) /
                // fileSize × 100, cut down to an integer, so with 3 chunks it reads 33, 66, then
                // 100.
                onLanguagePackProgress?.invoke(
                    deviceManager.getBluetoothDevice()!!,
                    (((item + 1) / fileSize.toDouble()) * 100).toInt(),
                    true
                )
                // The last chunk returns true and starts nothing more; earlier chunks start the
                // next queued command and return false.
                return if (fileCommand.addLanguagePackFileBean.isLastPack) {
                    true
                } else {
                    fileCommand.runNextCommand()
                    false
                }
            }
        }

        return false
    }

    /** 删除语言包
     * @param type 语言包类型
     */
    fun deleteLanguagePack(vararg type: LANGUAGE_TYPE) {
        // Builds one info message per given type; with no arguments the list is empty.
        val languagePackInfoMessageList = ArrayList<language_pack_info_msg>(type.size)
        type.forEach {
            val id = language_pack_info_msg.newBuilder().apply {
                languageType = it
            }.build()
            languagePackInfoMessageList.add(id)
        }

        // Builds a DEL request holding every info message from the list.
        val command = LanguagePack.language_pack_msg.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
            operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL
            languageSubOperate = LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_DEL_PACK
            addAllLanguagePackInfoMessage(languagePackInfoMessageList)
        }.build()

        val writeCommand = WriteCommand.DeleteLanguagePack
        val languagePackServiceFactory = LanguagePackServiceFactory()
        languagePackServiceFactory.getMessage(command)
    }

    /** 读取设备当前语言
     */
    fun readLanguagePack() {
        // Builds a GET request on the config language service; curLanguage is set to INVALID in
        // this request.
        val command = config_msg.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG
            configSeviceType = CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LANG
            configOperateType = CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET
            languageMessage = language_msg.newBuilder().apply {
                curLanguage = LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID
            }.build()
        }.build()

        val writeCommand = WriteCommand.ReadLanguagePack
        val computerConfigureServiceFactory = ComputerConfigureServiceFactory()
        computerConfigureServiceFactory.getMessage(command)
    }

    /** 读取语言包信息
     */
    fun readLanguagePackInformation() {
        // Builds a GET_MODULE_INFO request with INVALID as the language type.
        val languagePackInfoMessage = language_pack_info_msg.newBuilder().apply {
            languageType = LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID
        }.build()

        val command = LanguagePack.language_pack_msg.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
            operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
            languageSubOperate = LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO
            addLanguagePackInfoMessage(languagePackInfoMessage)
        }.build()

        val writeCommand = WriteCommand.ReadLanguageInformation
        val languagePackServiceFactory = LanguagePackServiceFactory()
        languagePackServiceFactory.getMessage(command)
    }

    /** 获取设备上全部的语言包列表
     */
    fun readLanguagePackList(): BaseCommand<language_pack_msg> {
        // Builds a GET_LIST request with INVALID as the language type.
        val languagePackInfoMessage = language_pack_info_msg.newBuilder().apply {
            languageType = LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID
        }.build()

        val command = LanguagePack.language_pack_msg.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
            operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET
            languageSubOperate = LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_GET_LIST
            addLanguagePackInfoMessage(languagePackInfoMessage)
        }.build()

        val languagePackServiceFactory = LanguagePackServiceFactory()
        val commandData = languagePackServiceFactory.getMessage(command)

        val transmitData: ByteArray
        val expectedData: ByteArray

        // Generation 2 or 3 sends the first part and expects the second as confirmation;
        // generation 4 sends second followed by first with no confirm data; any other generation,
        // null included, gets empty send and confirm data.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                transmitData = commandData.first
                expectedData = commandData.second
            }
            4 -> {
                transmitData = StringUtils.byteMerger(commandData.second, commandData.first)
                expectedData = byteArrayOf()
            }
            else -> {
                transmitData = byteArrayOf()
                expectedData = byteArrayOf()
            }
        }

        val writeCommand = WriteCommand.ReadLanguagePackList
        val baseCommand = BaseCommand<language_pack_msg>(
            deviceManager,
            if ((iGPDeviceType?.generation ?: 0) >= 3) {
                fourthQueue
            } else {
                firstQueue
            },
            if ((iGPDeviceType?.generation ?: 0) >= 3) {
                4
            } else {
                1
            },
            sendData = transmitData,
            confirmData = expectedData
        ).apply {
            this.commandTag = writeCommand

            // The command counts as done on a reply from the language service whose second
            // operation is GET_LIST.
            receiveFinish = { receiveData, _ ->
                val payLoadCompleteCommand = TransmitCompleteCommand(receiveData!!)
                payLoadCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE.number.toByte() &&
                        payLoadCompleteCommand.secondOperation == LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_GET_LIST.number.toByte()
            }

            // A reply that fails to parse gives a placeholder message instead of an error: operate
            // type NONE, sub operation INVALID, and one INVALID language entry.
            this.translation = { receiveData, _ ->
                try {
                    language_pack_msg.parseFrom(receiveData)
                } catch (e: InvalidProtocolBufferException) {
                    val languagePackMessage = language_pack_info_msg.newBuilder().apply {
                        languageType = LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID
                    }.build()
                    language_pack_msg.newBuilder().apply {
                        serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
                        operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE
                        languageSubOperate = LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_INVALID
                        addLanguagePackInfoMessage(languagePackMessage)
                    }.build()
                }
            }
        }

        return baseCommand
    }

    /** 通过单通道发送语言包文件(文件头 + 文件信息长度 + 文件信息 + 文件内容)
     * @param languagePackFile 语言包文件
     * @param fileName 语言包文件名
     * @param onProgress 进度
     */
    fun sendLanguagePackFileSingleChannel(languagePackFile: File, fileName: String, onProgress: ((progress: Int) -> Unit)? = null): BaseCommand<Boolean> {
        // The 20-byte head marks the file-operation service with an ADD main operation and sets
        // the send-file tag to 0xAA.
        val headData = Head20BytesInfo().apply {
            mainServiceType = service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
            modifyMainOperationByte(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
            sendFileTag = 0xAA.toByte()
        }.confirmCommandByteArray()

        // Reads the whole file into memory; both the size field and the progress total depend on
        // it.
        val fileByteArray = languagePackFile.readBytes()

        val generalFileOperation = general_file_operation.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
            operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
            fileType = file_operation_type.enum_FILE_TYPE_LANGUAGE
            // fileId is always 0 for this transfer.
            val fileId: Int = 0
            this.fileId = fileId
            // File.extension is the part of the name after the last dot, without the dot, or empty
            // if there is none.
            fileExtension = languagePackFile.extension
            this.fileName = fileName
            fileSize = fileByteArray.size
        }.build()
        val generalFileOperationByteArray = generalFileOperation.toByteArray()

        // The serialized info length is written as 4 big-endian bytes, so 30 bytes becomes 00 00
        // 00 1E, which marks where the info ends and the file content begins.
        val generalFileOperationBytesSizeByteArray = ByteArray(4).writeInt32BE(generalFileOperationByteArray.size)
        // The CRC is updated on the head bytes only, before they are joined with the rest.
        val headByteArray = BaseFactory.updateCRC(headData)
        // The payload is laid out as head, info length, info, then the raw file bytes, in that
        // order.
        val combineDataByteArray = StringUtils.byteMerger(headByteArray, generalFileOperationBytesSizeByteArray, generalFileOperationByteArray, fileByteArray)


        // This transfer always uses fourthQueue and channel 4, whatever the generation, and sends
        // no confirm data.
        val baseCommand = BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            sendData = combineDataByteArray,
            confirmData = byteArrayOf()
        ).apply {
            // retryTime is set to 0 for this command.
            this.retryTime = 0
            this.commandTag = WriteCommand.AddLanguagePack

            // The counter lives in this closure and adds up the size of each piece reported as
            // sent, with null counting as 0; for a 2000-byte payload, 512 bytes sent reports 25.
            var currentSendDataSize = 0
            this.onSendDataListener = {
                currentSendDataSize += it?.size ?: 0
                onProgress?.invoke((((currentSendDataSize * 100.0) / combineDataByteArray.size).toInt()))
            }

            // The command is done on a reply from the file-operation service whose main operation
            // is ADD; the second operation is not checked here.
            this.receiveFinish = { receiveData, _ ->
                val currentReceiveDataFileCommand = TransmitCompleteCommand(receiveData!!)
                currentReceiveDataFileCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                        currentReceiveDataFileCommand.mainOperation == SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
            }

            // The Boolean result comes from deviceManager's status check on the reply.
            this.translation = { _, receiveData ->
                deviceManager.isCommandStatusSuccess(receiveData)
            }
        }

        return baseCommand
    }

    /** 切换语言包
     * @param type 要设置的语言包类型
     */
    fun setLanguagePack(type: LANGUAGE_TYPE) {
        // Builds a SET request on the config language service with curLanguage set to the given
        // type.
        val command = config_msg.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG
            configSeviceType = CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LANG
            configOperateType = CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET
            languageMessage = language_msg.newBuilder().apply {
                curLanguage = type
            }.build()
        }.build()

        val writeCommand = WriteCommand.SetLanguagePack
        val computerConfigureServiceFactory = ComputerConfigureServiceFactory()
        computerConfigureServiceFactory.getMessage(command)
    }

    /** 写入语言包下载链接
     * @param languageType 语言包类型
     * @param url 下载链接
     */
    fun writeLanguagePackDownloadUrl(languageType: LANGUAGE_TYPE, url: String) {
        // The download link travels in the url field of a single info message, next to its
        // language type.
        val languagePackInfoMessage = language_pack_info_msg.newBuilder().apply {
            this.languageType = languageType
            this.url = url
        }.build()

        // Builds a SET request with the SET_DOWNLOAD_URL sub operation on the language service.
        val command = LanguagePack.language_pack_msg.newBuilder().apply {
            serviceType = service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
            operateType = SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET
            languageSubOperate = LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL
            addLanguagePackInfoMessage(languagePackInfoMessage)
        }.build()

        val writeCommand = WriteCommand.SetLanguageDownloadUrl
        val languagePackServiceFactory = LanguagePackServiceFactory()
        languagePackServiceFactory.getMessage(command)
    }
}
