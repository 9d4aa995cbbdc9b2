/*
 * Forwards raw bytes from an activity FIT file read to status-code data collection, tagged with
 * the device info and command name.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal class DownloadedFitFileReporter(private val handler: DeviceBleManagerHandler) {
    operator fun invoke(bytes: ByteArray) {
        CommandStatusCodeDataCollection.reportData(
            handler.deviceInfo,
            "readActivityFitFile",
            bytes
        )
    }
}
