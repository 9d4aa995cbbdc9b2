/*
 * Orders device handlers by the supplied comparator, and only on a tie sorts watches before other
 * devices; a null handler counts as not a watch.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType

class WatchThenComparator<T>(
    private val thenByDescending: Comparator<DeviceBleManagerHandler?>
) : Comparator<DeviceBleManagerHandler?> {
    override fun compare(o1: DeviceBleManagerHandler?, o2: DeviceBleManagerHandler?): Int {
        var result = thenByDescending.compare(o1, o2)
        if (result == 0) {
            // The swapped arguments make a watch in o1 compare as -1.
            result = compareValues(
                o2?.deviceInfo?.deviceType == DeviceType.Watch,
                o1?.deviceInfo?.deviceType == DeviceType.Watch
            )
        }
        return result
    }

}
