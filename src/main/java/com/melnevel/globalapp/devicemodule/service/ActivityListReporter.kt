/*
 * Forwards raw activity list reply bytes to status-code data collection under the readActivityList
 * command name, with the device info.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal class ActivityListReporter(private val handler: DeviceBleManagerHandler) {
    operator fun invoke(bytes: ByteArray) {
        CommandStatusCodeDataCollection.reportData(
            handler.deviceInfo,
            "readActivityList",
            bytes
        )
    }
}
