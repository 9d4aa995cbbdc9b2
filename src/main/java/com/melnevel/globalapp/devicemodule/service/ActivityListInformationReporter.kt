/*
 * Forwards the raw bytes of an activity list information reply to status-code data collection,
 * tagged with the device info and command name.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal class ActivityListInformationReporter(private val handler: DeviceBleManagerHandler) {
    operator fun invoke(bytes: ByteArray) {
        CommandStatusCodeDataCollection.reportData(
            handler.deviceInfo,
            "readActivityListInformation",
            bytes
        )
    }
}
