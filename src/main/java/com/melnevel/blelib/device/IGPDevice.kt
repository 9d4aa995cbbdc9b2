/*
 * Base device model whose open members all return neutral defaults. It reports no protobuf
 * support, an empty name, a 1500 timeout, generation 1 and a 4096 send size. It also gives null
 * images and no functions, and its parsers return empty settings, bonding data or lists whatever
 * bytes they receive. Its DFU command is a bare Any, and its battery reading is -1. A subclass
 * overrides only the members its device handles.
 */
package com.melnevel.blelib.device

import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.WiFiData
import no.nordicsemi.android.ble.data.Data

open class IGPDevice {


    open val isSupportProtoBuf: Boolean
        get() = false

    open val deviceName: String get() = ""

    open val dataReceiveTimeOut: Long = 1500

    open val generation: Int = 1

    open val sendFileMtuSize: Int = 4096

    open fun getDeviceImage(imageType: DeviceInformation.DeviceImage.ImageType): String? {
        return null
    }


    open fun isContainFunction(functionType: DeviceInformation.FunctionType): Boolean {
        return false
    }

    open fun parseUserConfig(data: ByteArray): DeviceSettings {
        return DeviceSettings()
    }

    open fun parseBondingInformation(data: ByteArray): BleData {
        return BleData()
    }

    open fun parseActivityList(data: ByteArray): List<HistoryActivity> {
        return emptyList()
    }

    open fun parseMapList(data: ByteArray): List<MapData> {
        return emptyList()
    }

    open fun parseWiFiList(data: ByteArray): List<WiFiData> {
        return emptyList()
    }

    /**
     * Returns a new plain Any that holds no command data.
     */
    open fun getEnterDfuCommand(): Any {
        return Any()
    }

    /**
     * The default returns -1 for every input and never reads the data.
     */
    open fun readBatteryOnVolt(data: Data): Int {
        return -1
    }
}
