/*
 * Builds request commands for a BLE peripheral as extension functions on IGPDeviceManager,
 * covering firmware upgrade, configuration, OEM data, heart-rate settings, device info and a
 * factory motor test. Every function follows one path: a protobuf request naming a service type,
 * operate type and sub-service (plus a sub-operate type or a message where needed) is serialized,
 * CommonHead20Bytes is given the same values as routing bytes together with that body, and header
 * and body are merged into one byte array. That array is wrapped in a BaseCommand or FileCommand
 * whose receiveFinish accepts only a reply whose header repeats the sent routing bytes, and whose
 * translation turns the accepted reply into the command's result type. Only
 * accessoriesSendMcuFirmware enqueues commands itself; every other function only builds and
 * returns its command.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.ByteString
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.FileCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralConfig.PERIPHERAL_CONFIG_SERVICE
import com.melnevel.blelib.bean.PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_data_broadcast
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_data_shutdown
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_data_sleep
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_format
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_light_mode
import com.melnevel.blelib.bean.PeripheralConfig.peripheral_config_message
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_format
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE
import com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format
import com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_data_sport_mode
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_data_warn
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_data_zone
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_format
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_message
import com.melnevel.blelib.bean.PeripheralInfo.PERIPHERAL_INFO_SERVICE
import com.melnevel.blelib.bean.PeripheralInfo.peripheral_info_format
import com.melnevel.blelib.bean.PeripheralOem.PERIPHERAL_OEM_SERVICE
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_data_ble
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_data_device
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_data_manufacturer
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_format
import com.melnevel.blelib.bean.PeripheralOem.peripheral_oem_message
import com.melnevel.blelib.pbfactory.CommonHead20Bytes
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.toHexString

/**
 * 进入radar固件升级
 */
fun IGPDeviceManager.accessoriesEnterDfu(): BaseCommand<Byte> {
    // The enter-DFU request carries only the three routing enums, with no sub-operate type and no
    // message, so the body is just those fields serialized.
    val format = peripheral_firmware_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU)
        .build()

    // Serialized once and reused both for setPbDataBytes and for the merged command, so the header
    // is given exactly the bytes that are sent after it.
    val body = format.toByteArray()

    // The header repeats the body's routing values as single bytes taken from each enum's number.
    // The second operation byte is not set here, so it keeps whatever value CommonHead20Bytes
    // gives it, and the reply check below likewise compares only three bytes.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU.number.toByte())
    // The body is handed to the header builder before confirmCommandByteArray is called, so the
    // header bytes are produced with the body already set; calling them the other way round would
    // produce the header without it.
    commonHead20Bytes.setPbDataBytes(body)
    val head = commonHead20Bytes.confirmCommandByteArray()

    // The header comes first and the body follows, giving one array that the command carries as a
    // whole.
    val cmd = StringUtils.byteMerger(
        head,
        body
    )

    // Enter-DFU always uses firstQueue with 1, whatever isSingleChannelRadar returns, unlike the
    // MCU upgrade start, packet and end commands.
    return com.melnevel.blelib.BaseCommand<Byte>(
        this,
        firstQueue,
        1,
        cmd,
        ByteArray(0)
    ).apply {
        commandTag = WriteCommand.AccessoriesEnterDfu
        // Accepts a reply only when its main service, main operation and second service bytes
        // equal the ones sent; a reply for any other request returns false, while a null reply
        // makes data!! throw instead of returning false.
        receiveFinish = { data, _ ->
            val tcc = TransmitCompleteCommand(data!!)
            tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() &&
                    tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                    tcc.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU.number.toByte()
        }
        // The accepted reply is passed to getCommandStatus, whose Byte becomes this command's
        // result.
        translation = { _, d ->
            this@accessoriesEnterDfu.getCommandStatus(d)
        }
    }
}

/**
 * 配件发送主MCU固件升级, 最后一包固件传输完成
 */
fun IGPDeviceManager.accessoriesMcuUpgradeEnd(): BaseCommand<Byte> {
    // Unlike enter-DFU, the end request also names a sub-operate type, which is what tells it
    // apart from the start request and the firmware packets that share the same sub-service.
    val format = peripheral_firmware_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE)
        .setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END)
        .build()

    val body = format.toByteArray()

    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte())
    // The sub-operate value is copied into the header's second operation byte, so the reply can be
    // matched on all four routing bytes.
    commonHead20Bytes.modifySecondOperationByte(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)
    val head = commonHead20Bytes.confirmCommandByteArray()

    val cmd = StringUtils.byteMerger(
        head,
        body
    )

    // isSingleChannelRadar picks firstQueue with 1 when true, otherwise fourthQueue with 4. The
    // start command and every firmware packet make the same choice, so for a given device state
    // the whole MCU upgrade goes through one queue.
    return com.melnevel.blelib.BaseCommand<Byte>(
        this,
        if (this.isSingleChannelRadar()) firstQueue else fourthQueue,
        if (this.isSingleChannelRadar()) 1 else 4,
        cmd,
        ByteArray(0)
    ).apply {
        commandTag = WriteCommand.AccessoriesMcuUpgradeEnd
        // All four routing bytes must match, so a reply to the start request or to a firmware
        // packet, which share the first three bytes, does not finish this command.
        receiveFinish = { data, _ ->
            val tcc = TransmitCompleteCommand(data!!)
            tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() &&
                    tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                    tcc.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte() &&
                    tcc.secondOperation == PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END.number.toByte()
        }
        translation = { _, d ->
            this@accessoriesMcuUpgradeEnd.getCommandStatus(d)
        }
    }
}

/**
 * 配件发送主MCU固件升级, 开始传输固件
 */
fun IGPDeviceManager.accessoriesMcuUpgradeStart(firmwareSize: Long? = null): BaseCommand<Byte> {
    // The start request adds a message that can carry the total firmware size.
    val format = peripheral_firmware_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE)
        .setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_START)
        .setMessage(peripheral_firmware_message.newBuilder().apply {
            // When firmwareSize is null the total-size field is left unset, yet the message itself
            // is still attached to the request.
            if (null != firmwareSize) {
                // The Long is narrowed with toInt, which keeps only its low 32 bits; a size up to
                // Int.MAX_VALUE passes through unchanged.
                setBinTotalSize(firmwareSize.toInt())
            }
        }.build()
        ).build()

    val body = format.toByteArray()

    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte())
    commonHead20Bytes.modifySecondOperationByte(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_START.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)
    val head = commonHead20Bytes.confirmCommandByteArray()

    val cmd = StringUtils.byteMerger(
        head,
        body
    )

    // Same queue choice as the end and packet commands: firstQueue with 1 for a single-channel
    // radar, otherwise fourthQueue with 4.
    return com.melnevel.blelib.BaseCommand<Byte>(
        this,
        if (this.isSingleChannelRadar()) firstQueue else fourthQueue,
        if (this.isSingleChannelRadar()) 1 else 4,
        cmd,
        ByteArray(0)
    ).apply {
        commandTag = WriteCommand.AccessoriesMcuUpgradeStart
        // Matched on all four bytes with PFO_MCU_UPDATE_START, so end or packet replies that share
        // the first three bytes are not taken for this one.
        receiveFinish = { data, _ ->
            val tcc = TransmitCompleteCommand(data!!)
            tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() &&
                    tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                    tcc.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte() &&
                    tcc.secondOperation == PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_START.number.toByte()
        }
        translation = { _, d ->
            this@accessoriesMcuUpgradeStart.getCommandStatus(d)
        }
    }
}

/**
 * 配件发送主MCU升级分段文件
 */
fun IGPDeviceManager.accessoriesSendMcuFirmware(
    mcuFileByteArray: ByteArray,
    onProgress: ((Int) -> Unit)? = null
): FileCommand<Byte>? {
    //先把文件按照512字节分割
    val split = mcuFileByteArray.toList().chunked(512)

    // One counter is shared by every packet command built in this call: each packet's
    // onSendDataListener adds to it, so progress keeps rising across packets in the order their
    // data is reported as sent.
    var sentFileBytesSize = 0//已发送字节数

    //然后按照顺序遍历
    for ((i, list) in split.withIndex()) {
        // Each chunk is 512 bytes except possibly the last; a 1300-byte file gives chunks of 512,
        // 512 and 276 bytes at indices 0, 1 and 2.
        val ba = list.toByteArray()
        // Each packet's message carries the chunk's length and a copy of its bytes; the routing
        // fields, including PFO_MCU_UPDATE_PROCESS, are the same for every packet.
        val pf = peripheral_firmware_format.newBuilder()
            .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE)
            .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
            .setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE)
            .setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS)
            .setMessage(
                peripheral_firmware_message.newBuilder()
                    .setBinPacketSize(ba.size)
                    .setBinPacketData(ByteString.copyFrom(ba))
                    .build()
            )
            .build().toByteArray()


        // A new header is built for every packet because each body differs, and setPbDataBytes
        // must receive that packet's body before its header bytes are produced.
        val commonHead20Bytes = CommonHead20Bytes()
        commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte())
        commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
        commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte())
        commonHead20Bytes.modifySecondOperationByte(PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS.number.toByte())
        commonHead20Bytes.setPbDataBytes(pf)
        val head = commonHead20Bytes.confirmCommandByteArray()

        val cmd = StringUtils.byteMerger(head, pf)

        // Only the final index counts as last. A file of 512 bytes or fewer gives a single chunk
        // at index 0, which is last at once, so nothing is enqueued here.
        val isLastPack = i == split.size - 1

        // Logs each packet's header in hex before its command is built.
        log("999999-----", head.toHexString())

        // Packets use FileCommand rather than BaseCommand, with the same queue choice as the
        // upgrade start and end commands.
        val fileCommand = com.melnevel.blelib.FileCommand<Byte>(
            this,
            if (this.isSingleChannelRadar()) firstQueue else fourthQueue,
            if (this.isSingleChannelRadar()) 1 else 4,
            cmd,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.AccessoriesSendMcuFirmware
            // Adds the size of each reported byte array, counting null as 0, then turns the
            // running total into a percentage with integer division. For a 1024-byte file the
            // divisor is 1024 + (1024 / 512) * 37 = 1098, so after 549 bytes are reported the
            // progress is 549 * 100 / 1098 = 50.
            onSendDataListener = { byteArray ->
                sentFileBytesSize += byteArray?.size ?: 0
                //本次已完成传输的进度
                val localProgress =
                    ((sentFileBytesSize * 100) / (mcuFileByteArray.size + ((mcuFileByteArray.size / 512) * 37)))
                onProgress?.invoke(localProgress)
            }
            // The command itself and this packet's isLastPack flag go to the helper, which decides
            // whether the reply ends this packet and, on a non-zero status, calls runNextCommand
            // on it.
            receiveFinish = { checkData, _ ->
                checkSendAccessoriesMcuFirmwareFileIsReceiveFinish(
                    this,
                    checkData,
                    this@accessoriesSendMcuFirmware,
                    isLastPack
                )
            }
            // The reply becomes a Byte status through getCommandStatus, as for the other upgrade
            // commands.
            translation = { _, checkData ->
                this@accessoriesSendMcuFirmware.getCommandStatus(checkData)
            }
        }

        // The last packet is returned without being enqueued, leaving the caller to queue it and
        // observe its result; returning here also ends the loop, since this is the final index.
        if (isLastPack) {
            return fileCommand
        } else {
            // Every earlier packet is enqueued in index order as soon as it is built. Its callback
            // only logs the index, result and error type, so the caller does not receive these
            // results and sees these packets only through onProgress.
            fileCommand.enqueue { _, result, commandError ->
                log("发送升级文件 ", "第 $i 包，result = $result, error = ${commandError?.errorType}, isLastPack = $isLastPack")
            }
        }
    }
    // Reached only when the file is empty: chunked yields no chunks, the loop never runs, no
    // command is built and null is returned.
    return null
}

/**
 * 查询主MCU固件是否损坏
 */
fun IGPDeviceManager.checkRadarMcuIsBroken(): BaseCommand<Byte> {
    // The three routing values are held once and reused for the body, the header and the reply
    // check, so all three stay consistent.
    val mainService = PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE
    val mainOperation = PERIPHERAL_OPERATE_TYPE.POT_GET
    val secondService = PERIPHERAL_FIRMWARE_SERVICE.PFS_FW_STATUS

    //proto body
    val body = peripheral_firmware_format.newBuilder()
        .setServiceType(mainService)
        .setOperateType(mainOperation)
        .setSubServiceType(secondService)
        .build().toByteArray()

    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(mainService.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(mainOperation.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(secondService.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    // Header then body, as in the other builders; setPbDataBytes was called before
    // confirmCommandByteArray here as well.
    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    // Inside apply, this refers to the command, so the manager is kept under another name for use
    // in the lambdas.
    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Byte>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),

            ).apply {
            commandTag = WriteCommand.CheckRadarMcuIsBroken
            // Unlike the other matchers, the parse is wrapped in runCatching: a null reply, or any
            // exception while reading it, yields null and the check returns false instead of
            // throwing.
            receiveFinish = { checkAccessory, _ ->
                val tcc = runCatching { TransmitCompleteCommand(checkAccessory!!) }.getOrNull()

                tcc != null &&
                        tcc.mainService == mainService.number.toByte() &&
                        tcc.mainOperation == mainOperation.number.toByte() &&
                        tcc.secondService == secondService.number.toByte()
            }
            // The accepted reply becomes a Byte through getCommandStatus on the captured manager.
            translation = { _, checkAccessory ->
                bluetoothLowEnergyManager.getCommandStatus(checkAccessory)
            }
        }

    return command

}

/**
 * 该函数用来检查发送配件文件是否已完成
 * 其作用是通过比较发送命令和检查命令的参数来确定文件发送是否成功。
 * 如果发送成功，该函数返回true；如果发送失败，该函数会执行下一条命令并返回false
 */
private fun checkSendAccessoriesMcuFirmwareFileIsReceiveFinish(
    command: com.melnevel.blelib.FileCommand<Byte>,
    checkData: ByteArray?,
    igpDeviceManager: IGPDeviceManager,
    isLastPack: Boolean,
): Boolean {
    // A null reply makes checkData!! throw, as in the unguarded matchers.
    val tcc = TransmitCompleteCommand(checkData!!)
    // Only a reply to a firmware packet, matched on all four routing bytes, is examined further;
    // any other reply falls through to return false without touching the command.
    if (tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() &&
        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
        tcc.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte() &&
        tcc.secondOperation == PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS.number.toByte()
    ) {

        //同时在判断一次结果,这里才是真正判断成功失败的地方
        val cc = ConfirmCommand(checkData)
        // The same reply bytes are read again as a ConfirmCommand, and only a status of 0 counts
        // as success; the header match alone decides nothing.
        if (cc.status == 0.toByte()) {
            // isLastPack changes only the log text; both branches return true.
            if (isLastPack) {
                igpDeviceManager.log("发送升级文件 结果 ", "传输完成")
            } else {
                igpDeviceManager.log("发送升级文件 结果 ", "继续获取 执行下一条命令")
            }
            return true
        } else {
            // A non-zero status calls runNextCommand on this packet's command, after which the
            // helper still returns false.
            command.runNextCommand()
        }
    }
    // Reached after a header mismatch, and after runNextCommand for a non-zero status.
    return false
}

/**
 * 查询附属配置信息
 */
fun IGPDeviceManager.readAccessoriesAllConfigInfo(): BaseCommand<peripheral_config_format> {
    //proto body
    val body = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG)
        .build().toByteArray()

    // The query body has no message; the header sets three routing bytes and leaves the second
    // operation byte as CommonHead20Bytes gives it.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    // The result type is the protobuf peripheral_config_format itself, produced by the parser
    // assigned to translation rather than by a status check.
    val command =
        com.melnevel.blelib.BaseCommand<peripheral_config_format>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.ReadAccessoriesAllConfigInfo
            // Only a PST_CONFIG, POT_GET, PCS_ALL_CONFIG reply completes this query; a null reply
            // makes data!! throw.
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG.number.toByte()
            }
            // The reply body, after its 20-byte header
            translation = ReadAccessoriesAllConfigInfoParser
        }

    return command
}

/**
 * 查询配件的Oem描述信息
 */
fun IGPDeviceManager.readAccessoriesAllOemInfo(): BaseCommand<peripheral_oem_format> {
    //proto body
    val body = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_ALL_OEM)
        .build().toByteArray()

    // Same builder pattern as the config query, with PST_OEM and POS_ALL_OEM as routing values.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_ALL_OEM.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    // Typed on peripheral_oem_format, which the assigned parser supplies from the reply.
    val command =
        com.melnevel.blelib.BaseCommand<peripheral_oem_format>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.ReadAccessoriesAllOemInfo
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_OEM_SERVICE.POS_ALL_OEM.number.toByte()
            }
            // The reply body, after its 20-byte header
            translation = ReadAccessoriesAllOemInfoParser
        }

    return command
}

/**
 * 查询配件的设备描述信息
 */
fun IGPDeviceManager.readAccessoriesDeviceInfo(): BaseCommand<peripheral_info_format> {
    //proto body
    val body = peripheral_info_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_INFO)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO)
        .build().toByteArray()

    // Device info uses PST_INFO with PIS_ALL_INFO; again the body has no message.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_INFO.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    // Typed on peripheral_info_format; the parser assigned to translation supplies it.
    val command =
        com.melnevel.blelib.BaseCommand<peripheral_info_format>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.ReadAccessoriesDeviceInfo
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_INFO.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO.number.toByte()
            }
            // The reply body, after its 20-byte header
            translation = ReadAccessoriesDeviceInfoParser
        }

    return command
}

/**
 * 查询配件的心率报警配置信息
 */
fun IGPDeviceManager.readAccessoriesHeartRateAlert(): BaseCommand<peripheral_hr_format> {
    //proto body
    val body = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN)
        .build().toByteArray()

    // The three heart-rate queries differ only in the sub-service, PHS_HRM_WARN here and
    // PHS_HRM_ZONE and PHS_SPORT_MODE below, and each reply is matched on that value.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    // All three heart-rate queries share the peripheral_hr_format result type, yet each assigns
    // its own parser.
    val command =
        com.melnevel.blelib.BaseCommand<peripheral_hr_format>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.ReadAccessoriesHeartRateAlert
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte()
            }
            // The reply body, after its 20-byte header
            translation = ReadAccessoriesHeartRateAlertParser
        }

    return command
}

/**
 * 查询配件的心率分区配置信息
 */
fun IGPDeviceManager.readAccessoriesHeartRateZone(): BaseCommand<peripheral_hr_format> {
    //proto body
    val body = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE)
        .build().toByteArray()

    // Routed with PHS_HRM_ZONE, so only a zone reply satisfies the check below, not an alert or
    // sport-mode reply.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<peripheral_hr_format>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.ReadAccessoriesHeartRateZone
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte()
            }
            // The reply body, after its 20-byte header
            translation = ReadAccessoriesHeartRateZoneParser
        }

    return command
}

/**
 * 查询配件的运动模式配置信息
 */
fun IGPDeviceManager.readAccessoriesSportMode(): BaseCommand<peripheral_hr_format> {
    //proto body
    val body = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_GET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE)
        .build().toByteArray()

    // Routed with PHS_SPORT_MODE under PST_HR and POT_GET; the matching write below uses POT_SET
    // instead.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<peripheral_hr_format>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.ReadAccessoriesSportMode
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()
            }
            // The reply body, after its 20-byte header
            translation = ReadAccessoriesSportModeParser
        }

    return command
}

/**
 * radar灯光模式设置
 */
fun IGPDeviceManager.setRadarLightMode(lightMode: enum_PERIPHERAL_CONFIG_LIGHT_MODE): BaseCommand<Boolean> {
    // The light mode sits two levels down: inside a peripheral_config_light_mode, which sits
    // inside the config message.
    val format = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_LIGHT_MODE)
        .setMessage(
            peripheral_config_message.newBuilder()
                .setLight(peripheral_config_light_mode.newBuilder().setLightMode(lightMode).build())
                .build()
        )
        .build()

    val body = format.toByteArray()

    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_LIGHT_MODE.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)
    val head = commonHead20Bytes.confirmCommandByteArray()

    val cmd = StringUtils.byteMerger(
        head,
        body
    )

    // Settings commands are typed Boolean; their answer comes from isCommandStatusSuccess rather
    // than getCommandStatus.
    return com.melnevel.blelib.BaseCommand<Boolean>(
        this,
        firstQueue,
        1,
        cmd,
        ByteArray(0)
    ).apply {
        commandTag = WriteCommand.SetRadarLightMode
        receiveFinish = { data, _ ->
            val tcc = TransmitCompleteCommand(data!!)
            tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                    tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                    tcc.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_LIGHT_MODE.number.toByte()
        }
        // The result parameter is not read; only the reply bytes decide the Boolean.
        translation = { result, data ->
            this@setRadarLightMode.isCommandStatusSuccess(data)
        }
    }
}

/**
 * 开关radar
 */
fun IGPDeviceManager.turnOnOrOffTheRadar(turnOn: Boolean): BaseCommand<Boolean> {
    // turnOn becomes the dataSwitch of a broadcast setting under PCS_DATA_BROADCAST; true and
    // false go through the same request, and the reply check does not look at the value.
    val format = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST)
        .setMessage(
            peripheral_config_message.newBuilder()
                .setDataService(peripheral_config_data_broadcast.newBuilder().setDataSwitch(turnOn).build())
                .build()
        )
        .build()

    val body = format.toByteArray()

    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)
    val head = commonHead20Bytes.confirmCommandByteArray()

    val cmd = StringUtils.byteMerger(
        head,
        body
    )

    // Both switching on and off use firstQueue with 1.
    return com.melnevel.blelib.BaseCommand<Boolean>(
        this,
        firstQueue,
        1,
        cmd,
        ByteArray(0)
    ).apply {
        commandTag = WriteCommand.TurnOnOrOffTheRadar
        receiveFinish = { data, _ ->
            val tcc = TransmitCompleteCommand(data!!)
            tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                    tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                    tcc.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST.number.toByte()
        }
        translation = { result, data ->
            this@turnOnOrOffTheRadar.isCommandStatusSuccess(data)
        }
    }
}

/**
 * 配置重置
 */
fun IGPDeviceManager.writeAccessoriesAllConfigReset(): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET)
        .build().toByteArray()

    // The reset request carries no message; the sub-service PCS_ALL_CONFIG_RESET alone names the
    // action.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesAllConfigReset
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 配置编写配件蓝牙信息
 */
fun IGPDeviceManager.writeAccessoriesBluetoothInfo(
    peripheralOemDataBle: peripheral_oem_data_ble
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_BLE_INFO)
        .setMessage(
            peripheral_oem_message.newBuilder().setBleInfo(peripheralOemDataBle)
                .build()
        )
        .build().toByteArray()

    // The caller's peripheral_oem_data_ble is placed in the message as passed; the header repeats
    // PST_OEM, POT_SET and POS_BLE_INFO.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_BLE_INFO.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesBluetoothInfo
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_OEM_SERVICE.POS_BLE_INFO.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 配置编写配件设备信息
 */
fun IGPDeviceManager.writeAccessoriesDeviceInfo(peripheralOemDataDevice: peripheral_oem_data_device): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO)
        .setMessage(
            peripheral_oem_message.newBuilder().setDeviceInfo(peripheralOemDataDevice)
                .build()
        )
        .build().toByteArray()

    // Same pattern as the Bluetooth write, with POS_DEVICE_INFO as the sub-service and the
    // caller's data set as given.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesDeviceInfo
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 写入心率警报配置
 */
fun IGPDeviceManager.writeAccessoriesHeartRateAlert(
    peripheralHrDataWarn: peripheral_hr_data_warn
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN)
        .setMessage(
            peripheral_hr_message.newBuilder().setHrmWarn(peripheralHrDataWarn)
                .build()
        )
        .build().toByteArray()

    // The warn settings go under PHS_HRM_WARN, the sub-service the alert query uses, but with
    // POT_SET, so a reply to that query does not satisfy this write.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesHeartRateAlert
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 写入心率区域配置
 */
fun IGPDeviceManager.writeAccessoriesHeartRateZone(
    peripheralHrDataZone: peripheral_hr_data_zone
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE)
        .setMessage(
            peripheral_hr_message.newBuilder().setHrZone(peripheralHrDataZone)
                .build()
        )
        .build().toByteArray()

    // Zone write: PHS_HRM_ZONE with POT_SET, and the reply is matched on those bytes.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesHeartRateZone
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 配置厂商信息
 */
fun IGPDeviceManager.writeAccessoriesManufacturerInfo(
    peripheralOemDataDevice: peripheral_oem_data_manufacturer
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_oem_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_OEM)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO)
        .setMessage(
            peripheral_oem_message.newBuilder().setManufacturerInfo(peripheralOemDataDevice)
                .build()
        )
        .build().toByteArray()

    // Manufacturer data is routed with POS_MANUFACTURER_INFO; the value is set in the message as
    // passed.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesManufacturerInfo
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 马达测试
 */
fun IGPDeviceManager.writeAccessoriesMotorTest(): BaseCommand<Boolean> {
    // The motor test uses the factory service with no message, only routing values.
    val format = peripheral_factory_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_FACTORY)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON)
        .build()

    val body = format.toByteArray()

    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)
    val head = commonHead20Bytes.confirmCommandByteArray()

    val cmd = StringUtils.byteMerger(
        head,
        body
    )

    return com.melnevel.blelib.BaseCommand<Boolean>(
        this,
        firstQueue,
        1,
        cmd,
        ByteArray(0)
    ).apply {
        // The only command here built without a tag; every other builder sets one from
        // WriteCommand.
        commandTag = null
        receiveFinish = { data, _ ->
            val tcc = TransmitCompleteCommand(data!!)
            tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte() &&
                    tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                    tcc.secondService == PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON.number.toByte()
        }
        translation = { result, data ->
            this@writeAccessoriesMotorTest.isCommandStatusSuccess(data)
        }
    }
}

/**
 * 设置关机配置
 */
fun IGPDeviceManager.writeAccessoriesShutdownConfig(
    peripheralConfigDataShutdown: peripheral_config_data_shutdown
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN)
        .setMessage(
            peripheral_config_message.newBuilder()
                .setShutdown(peripheralConfigDataShutdown)
                .build()
        )
        .build().toByteArray()

    // Shutdown settings go under PCS_SHUTDOWN inside the config message.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesShutdownConfig
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 设置休眠配置
 */
fun IGPDeviceManager.writeAccessoriesSleepConfig(
    peripheralConfigDataSleep: peripheral_config_data_sleep
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_config_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_CONFIG)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_CONFIG_SERVICE.PCS_SLEEP)
        .setMessage(
            peripheral_config_message
                .newBuilder()
                .setSleep(peripheralConfigDataSleep)
                .build()
        ).build().toByteArray()

    // Sleep settings are routed with PCS_SLEEP, sharing PST_CONFIG and POT_SET with the other
    // config writes, so only the second service byte tells their replies apart.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_CONFIG_SERVICE.PCS_SLEEP.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0),
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesSleepConfig
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_SLEEP.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }

    return command
}

/**
 * 写入运动模式配置
 */
fun IGPDeviceManager.writeAccessoriesSportMode(
    peripheralHrDataSportMode: peripheral_hr_data_sport_mode
): BaseCommand<Boolean> {
    //proto body
    val body = peripheral_hr_format.newBuilder()
        .setServiceType(PERIPHERAL_SERVICE_TYPE.PST_HR)
        .setOperateType(PERIPHERAL_OPERATE_TYPE.POT_SET)
        .setSubServiceType(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE)
        .setMessage(
            peripheral_hr_message.newBuilder().setSportMode(peripheralHrDataSportMode)
                .build()
        )
        .build().toByteArray()

    // The sport-mode write uses PHS_SPORT_MODE with POT_SET, the counterpart of
    // readAccessoriesSportMode.
    val commonHead20Bytes = CommonHead20Bytes()
    commonHead20Bytes.modifyMainServiceByte(PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte())
    commonHead20Bytes.modifyMainOperationByte(PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte())
    commonHead20Bytes.modifySecondServiceByte(PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte())
    commonHead20Bytes.setPbDataBytes(body)

    val array = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), body)

    val bluetoothLowEnergyManager = this
    val command =
        com.melnevel.blelib.BaseCommand<Boolean>(
            bluetoothLowEnergyManager,
            this.firstQueue,
            1,
            array,
            ByteArray(0)
        ).apply {
            commandTag = WriteCommand.WriteAccessoriesSportMode
            receiveFinish = { data, _ ->
                val tcc = TransmitCompleteCommand(data!!)
                tcc.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                        tcc.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                        tcc.secondService == PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()
            }
            translation = { result, data ->
                bluetoothLowEnergyManager.isCommandStatusSuccess(data)
            }
        }


    // Returned without being enqueued, like every builder here except the firmware packet sender.
    return command
}
