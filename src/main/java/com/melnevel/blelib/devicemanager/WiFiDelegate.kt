/*
 * Builds Bluetooth request commands for a device's Wi‑Fi settings and for automatic Wi‑Fi upload
 * of cycling data, using the device manager's queue and device type. Each method that returns a
 * command gets a message pair from a protobuf service factory, wraps both halves in a BaseCommand
 * tied to the shared first queue, and tags it. It then attaches a receive‑finish check and a
 * translation. The check parses incoming bytes as a TransmitCompleteCommand and accepts only a
 * matching service and operation byte; the translation then turns the reply into the typed result.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.CyclingDataServiceFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.pbfactory.WiFiSettingServiceFactory
import java.util.concurrent.ConcurrentLinkedQueue

class WiFiDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    /**
     * Read once from the manager at construction; readWiFiList's translation dereferences it with
     * !!, so a null device type throws when a list reply is parsed.
     */
    private val iGPDeviceType: IGPDevice?
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>>

    init {
        this.iGPDeviceType = deviceManager.iGPDeviceType
        // Every BaseCommand built here receives this same queue instance, so all commands from
        // this delegate share the manager's first queue.
        this.firstQueue = deviceManager.firstQueue
    }

    fun readWiFiAutoStatus() {
        // Only the request message is built; no command is created or queued
        val tag = WriteCommand.ReadWiFiAutoStatus
        WiFiSettingServiceFactory().getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET)
    }

    /**
     * The request uses the LIST_GET operation, but completion is accepted only for a LIST_SEND
     * notification on the Wi‑Fi service, so the finish check matches the device's reply rather
     * than the request.
     */
    fun readWiFiList(): BaseCommand<List<WiFiData>> {
        val data = WiFiSettingServiceFactory()
            .getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_GET)

        // The literal 1 and the factory pair's first and second parts are passed in the same order
        // by every command built in this class.
        val baseCommand = BaseCommand<List<WiFiData>>(
            deviceManager,
            this.firstQueue,
            1,
            data.first,
            data.second
        )
        baseCommand.setCommandTag(WriteCommand.ReadWiFiList)

        //接收通知完成指令
        baseCommand.setReceiveFinish { data, _ ->
            val c = TransmitCompleteCommand(data!!)
            (c.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI.getNumber().toByte()) && (c.mainOperation == Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_SEND.getNumber().toByte())
        }

        //解析WiFi列表
        baseCommand.setTranslation { data, _ -> iGPDeviceType!!.parseWiFiList(data!!) }

        return baseCommand
    }

    fun readWiFiStatus() {
        // Only the request message is built; no command is created or queued
        val tag = WriteCommand.ReadWiFiStatus
        WiFiSettingServiceFactory()
            .getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_STATUS_GET)
    }

    /**
     * 连接WIFI
     *
     * @param ssid WiFi ssid
     */
    fun sendConnectWiFi(ssid: String, password: String?): BaseCommand<Byte?> {
        val data = WiFiSettingServiceFactory().getMessage(
            Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID,
            Wifi.wifi_data_message.newBuilder()
                .setSsid(ssid)
                .setKey(password)
                .build()
        )

        val baseCommand = BaseCommand<Byte?>(
            deviceManager,
            this.firstQueue,
            1,
            data.first,
            data.second
        )
        baseCommand.setCommandTag(WriteCommand.ConnectWiFi)

        //接收通知完成指令
        baseCommand.setReceiveFinish { data, _ ->
            val c = TransmitCompleteCommand(data!!)
            (c.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI.getNumber().toByte()) && (c.mainOperation == Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID.getNumber().toByte())
        }

        //解析WiFi设置状态
        baseCommand.setTranslation { data, storedData ->
            val c = ConfirmCommand(storedData!!)
            // storedData is dereferenced with !!, so a translation run with no stored data throws
            // instead of returning null.
            c.status
        }
        return baseCommand
    }

    /**
     * 修改同步WiFi设置
     */
    fun setWiFiUpload(wifiUploadData: CyclingData.cycling_data_auto_upload_message): BaseCommand<Boolean?> {
        // The empty spread array sends no file flags; of the optional parts only wifiUploadData is
        // set, and fileData and range stay null.
        val data = CyclingDataServiceFactory()
            .getMessage(
                CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD,
                *arrayOf<CyclingData.cycling_data_file_flag_message>(),
                fileData = null,
                wifiUploadData = wifiUploadData,
                range = null
            )

        val baseCommand = BaseCommand<Boolean?>(
            deviceManager,
            this.firstQueue,
            1,
            data.first,
            data.second
        )
        // Completion is matched on the cycling‑data service with the AUTO_UPLOAD operation, not on
        // the Wi‑Fi service used by the other commands here.
        baseCommand.setCommandTag(WriteCommand.SetWiFiUpload)

        //接收通知完成指令
        baseCommand.setReceiveFinish { data, _ ->
            val c = TransmitCompleteCommand(data!!)
            (c.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA.getNumber()
                .toByte()) && (c.mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD.getNumber()
                .toByte())
        }

        //解析WiFi设置状态
        baseCommand.setTranslation { tag, data -> true }
        // The translation ignores both arguments and always yields true, so a true result means
        // only that a matching completion arrived.
        return baseCommand
    }

    //设置WIFI自动上传状态
    fun writeWiFiAutoStatus(isOpen: Boolean) {
        // Only the request message is built; no command is created or queued
        val tag = WriteCommand.SetWiFiAutoStatus
        WiFiSettingServiceFactory()
            .getMessage(
                Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND,
                Wifi.wifi_data_message.newBuilder()
                    .setOpenStatus(if (!isOpen) 1 else 0)
                    .build()
            )
    }

    fun writeWiFiStatus(isOpen: Boolean): BaseCommand<Boolean?> {
        // The status field is inverted from the flag: isOpen=true sends 0 and isOpen=false sends
        // 1, so writeWiFiStatus(true) writes status 0 with the CTRL operation.
        val data = WiFiSettingServiceFactory()
            .getMessage(
                Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL,
                Wifi.wifi_data_message.newBuilder()
                    .setStatus(if (!isOpen) 1 else 0)
                    .build()
            )

        val baseCommand = BaseCommand<Boolean?>(
            deviceManager,
            this.firstQueue,
            1,
            data.first,
            data.second
        )
        baseCommand.setCommandTag(WriteCommand.SetWiFiStatus)

        //接收通知完成指令
        baseCommand.setReceiveFinish { data, _ ->
            val c = TransmitCompleteCommand(data!!)
            (c.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI.getNumber().toByte()) && (c.mainOperation == Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL.getNumber().toByte())
        }

        //解析WiFi开关状态
        baseCommand.setTranslation { tag, data -> deviceManager.isCommandStatusSuccess(data) ?: false }
        // The translation defers to the manager's isCommandStatusSuccess; a null answer from it
        // becomes false, so the result is never null.
        return baseCommand
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get a delegate, and each call
         * builds a new one bound to the given manager.
         */
        fun create(deviceManager: IGPDeviceManager): WiFiDelegate {
            return WiFiDelegate(deviceManager)
        }
    }
}
