/*
 * Fetches the ride model through the handler, only while rideModel is still null.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun loadRideModel(bMHandler: DeviceBleManagerHandler) {
    if (bMHandler.rideModel == null) {
        bMHandler.getRideModel()
    }
}
