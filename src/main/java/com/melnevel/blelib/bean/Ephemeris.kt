package com.melnevel.blelib.bean

/** A satellite ephemeris (A-GPS) file for the device's GNSS receiver. */
class Ephemeris(
    val fileName: String,
    val contents: ByteArray,
    val gpsType: Back.GPS_TYPE = Back.GPS_TYPE.enum_GPS_TYPE_GPS,
    val agpsType: Back.AGPS_TYPE = Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ANO_OFFLINE
)
