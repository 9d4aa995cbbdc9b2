package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal class BindDeviceBondingInfoReporter(
    private val handler: DeviceBleManagerHandler
) : (ByteArray) -> Unit {

    /**
     * statusBytes is the raw bonding-read status code, reported unparsed with the current device info.
     */
    override fun invoke(statusBytes: ByteArray) {
        CommandStatusCodeDataCollection.reportData(
            deviceInfo = handler.deviceInfo,
            commandName = "readBondingInformation",
            checkDataBytes = statusBytes
        )
    }

}
