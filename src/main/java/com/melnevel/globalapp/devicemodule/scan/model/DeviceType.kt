package com.melnevel.globalapp.devicemodule.scan.model

/**
 * 扫描界面要找的设备类别，value 随 Intent 传给扫描界面
 */
enum class DeviceType(val value: Int) {
    CyclingComputer(1),
    Sensor(2),
    Other(3)
}
