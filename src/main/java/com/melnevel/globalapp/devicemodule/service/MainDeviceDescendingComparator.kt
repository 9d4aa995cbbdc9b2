/*
 * Places main devices first by comparing isMainDevice with arguments swapped, so the order is
 * true, then false, then null.
 */
package com.melnevel.globalapp.devicemodule.service

class MainDeviceDescendingComparator<T> : Comparator<DeviceBleManagerHandler> {
    override fun compare(o1: DeviceBleManagerHandler, o2: DeviceBleManagerHandler): Int {
        return compareValues(o2.deviceInfo?.isMainDevice, o1.deviceInfo?.isMainDevice)
    }
}
