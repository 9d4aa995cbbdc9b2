package com.melnevel.globalapp.devicemodule.mydevice

import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.connectedManager
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import org.robolectric.Robolectric

/** Test setup shared by the device screens: a signed-in user and devices held by the device service. */
internal object DeviceScreensFixture {
    const val BIKE_ADDRESS = "C0:FF:EE:00:00:01"

    /** Registers an account with the backend stand-in and stores its tokens as sign-in does. */
    fun signIn(): Int {
        BackendStub.start()
        BackendStub.reset()
        val account = BackendStub.store.register("rider@example.com", "secret-1")
        val (access, refresh) = BackendStub.store.issueTokens(account.userId)
        UserIdentity().apply {
            accessToken = "Bearer $access"
            refreshToken = refresh
            setUserId(account.userId)
        }
        return account.userId
    }

    /** The device service the app binds, holding no devices yet. */
    fun deviceService(): IGPDeviceService =
        Robolectric.buildService(IGPDeviceService::class.java).get().also { MelnevelApp.igpDeviceService = it }

    /** Connects [device] over the Bluetooth shadows and makes it the service's current, ready device. */
    fun connectBikeComputer(service: IGPDeviceService, device: BikeComputer): DeviceBleManagerHandler {
        val handler = DeviceBleManagerHandler(connectedManager(device, generation = 4))
        handler.igpService = service
        handler.deviceInfo = ScannedDevice(
            deviceName = device.name,
            address = BIKE_ADDRESS,
            generation = 4,
            deviceType = DeviceType.CycleComputer,
            isMainDevice = true
        )
        handler.deviceConnectStatus = ConnectStatus.DeviceReady
        service.addBleManagerHandlerToList(handler, needSort = false)
        service.setCurrDeviceAddress(BIKE_ADDRESS)
        return handler
    }
}
