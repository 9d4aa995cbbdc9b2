/*
 * Sends AGPS only when the device lists that function, then always runs the offline ephemeris
 * check.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.DeviceInformation

suspend fun DeviceBleManagerHandler.sendStartupData() {
    // 发送星历
    if (deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.SEND_AGPS_MODULE) == true) {
        sendAGPS()
    }
    // 发送离线星历
    checkAndSendOfflineEphemeris()
}
