/*
 * Fixed set of device categories that drives the label chosen when listing devices.
 */
package com.melnevel.globalapp.devicemodule.scan.bean

enum class DeviceType {
    CycleComputer,
    Accessory,
    Watch
}
