/*
 * Has the handler's watch helper send user info and heart-rate range to the device.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

suspend fun sendUserInfoAwait(dbmHandler: DeviceBleManagerHandler) {
    dbmHandler.watchManagerHelper.sendUserInfoAndHeartRateRangeToDevice()
}
