package com.melnevel.blelib.bean

/** A Wi-Fi network the device reports (wifi_data_message). */
data class WiFiData(
    val ssid: String,
    val signalStrength: Int,
    val encryptionType: Wifi.WIFI_ENCRYPT_TYPE?,
    val isOpen: Boolean,
)
