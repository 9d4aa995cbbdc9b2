/*
 * Builds notification commands for a connected device: incoming messages, incoming calls, call
 * operations, pairing codes and a read of the notification switch. Each builder encodes an Ins
 * message as a protobuf payload with a header that carries the same service and operation bytes.
 * It then splits or merges the two by device generation and wraps them in a BaseCommand on the
 * manager's firstQueue. Each command gets a receiveFinish that matches a TransmitCompleteCommand
 * reply against the expected bytes, and a translation that turns the reply into its result.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.ByteString
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.UserPhone
import com.melnevel.blelib.pbfactory.AlertNotificationServiceFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils

/**
 * Instances come only through create; the device type and queue are copied from the manager once,
 * at construction.
 */
class NotificationDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * A null type, or a generation the when-blocks below do not list, leaves both send arrays
     * empty in the builders that branch on it.
     */
    private val iGPDeviceType = deviceManager.iGPDeviceType
    /**
     * Every command built here is bound to this one queue.
     */
    private val firstQueue = deviceManager.firstQueue

    companion object {
        fun create(deviceManager: IGPDeviceManager): NotificationDelegate {
            return NotificationDelegate(deviceManager)
        }
    }

    /**
     * 发送短信到码表
     */
    private fun sendSMSToDevice(
        name: String?,
        tel: String?,
        content: String?,
        time: String?
    ): BaseCommand<Boolean> {

        // 名字
        val nameBytes = name?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        val subNameBytes = if (nameBytes.size > 49) StringUtils.subBytes(nameBytes, 0, 49) else nameBytes

        // 短信
        val contentBytes = content?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        // Caps the content at 300 UTF-8 bytes, with the same possible split of a multi-byte
        // character at the cut.
        val subContentBytes = if (contentBytes.size > 300) StringUtils.subBytes(contentBytes, 0, 300) else contentBytes
        deviceManager.log("发送短信 to 码表 ", " subContentBytes size = ${subContentBytes.size},  ${String(subContentBytes, Charsets.UTF_8)}")

        // The capped bytes are decoded back to strings because UserPhone takes strings, not bytes.
        val msg = String(subContentBytes, Charsets.UTF_8)         // 将字节数组转换为字符串
        val subname = String(subNameBytes, Charsets.UTF_8)        // 将字节数组转换为字符串
        val messageData2 = UserPhone(tel, subname, msg, time)

        // The factory returns the protobuf payload first and the header second; the destructuring
        // order must match.
        val (pbDataBytes, headByteArray) = AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE,
            Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE,
            messageData2
        )
        var sendBytes = byteArrayOf()
        var headSendBytes = byteArrayOf()

        when (iGPDeviceType?.generation) {
            4 -> {
                sendBytes = StringUtils.byteMerger(headByteArray, pbDataBytes)
                headSendBytes = byteArrayOf()
            }
        }

        // Positional arguments: sendBytes fills sendData and headSendBytes fills confirmData, so
        // the merged frame goes out with empty confirm data.
        return BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            sendCharacteristicNumber = 1,
            sendBytes,
            headSendBytes
        ).apply {
            commandTag = WriteCommand.MessageIncomingNotification
            // receiveBytes is force-unwrapped, so a null reply throws NullPointerException instead
            // of returning false; all three bytes must match for the reply to count as finished.
            receiveFinish = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                val transmitCompleteCommand = TransmitCompleteCommand(receiveBytes!!)
                return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte() &&
                        transmitCompleteCommand.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE.number.toByte()
            }
            // A null status from the manager counts as failure.
            translation = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                return deviceManager.isCommandStatusSuccess(parseFrom) ?: false
            }
        }
    }

    /**
     * 读取智能提醒（通知）服务的开关状态
     */
    fun readTheSwitchStatusOfTheSmartNotificationService(): BaseCommand<Int> {

        // Asks the MAIN service for the switch status; there is no data message in the payload.
        val insMsg = Ins.ins_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS)
            .setInsOperateType(Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_GET_SWITCH_STATUS)
            .setInsServiceType(Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_MAIN)
            .build()
        val pbDataBytes = insMsg.toByteArray()

        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS)
            modifyMainOperationByte(Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_GET_SWITCH_STATUS.number.toByte())
            modifySecondServiceByte(Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_MAIN.number.toByte())
            setPbDataBytes(pbDataBytes)
        }
        val headByteArray = head20BytesInfo.confirmCommandByteArray()

        // Header and payload are always merged here, for every generation, and confirmData is left
        // empty.
        val sendArray = StringUtils.byteMerger(headByteArray, pbDataBytes)

        return BaseCommand<Int>(
            deviceManager,
            firstQueue,
            sendCharacteristicNumber = 1,
            sendArray,
            confirmData = byteArrayOf(),
        ).apply {
            // No write tag is set for this read.
            commandTag = null
            receiveFinish = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                val transmitCompleteCommand = TransmitCompleteCommand(receiveBytes!!)
                return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte() &&
                        transmitCompleteCommand.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_MAIN.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_GET_SWITCH_STATUS.number.toByte()
            }
            // Parses the raw returnBytes, not parseFrom, as an Ins message and returns its config
            // field; bytes that are not a valid message make parseFrom throw.
            translation = fun(returnBytes: ByteArray?, parseFrom: ByteArray?): Int {
                val insMsg = Ins.ins_msg.parseFrom(returnBytes)
                return insMsg.config
            }
        }
    }

    /**
     * 来信通知
     */
    fun sendMessageIncomingNotification(
        name: String?,
        tel: String?,
        content: String?,
        time: String?
    ): BaseCommand<Boolean>? {
        // 第 4 代设备
        if (iGPDeviceType != null && iGPDeviceType.generation == 4)
            // Generation 4 takes the capped, merged path in sendSMSToDevice; every other case,
            // including a null type, continues below.
            return sendSMSToDevice(name, tel, content, time)

        // Keeps only the first 150 bytes of content; for example, 400 bytes chunk as 150, 150 and
        // 100, and only the first 150 are sent. Null or empty content yields null here.
        val contentByteArray = content?.toByteArray(Charsets.UTF_8)?.toList()?.chunked(150)?.firstOrNull()

        contentByteArray?.let {
            // Unlike the generation-4 path, the name is not capped here, and uuid is passed
            // explicitly as 0.
            val messageData2 = UserPhone(tel, name, String(it.toByteArray(), Charsets.UTF_8), time, uuid = 0)
            val (pbDataBytes, headByteArray) = AlertNotificationServiceFactory().getMessage(
                Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE,
                Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE,
                messageData2
            )

            // The payload and header go as separate sendData and confirmData here, not merged.
            return BaseCommand<Boolean>(
                deviceManager,
                firstQueue,
                sendCharacteristicNumber = 1,
                sendData = pbDataBytes,
                confirmData = headByteArray,
            ).apply {
                commandTag = WriteCommand.MessageIncomingNotification
                receiveFinish = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                    val transmitCompleteCommand = TransmitCompleteCommand(receiveBytes!!)
                    return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte() &&
                            transmitCompleteCommand.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE.number.toByte() &&
                            transmitCompleteCommand.mainOperation == Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE.number.toByte()
                }
                translation = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                    return deviceManager.isCommandStatusSuccess(parseFrom) ?: false
                }
            }
        }
        // Reached only when content was null or empty, so no command is built.
        return null
    }

    fun sendMessageOperation(name: String?, tel: String?, content: String?, time: String?, operationType: Ins.INS_OPERATE_TYPE) {
        val messageData2 = UserPhone(tel, name, content, time, operationType = operationType)
        val sendByteArray = WriteCommand.MessageOperation
        AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE,
            messageData2.operationType,
            messageData2
        )
    }


    /**
     * 发送配对码到码表
     * @param title 标题
     * @param pairingCode 配对码
     * @param time 时间
     */
    fun sendPairingCodeToDevice(title: String?, pairingCode: String?, time: String?): BaseCommand<Boolean> {

        // Builds the payload directly instead of through the factory; pairingCode = true is what
        // marks this incoming note as a pairing code. Protobuf setters throw NullPointerException
        // on a null title, pairingCode or time.
        val insMsg = Ins.ins_msg.newBuilder().apply {
            serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS
            insOperateType = Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE
            insServiceType = Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE
            // 需要设置 insDataMsg
            insDataMsg = Ins.ins_data_message.newBuilder().apply {
                telNum = ByteString.copyFromUtf8("")
                name = title
                content = pairingCode
                this.time = time
                this.pairingCode = true
                uid = 0
                count = 0
            }.build()
        }.build()
        val pbDataBytes = insMsg.toByteArray()

        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS)
            modifyMainOperationByte(Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE.number.toByte())
            modifySecondServiceByte(Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE.number.toByte())
            setPbDataBytes(pbDataBytes)
        }
        var headByteArray = head20BytesInfo.confirmCommandByteArray()
        var sendByteArrayd = byteArrayOf()
        val noByteArray = byteArrayOf()
        // Generations 2 and 3 send the payload with the header as confirm data. Generation 4
        // merges them and clears the header. Any other value, or null, sends both arrays empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                sendByteArrayd = pbDataBytes
            }

            4 -> {
                sendByteArrayd = StringUtils.byteMerger(headByteArray, pbDataBytes)
                headByteArray = noByteArray
            }

            else -> {
                headByteArray = noByteArray
            }
        }

        return BaseCommand<Boolean>(
            deviceManager, firstQueue,
            sendCharacteristicNumber = 1,
            sendByteArrayd,
            headByteArray,
        ).apply {
            commandTag = WriteCommand.SendPairingCodeToDevice
            receiveFinish = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                val transmitCompleteCommand = TransmitCompleteCommand(receiveBytes!!)
                return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte() &&
                        transmitCompleteCommand.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE.number.toByte()
            }
            translation = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                return deviceManager.isCommandStatusSuccess(parseFrom) ?: false
            }
        }
    }

    /**
     * 来电通知
     */
    fun sendPhoneCallIncomingNotification(name: String?, tel: String?, content: String?, time: String?): BaseCommand<Boolean> {

        // 名字
        val nameBytes = name?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        // The name gets the same 49-byte cap as in sendSMSToDevice; the content is passed through
        // uncapped.
        val subNameBytes = if (nameBytes.size > 49) StringUtils.subBytes(nameBytes, 0, 49) else nameBytes


        val messageData2 = UserPhone(tel, String(subNameBytes, Charsets.UTF_8), content, time)
        val (pbDataBytes, headByteArray) = AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL,
            Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_CALL,
            messageData2
        )

        var sendByteArray = byteArrayOf()
        var headSendByteArray = byteArrayOf()

        // With no else branch, an unlisted generation keeps both arrays empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                sendByteArray = pbDataBytes
                headSendByteArray = headByteArray
            }

            4 -> {
                sendByteArray = StringUtils.byteMerger(headByteArray, pbDataBytes)
                headSendByteArray = byteArrayOf()
            }
        }

        return BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            sendCharacteristicNumber = 1,
            sendData = sendByteArray,
            confirmData = headSendByteArray,
        ).apply {
            commandTag = WriteCommand.PhoneCallIncomingNotification
            receiveFinish = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                val transmitCompleteCommand = TransmitCompleteCommand(receiveBytes!!)
                return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte() &&
                        transmitCompleteCommand.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_CALL.number.toByte()
            }
            translation = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                return deviceManager.isCommandStatusSuccess(parseFrom) ?: false
            }
        }
    }

    fun sendPhoneCallOperation(name: String?, tel: String?, content: String?, time: String?, operationType: Ins.INS_OPERATE_TYPE): BaseCommand<Boolean> {

        val messageData2 = UserPhone(tel, name, content, time, operationType = operationType)
        val (pbDataBytes, headByteArray) = AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL,
            messageData2.operationType,
            messageData2
        )
        var sendByteArray = byteArrayOf()
        var headSendByteArray = byteArrayOf()


        when (iGPDeviceType?.generation) {
            2, 3 -> {
                sendByteArray = pbDataBytes
                headSendByteArray = headByteArray
            }

            4 -> {
                sendByteArray = StringUtils.byteMerger(headByteArray, pbDataBytes)
                headSendByteArray = byteArrayOf()
            }
        }

        return BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            sendCharacteristicNumber = 1,
            sendData = sendByteArray,
            confirmData = headSendByteArray,
        ).apply {
            commandTag = WriteCommand.PhoneCallOperation
            // The third byte is compared with the caller's operationType, not a fixed operation.
            receiveFinish = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean {
                val transmitCompleteCommand = TransmitCompleteCommand(receiveBytes!!)
                return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.number.toByte() &&
                        transmitCompleteCommand.secondService == Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL.number.toByte() &&
                        transmitCompleteCommand.mainOperation == operationType.number.toByte()
            }
            // Any reply that passes receiveFinish counts as success; no status byte is read.
            translation = fun(receiveBytes: ByteArray?, parseFrom: ByteArray?): Boolean = true
        }
    }

    /**
     * Passes isOpen to the factory as a CTRL operation on the MAIN notification service.
     */
    fun startAlertNotificationService(isOpen: Boolean) {
        val sendByteArray = WriteCommand.StartNotificationService
        AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_MAIN,
            Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_CTRL,
            isOpen = isOpen
        )
    }

}
