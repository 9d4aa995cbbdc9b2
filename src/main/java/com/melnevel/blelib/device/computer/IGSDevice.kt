/*
 * Turns the payloads of a protobuf-speaking bike computer's replies into the app's beans, and
 * builds the command that puts the device into firmware update mode. Each parse method takes the
 * bytes of one reply, reads them with the matching message type's parseFrom and copies fields
 * across, so malformed bytes end in the parser's exception rather than an empty result. Apart from
 * the bond reply, fields are read without presence checks, so an unset number comes through as 0
 * and an unset string as empty.
 */
package com.melnevel.blelib.device.computer

import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.UserConfig
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.FirmwareUpgradeServiceFactory
import com.melnevel.blelib.utils.FitUtil

/**
 * A bike computer that speaks the protobuf protocol: its replies are decoded from the PB
 * messages of the matching service.
 */
open class IGSDevice : IGPDevice() {

    /**
     * Fixed to true here, whatever the base class reports.
     */
    override val isSupportProtoBuf: Boolean
        get() = true

    override fun parseUserConfig(data: ByteArray): DeviceSettings {
        // Only the nested user config data message is read; the outer message's other fields are
        // ignored.
        val user = UserConfig.user_config_msg.parseFrom(data).userConfigDataMessage
        return DeviceSettings().apply {
            // weights travel multiplied by 10
            setAge(user.age)
            // Only a sex value of 1 gives true; 0 or any other code gives false.
            setGendar(user.sex == 1)
            setHeight(user.height.toDouble())
            // A stored weight of 725 becomes 72.5; bikeWeight below is scaled the same way.
            setWeight(user.weight / 10.0)
            setWheelSize(user.wheelDia.toDouble())
            setBikeWeight(user.bikeWeight / 10.0)
            setTimezone(user.timeZone)
        }
    }

    override fun parseBondingInformation(data: ByteArray): BleData {
        // Only the first bond entry counts; a reply with none gives a default BleData.
        val bond = Ble.ble_msg.parseFrom(data).bleDataMsgList.firstOrNull() ?: return BleData()
        // The has checks keep an absent status or member id as null instead of the protobuf
        // default 0.
        return BleData(
            status = if (bond.hasStatus()) bond.status else null,
            memberID = if (bond.hasMemberId()) bond.memberId else null
        )
    }

    override fun parseActivityList(data: ByteArray): List<HistoryActivity> =
        CyclingData.cycling_data_msg.parseFrom(data).cyclingDataFileFlagMsgList.map {
            // The timestamp is an unsigned 32-bit FIT time carried in a signed Int; the mask keeps
            // large values positive, so -1 becomes 4294967295 instead of -1.
            val fitTime = it.timestamp.toLong() and 0xffffffffL
            HistoryActivity(
                FitUtil.convertFitTimeToFilenameString(fitTime),
                fitTime,
                FitUtil.getDateFromFit(fitTime),
                it.fileSize.toDouble(),
                0L
            )
        }

    /**
     * Each map entry is copied field by field; mapId still packs area code and version together.
     */
    override fun parseMapList(data: ByteArray): List<MapData> =
        Map.map_msg.parseFrom(data).mapDataMsgList.map {
            MapData(
                mapId = it.mapId,
                areaId = it.areaId,
                version = it.version,
                url = it.url,
                size = it.size,
                areaType = it.areaType,
                progress = it.progress,
                config = it.config
            )
        }

    override fun parseWiFiList(data: ByteArray): List<WiFiData> =
        Wifi.wifi_msg.parseFrom(data).wifiDataMsgList.map {
            // Only openStatus 1 marks the network as open.
            WiFiData(it.ssid, it.signalStrength, it.encryptionType, it.openStatus == 1)
        }

    /**
     * The returned value is the factory's pair of payload and header bytes, typed as Any.
     */
    override fun getEnterDfuCommand(): Any =
        FirmwareUpgradeServiceFactory().getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE)
}
