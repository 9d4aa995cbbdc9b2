/*
 * Picks the crank lengths, in millimetres, offered for the connected device. It reads the current
 * device's function list on every call, so the result follows whichever device is connected at
 * that moment.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp

/**
 * Crank lengths offered for the connected device; devices with
 * CRANK_LENGTH_PLUS get the extended range.
 */
internal object CrankLengthListProvider : () -> List<Double> {

    override fun invoke(): List<Double> {
        // Any null link in the service, handler, device info or function-list chain makes this
        // false, so a missing or disconnected device gets the base range.
        val hasCrankLengthPlus = MelnevelApp
            .igpDeviceService?.bleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList
            ?.contains(DeviceInformation.FunctionType.CRANK_LENGTH_PLUS) == true

        return if (hasCrankLengthPlus) {
            // The extended range has 11 steps of 2.5 from 155.0 to 180.0.
            listOf(155.0, 157.5, 160.0, 162.5, 165.0, 167.5, 170.0, 172.5, 175.0, 177.5, 180.0)
        } else {
            // The base range has 7 steps of 2.5 from 165.0 to 180.0; it is the top part of the
            // extended list.
            listOf(165.0, 167.5, 170.0, 172.5, 175.0, 177.5, 180.0)
        }
    }
}
