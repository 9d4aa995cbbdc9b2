/*
 * Places main devices first; missing device info or flag counts as false, tying with non-main
 * devices.
 */
package com.melnevel.globalapp.devicemodule.service

class MainDeviceFirstComparator<T> : Comparator<DeviceBleManagerHandler> {
    override fun compare(o1: DeviceBleManagerHandler, o2: DeviceBleManagerHandler): Int {
        return compareValues(o2.deviceInfo?.isMainDevice ?: false, o1.deviceInfo?.isMainDevice ?: false)
    }
}
