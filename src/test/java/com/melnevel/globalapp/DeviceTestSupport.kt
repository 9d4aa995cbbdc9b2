/*
 * Gives tests a device service whose current device is the stub bike computer. connectedManager
 * links the stub at the given generation, and a handler wraps that manager together with its
 * scanned name and address. The service lists the handler, takes its address as current and is
 * stored in MelnevelApp's static slot, where app code reading the service finds this handler.
 */
package com.melnevel.globalapp

import com.melnevel.blelib.connectedManager
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

/** The app's device service with [device] connected as its current device, as after pairing. */
fun connectAsCurrentDevice(device: BikeComputer, generation: Int = 4): DeviceBleManagerHandler {
    val manager = connectedManager(device, generation)
    val handler = DeviceBleManagerHandler(manager).apply {
        deviceInfo = ScannedDevice(deviceName = device.name, generation = generation, address = "C0:FF:EE:00:00:01")
    }
    val service = IGPDeviceService()
    service.addBleManagerHandlerToList(handler, needSort = false)
    service.currentDeviceAddress = handler.deviceInfo!!.address
    MelnevelApp.igpDeviceService = service
    return handler
}
