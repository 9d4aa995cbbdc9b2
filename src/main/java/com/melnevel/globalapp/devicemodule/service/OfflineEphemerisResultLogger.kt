/*
 * Debug-logs whether sending offline ephemeris data succeeded, tagged with the device name, which
 * may be null.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils

internal class OfflineEphemerisResultLogger(
    private val name: String?
) : (Boolean) -> Unit {

    override fun invoke(isSuccessful: Boolean) {
        LogUtils.d("checkAndSendOfflineEphemeris sendOfflineAGPS devName = $name isSuccessful = $isSuccessful")
    }

}
