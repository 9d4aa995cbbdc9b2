/*
 * Builds Wi-Fi protobuf requests for a connected device and wraps each in a BaseCommand that the
 * device manager runs. Each public method fills a wifi_msg builder with its payload and passes it
 * to getCommand with an operate type and a WriteCommand tag. getCommand stamps the service and
 * operate type onto the message, puts a header in front of it and adds a check that matches the
 * reply to the request. Each caller then sets a translation that turns the reply into a typed
 * result.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.DeviceReturnStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The constructor is private, so instances come only from create.
 */
class NewWiFiDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    companion object {
        fun create(deviceManager: IGPDeviceManager): NewWiFiDelegate {
            return NewWiFiDelegate(deviceManager)
        }
    }

    private val iGPDeviceType: IGPDevice? = deviceManager.iGPDeviceType
    /**
     * This is the manager's own queue, taken once when the delegate is built, so every command
     * made here goes into the same queue.
     */
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.firstQueue

    /**
     * The builder is changed in place, so the caller's builder also ends up with the service and
     * operate type set.
     */
    private fun <T> getCommand(commandOperateType: Wifi.WIFI_OPERATE_TYPE, commandTag: WriteCommand, scheduleDataMsg: Wifi.wifi_msg.Builder): BaseCommand<T> {
        val serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI
        // The message is serialized before the header is built so the header can hold the exact
        // payload bytes that follow it.
        val dataBytes = scheduleDataMsg
                .setServiceType(serviceType)
                .setWifiOperateType(commandOperateType)
                .build()
                .toByteArray()
        val head20BytesInfo = Head20BytesInfo().also {
            it.mainServiceType = serviceType
            // The operate enum number is cut to one byte. For example, number 3 becomes 0x03, and
            // the same byte is compared again in receiveFinish.
            it.modifyMainOperationByte(commandOperateType.number.toByte())
            it.pbDataBytes = dataBytes
        }
        // The frame sent to the device is the header bytes followed directly by the protobuf
        // payload.
        val data = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), dataBytes)

        // commandTag tells the manager which kind of command this BaseCommand is.
        val baseCommand = BaseCommand<T>(deviceManager, firstQueue, 1, data, ByteArray(0)).also { it.commandTag = commandTag }
        // The response is complete once its header carries the same service and operation as the request
        baseCommand.receiveFinish = { data, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(data!!)
            transmitCompleteCommand.mainService == serviceType.number.toByte() && transmitCompleteCommand.mainOperation == commandOperateType.number.toByte()
        }
        return baseCommand
    }

    /**
     * The request carries one wifi_data_message that holds only the SSID. A null status from the
     * manager counts as failure.
     */
    fun deleteWiFi(ssid: String): BaseCommand<Boolean> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_DELETE_SSID
        val wifiCommandTag = WriteCommand.DeleteWiFi
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder().addWifiDataMsg(Wifi.wifi_data_message.newBuilder().setSsid(ssid).build())

        return getCommand<Boolean>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { _, statusByteArray -> deviceManager.isCommandStatusSuccess(statusByteArray) ?: false }
        }
    }

    var onWifiConnectStatusListener: ((status: DeviceReturnStatus) -> Unit)? = null

    /**
     * The encryption type is written only when one is given. Otherwise the protobuf field keeps
     * its default. The hidden flag goes out as 1 or 0.
     */
    fun deviceConnectWiFi(ssid: String, password: String, wifiEncryptType: Wifi.WIFI_ENCRYPT_TYPE? = null, isHidden: Boolean = false): BaseCommand<DeviceReturnStatus> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID
        val wifiCommandTag = WriteCommand.ConnectWiFi
        val wifiData = Wifi.wifi_data_message.newBuilder().setSsid(ssid).setKey(password).also { if (wifiEncryptType != null) it.setEncryptionType(wifiEncryptType) }
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder()
                .addWifiDataMsg(wifiData.setHidessid(if (isHidden) 1 else 0).build())

        // The translation returns the DeviceReturnStatus whose status equals the reported code. It
        // gives null when the manager returns no status or when no enum entry matches.
        return getCommand<DeviceReturnStatus>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { _, statusByteArray ->
                val status = deviceManager.getCommandStatus(statusByteArray)
                DeviceReturnStatus.values().find { status != null && it.status == status }
            }
        }
    }

    /**
     * A status of 1 asks the device to start searching for Wi-Fi and 0 asks it to stop. The result
     * is true only if the manager reports success.
     */
    fun onOrOffDeviceWiFiSearch(isOpen: Boolean): BaseCommand<Boolean> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL
        val wifiCommandTag = WriteCommand.OnOrOffDeviceWiFiSearch
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder().addWifiDataMsg(Wifi.wifi_data_message.newBuilder().setStatus(if (isOpen) 1 else 0).build())

        return getCommand<Boolean>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { _, statusByteArray -> deviceManager.isCommandStatusSuccess(statusByteArray) ?: false }
        }
    }

    /**
     * The request has no payload beyond the service and operate type that getCommand adds.
     */
    fun readCpuUUID(): BaseCommand<String> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CPU_UUID_GET
        val wifiCommandTag = WriteCommand.GetCpuUUID
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder()

        return getCommand<String>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { data, _ ->
                try {
                    // The UUID comes from the reply's data bytes, not from the status bytes. A
                    // reply that fails to parse gives null instead of an exception.
                    Wifi.wifi_msg.parseFrom(data).cpuUuid
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * The reply is parsed the same way as readCpuUUID, but here the list of sync states is
     * returned.
     */
    fun readDeviceWiFiTransmissionEventStatus(): BaseCommand<List<Wifi.wifi_sync_message>> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_SYNC_STATES_GET
        val wifiCommandTag = WriteCommand.ReadDeviceWiFiTransmissionEventStatus
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder()

        return getCommand<List<Wifi.wifi_sync_message>>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { data, _ ->
                try {
                    Wifi.wifi_msg.parseFrom(data).wifiSyncStatesList
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * This uses the same parsing as readWiFiList. Only the operate type and tag differ, so the
     * device decides which list it sends back.
     */
    fun readSavedWiFiList(): BaseCommand<List<Wifi.wifi_data_message>> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_STORED_LIST_GET
        val wifiCommandTag = WriteCommand.ReadSavedWiFiList
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder()

        return getCommand<List<Wifi.wifi_data_message>>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { data, _ ->
                try {
                    Wifi.wifi_msg.parseFrom(data).wifiDataMsgList
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * This returns the data messages from the device's reply, or null if the bytes are not a valid
     * wifi_msg.
     */
    fun readWiFiList(): BaseCommand<List<Wifi.wifi_data_message>> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_GET
        val wifiCommandTag = WriteCommand.ReadWiFiList
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder()

        return getCommand<List<Wifi.wifi_data_message>>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { data, _ ->
                try {
                    Wifi.wifi_msg.parseFrom(data).wifiDataMsgList
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
            }
        }
    }

    /**
     * All arguments go into one wifi_url_message. The time zone is not passed in: it is the JVM
     * default zone ID, such as "Europe/Paris", read each time this method builds a command.
     */
    fun sendUrlToDevice(memberId: Int, encryptedMemberId: String, baseUrl: String, summaryListUrl: String, acceptLanguage: String): BaseCommand<Boolean> {
        val wifiOperateType = Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_URL_SEND
        val wifiCommandTag = WriteCommand.SendUrlToDevice
        val scheduleOperateByteArray = Wifi.wifi_msg.newBuilder().setWifiUrlMsg(Wifi.wifi_url_message.newBuilder()
                .setMemberId(memberId)
                .setEncryptedMemberId(encryptedMemberId)
                .setBaseUrl(baseUrl)
                .setSummaryListUrl(summaryListUrl)
                .setAcceptLanguage(acceptLanguage)
                .setTimezone(TimeZone.getDefault().id)
                .build())

        return getCommand<Boolean>(wifiOperateType, wifiCommandTag, scheduleOperateByteArray).also { baseCommand ->
            baseCommand.translation = { _, statusByteArray -> deviceManager.isCommandStatusSuccess(statusByteArray) ?: false }
        }
    }
}
