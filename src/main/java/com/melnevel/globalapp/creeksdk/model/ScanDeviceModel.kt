/*
 * Holds a scanned device together with its rssi, firmware id, MAC address, colour, last-bind flag
 * and nickname.
 */
package com.melnevel.globalapp.creeksdk.model

/**
 * Equality, hashCode and copy still include deviceNickname, because only toString is overridden.
 */
data class ScanDeviceModel(
    val device: DeviceModel?,
    val rssi: Int?,
    var firmwareId: Int?,
    var macAddress: String?,
    var deviceColor: Int?,
    var lastBind: Boolean?,
    var deviceNickname:String?,

) {
    /** deviceNickname is not part of the string form **/
    override fun toString(): String =
        "ScanDeviceModel(device=$device, rssi=$rssi, firmwareId=$firmwareId, macAddress=$macAddress, deviceColor=$deviceColor, lastBind=$lastBind)"
}
