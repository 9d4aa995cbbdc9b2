/*
 * Builds the BLE commands for reading the firmware version, rebooting, entering DFU mode,
 * uploading a firmware file and running an MCU update, choosing the bytes to send by the device
 * generation. Each method wraps its write and confirm byte arrays in a BaseCommand on one of the
 * manager's queues. It then sets receiveFinish, which inspects the stored reply to decide whether
 * the response is complete, and translation, which turns the reply into the result value. Every
 * method but updateFirmware returns its command unsent for the caller to run, while updateFirmware
 * enqueues its own.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.FirmwareData
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.DeviceVersionInfoServiceFactory
import com.melnevel.blelib.pbfactory.FirmwareUpgradeServiceFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.pbfactory.toData
import com.melnevel.blelib.utils.Command
import com.melnevel.blelib.utils.MD5Utils
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.toHexString
import com.swallowsonny.convertextlibrary.writeInt32BE
import no.nordicsemi.android.ble.data.Data
import java.io.File

/**
 * Firmware/OTA functionalities
 */
class FirmwareUpdateDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * Captured once at construction; each method picks its bytes and its reply checks from this
     * object's generation.
     */
    private val iGPDeviceType = deviceManager.iGPDeviceType

    /**
     * Short request and response commands go on firstQueue; only the file upload uses fourthQueue.
     */
    private val firstQueue = deviceManager.firstQueue

    private val fourthQueue = deviceManager.fourthQueue

    /// 读取BLE固件版本号
    fun readFirmwareVersion(retryTime: Int? = null): BaseCommand<Data> {
        // Both arrays stay empty for a generation other than 2, 3 or 4, and the command is still
        // built with them.
        var writeCommand = ByteArray(0)
        var confirmCommand = ByteArray(0)
        when (iGPDeviceType?.generation) {
            2 -> {
                val trans = FirmwareUpgradeServiceFactory()
                val obtainFirmwareVersionByteArray =
                    trans.getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_GET_VERSION)

                writeCommand = obtainFirmwareVersionByteArray.first
                confirmCommand = obtainFirmwareVersionByteArray.second
            }
            3 -> {
                val trans = DeviceVersionInfoServiceFactory()
                val obtainFirmwareVersionByteArray =
                    trans.getMessage(DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_GET)
                writeCommand = obtainFirmwareVersionByteArray.first
                confirmCommand = obtainFirmwareVersionByteArray.second
            }

            4 -> {
                val trans = FirmwareUpgradeServiceFactory()
                val obtainFirmwareVersionByteArray =
                    trans.getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_GET_VERSION)
                // Generation 4 sends one buffer with the second part placed before the first, and
                // confirmCommand stays empty. Generations 2 and 3 send the two parts separately.
                writeCommand = StringUtils.byteMerger(
                    obtainFirmwareVersionByteArray.second,
                    obtainFirmwareVersionByteArray.first
                )
            }
        }

        val baseCommand = BaseCommand<Data>(deviceManager, firstQueue, 1, writeCommand, confirmCommand)
        // Three retries are used only when the caller passes null; an explicit 0 is kept.
        baseCommand.retryTime = retryTime ?: 3
        baseCommand.commandTag = WriteCommand.ReadFirmwareVersionByPB

        // Completes only when the reply header names the service and operation that answer this
        // generation's request: the firmware service with SEND_VERSION for generations 2 and 4, or
        // the device version info service with SEND for generation 3. Any other generation never
        // completes.
        baseCommand.receiveFinish = { storedData, _ ->
            val transmit = TransmitCompleteCommand(storedData!!)
            when (iGPDeviceType?.generation) {
                2, 4 -> {
                    transmit.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE.number.toByte() &&
                            transmit.mainOperation == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_SEND_VERSION.number.toByte()
                }
                3 -> {
                    transmit.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO.number.toByte() &&
                            transmit.mainOperation == DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_SEND.number.toByte()
                }
                else -> {
                    false
                }
            }
        }

        // Parses the stored reply as the generation's protobuf message and returns the embedded
        // version bytes wrapped as Data; other generations yield null.
        baseCommand.translation = { storedData, _ ->
            deviceManager.log(
                "translation---- ",
                " iGPDeviceType?.generation = ${iGPDeviceType?.generation}"
            )
            val versionByteArray = when (iGPDeviceType?.generation) {
                2, 4 -> {
                    val code = Firmware.firmware_msg.parseFrom(storedData)
                    code.firmwareDataMsg.toByteArray().toData()
                }
                3 -> {
                    val code = DevVerInfo.dev_ver_info_msg.parseFrom(storedData)
                    code.versionMessage.toByteArray().toData()
                }
                else -> null
            }

            versionByteArray
        }
        return baseCommand
    }

    /// 重启BLE设备
    fun rebootDevice(): BaseCommand<Byte> {
        val trans = FirmwareUpgradeServiceFactory()
        // Requests the MCU_UPDATE operation with no firmware data attached.
        val rebootDeviceByteArray =
            trans.getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE, null)
        var writeCommand = ByteArray(0)
        val confirmCommand = ByteArray(0)

        // Only generation 4 gets a payload, with the second part before the first as in
        // readFirmwareVersion; every other generation leaves writeCommand empty.
        when (iGPDeviceType?.generation) {
            4 -> {
                writeCommand = StringUtils.byteMerger(
                    rebootDeviceByteArray.second,
                    rebootDeviceByteArray.first
                )
            }
        }

        val baseCommand = BaseCommand<Byte>(deviceManager, firstQueue, 1, writeCommand, confirmCommand)
        baseCommand.commandTag = WriteCommand.RebootDevice

        // Matches the firmware service with MCU_UPDATE, the same operation the request was built
        // with.
        baseCommand.receiveFinish = { storedData, _ ->
            val transmit = TransmitCompleteCommand(storedData!!)
            transmit.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE.number.toByte() &&
                    transmit.mainOperation == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE.number.toByte()
        }

        // The status is read from the second argument, the confirm data, not from the stored
        // reply.
        baseCommand.translation = { _, data ->
            val results = ConfirmCommand(data!!)
            results.status
        }
        return baseCommand
    }

    /// 发送BLE设备进入DFU模式
    fun sendEnterDFU(): BaseCommand<Byte> {
        // Read before the branch, so generation 1 also calls getEnterDfuCommand even though it
        // sends Command.sendDfuCommand instead.
        val dfuCommand = iGPDeviceType?.getEnterDfuCommand() as Pair<ByteArray, ByteArray>
        var writeCommand = ByteArray(0)
        var confirmCommand = ByteArray(0)

        // Generations 2 and 3 send the two parts separately, generation 4 merges them second part
        // first, and any other generation leaves both arrays empty.
        when (iGPDeviceType?.generation) {
            1 -> writeCommand = Command.sendDfuCommand()
            2, 3 -> {
                writeCommand = dfuCommand.first
                confirmCommand = dfuCommand.second
            }
            4 -> writeCommand = StringUtils.byteMerger(dfuCommand.second, dfuCommand.first)
        }

        val baseCommand = BaseCommand<Byte>(deviceManager, firstQueue, 1, writeCommand, confirmCommand)
        baseCommand.commandTag = WriteCommand.EnterDFU

        // Generation 1 treats any reply as complete, so the first reply finishes the command.
        baseCommand.receiveFinish = { storedData, _ ->
            if (iGPDeviceType?.generation == 1) {
                true
            } else {
                val transmit = TransmitCompleteCommand(storedData!!)
                transmit.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE.number.toByte() &&
                transmit.mainOperation == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE.number.toByte()
            }
        }

        baseCommand.translation = { storedData, confirmData ->
            if (iGPDeviceType?.generation == 1) {
                deviceManager.log("NEW SDK", " data = ${storedData?.toHexString()} , ${storedData?.get(2)}")
                // For generation 1 the result is the byte at index 2 of the stored reply, or null
                // when nothing was stored.
                storedData?.get(2)
            } else {
                // Other generations read the status from the confirm data.
                val dfu = ConfirmCommand(confirmData!!)
                dfu.status
            }
        }

        // Generation 1 is sent with no retries; other generations keep the retry count BaseCommand
        // starts with.
        if (iGPDeviceType?.generation == 1) {
            baseCommand.retryTime = 0
        }

        return baseCommand
    }

    /// 发送固件文件到BLE设备
    fun sendFirmwareFileToDevice(
        firmwareFile: File,
        onProgress: ((progress: Int) -> Unit)? = null
    ): BaseCommand<Byte> {

        // The header names the file operation service with ADD, the same pair receiveFinish waits
        // for below.
        val head20BytesInfo = Head20BytesInfo()
        head20BytesInfo.mainServiceType = service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        head20BytesInfo.modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())

        val data = head20BytesInfo.confirmCommandByteArray()

        // The file is read here for the size sent in the metadata, and read again when the request
        // is assembled.
        val firmwareByteArray = firmwareFile.readBytes()

        val resultData = TransmitCompleteCommand(data).byteArray

        // The byte at index 3 is overwritten before BaseFactory.updateCRC runs on the header at
        // the merge below, so updateCRC sees the modified byte.
        resultData[3] = 0xAA.toByte()
        deviceManager.log("mcu 文件名称 ", " ${firmwareFile.nameWithoutExtension}")

        var fileName: String = firmwareFile.nameWithoutExtension

        // The name is trimmed so it starts at the matched tag. The checks run in the order
        // iGS, BSC, Bi, and the first match wins. For example, "v1_BSC200" becomes "BSC200". Names
        // containing none of the three are sent unchanged.
        if (fileName.contains("iGS")) {
            if (!fileName.startsWith("iGS")) {
                fileName = fileName.substring(fileName.indexOf("iGS"))
            }
        } else if (fileName.contains("BSC")) {
            if (!fileName.startsWith("BSC")) {
                fileName = fileName.substring(fileName.indexOf("BSC"))
            }
        } else if (fileName.contains("Bi")) {
            if (!fileName.startsWith("Bi")) {
                fileName = fileName.substring(fileName.indexOf("Bi"))
            }
        }

        // Metadata message: file type firmware, id 0, the extension and trimmed name, the size of
        // the bytes read above and an MD5 of the file.
        var bytes = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_FIRMWARE)
            .setFileId(0)
            .setFileExtension(firmwareFile.extension)
            .setFileName(fileName)
            .setFileSize(firmwareByteArray.size)
            .setFileMd5(MD5Utils.getFileMD5(firmwareFile))
            .build()
            .toByteArray()

        // Big-endian 4-byte length of the metadata message; for example, 300 bytes gives 00 00 01
        // 2C.
        val lengthArray = ByteArray(4).writeInt32BE(bytes.size)
        // Request layout: header, metadata length, metadata, then the raw firmware bytes, all in
        // one buffer.
        val requestData: ByteArray =
            StringUtils.byteMerger(BaseFactory.updateCRC(resultData), lengthArray, bytes, firmwareFile.readBytes())

        // Sent as a single command with no confirm bytes and with retries set to zero.
        val baseCommand = BaseCommand<Byte>(deviceManager, fourthQueue, 4, requestData, ByteArray(0))
        baseCommand.retryTime = 0
        baseCommand.commandTag = WriteCommand.UpdateFirmware
        // The counter lives in this call's closure, so each upload command counts from zero.
        var allSendSuccess = 0
        // Sums the sizes of the chunks reported as sent, with a null chunk adding 0. Progress is
        // that sum as a percent of the whole request, so 500 of 2000 bytes gives 25. The sum is
        // multiplied as a Double, so the product cannot overflow Int.
        baseCommand.onSendDataListener = {
            allSendSuccess += it?.size ?: 0
            val progress = (allSendSuccess * 100.0 / requestData.size).toInt()
            onProgress?.invoke(progress)
        }

        // Completes when the reply names the file operation service with ADD.
        baseCommand.receiveFinish = { storedData, _ ->
            val transmit = TransmitCompleteCommand(storedData!!)
            transmit.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                    transmit.mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
        }

        // Returns the status byte from the confirm data.
        baseCommand.translation = { _, confirmData ->
            val results = ConfirmCommand(confirmData!!)
            results.status
        }

        return baseCommand
    }

    /// 更新BLE固件
    fun updateFirmware(
        firmwareData: FirmwareData,
        onFirmwareUpdateStatusResponse: ((Byte) -> Unit)? = null,
        onFirmwareUpdateProgress: ((Int) -> Unit)? = null
    ) {
        // Unlike the other methods, this builds the same MCU_UPDATE message for every generation
        // and sends both parts separately.
        val trans = FirmwareUpgradeServiceFactory()
        val updateFirmwareMcuByteArray = trans.getMessage(
            Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE,
            firmwareData
        )

        val baseCommand = BaseCommand<Byte>(
            deviceManager, firstQueue, 1,
            updateFirmwareMcuByteArray.first, updateFirmwareMcuByteArray.second
        )
        baseCommand.commandTag = WriteCommand.UpdateFirmware

        // Also acts as the progress listener. It accepts only firmware service replies whose
        // operation is MCU_UPDATE or PROGRESS, and the when below decides completion and fires the
        // callbacks.
        baseCommand.receiveFinish = { storedData, data ->
            val transmit = TransmitCompleteCommand(storedData!!)
            transmit.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE.number.toByte() &&
                    (transmit.mainOperation == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE.number.toByte() ||
                            transmit.mainOperation == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_PROGRESS.number.toByte()) &&
                    when (transmit.mainOperation) {
                        Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE.number.toByte() -> {
                            onFirmwareUpdateStatusResponse?.invoke(ConfirmCommand(storedData).status)
                            deviceManager.log(
                                "NEW SDK ",
                                "MCU updateFirmware-- UpdateStatus = ${ConfirmCommand(storedData).status}"
                            )
                            // A status of 0 keeps the command waiting and any other status ends
                            // it; the status callback fires for every status, including 0.
                            ConfirmCommand(storedData).status != 0x00.toByte()
                        }
                        Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_PROGRESS.number.toByte() -> {
                            val progress = Firmware.firmware_msg.parseFrom(data)
                            // The progress payload is parsed from the second argument, and the
                            // stored reply is then cleared so the next progress packet is checked
                            // on its own stored data.
                            baseCommand.clearStoredData()
                            onFirmwareUpdateProgress?.invoke(progress.firmwareDataMsg.process)
                            deviceManager.log(
                                "NEW SDK ",
                                "MCU updateFirmware-- Progress = ${progress.firmwareDataMsg.process}"
                            )
                            // Only a progress of exactly 100 finishes; 99, or any value past 100,
                            // keeps waiting.
                            progress.firmwareDataMsg.process == 100
                        }
                        else -> {
                            false
                        }
                    }
        }

        // The result status is read from the data argument.
        baseCommand.translation = { _, data ->
            val results = ConfirmCommand(data!!)
            results.status
        }

        // Queued immediately; the completion callback only logs, so callers learn the outcome
        // through the two callbacks.
        baseCommand.enqueue { _, _, _ ->
            deviceManager.log("NEW SDK ", "MCU updateFirmware-- 结束")
        }
    }

    companion object {
        /**
         * This is the only way to build an instance, since the constructor is private.
         */
        fun create(deviceManager: IGPDeviceManager): FirmwareUpdateDelegate {
            return FirmwareUpdateDelegate(deviceManager)
        }
    }


}
