package com.melnevel.globalapp.devicemodule.mydevice

import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.connectedManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Watch
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.signInAs
import io.flutter.embedding.engine.FlutterEngine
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
        return signInAs("rider@example.com", "secret-1")
    }

    /** The device service the app binds, holding no devices yet. */
    fun deviceService(): IGPDeviceService =
        Robolectric.buildService(IGPDeviceService::class.java).get().also { MelnevelApp.igpDeviceService = it }

    const val WATCH_ADDRESS = "C0:FF:EE:00:00:02"

    /** Pairs [watch] through the watch SDK's Flutter channel and makes it the service's current, ready device. */
    fun connectWatch(service: IGPDeviceService, watch: Watch): DeviceBleManagerHandler {
        val engine = FlutterEngine(ApplicationProvider.getApplicationContext<Application>())
        CreekManager.sInstance.register(engine)
        watch.attach(engine)
        val handler = DeviceBleManagerHandler(null)
        handler.creekManager = CreekManager.sInstance
        handler.igpService = service
        handler.deviceInfo = ScannedDevice(
            deviceName = "Watch S1",
            deviceNickname = "",
            address = WATCH_ADDRESS,
            generation = 4,
            deviceType = DeviceType.Watch
        )
        handler.deviceConnectStatus = ConnectStatus.DeviceReady
        service.addBleManagerHandlerToList(handler, needSort = false)
        service.setCurrDeviceAddress(WATCH_ADDRESS)
        return handler
    }

    /** Connects [device] over the Bluetooth shadows and makes it the service's current, ready device. */
    fun connectBikeComputer(service: IGPDeviceService, device: BikeComputer): DeviceBleManagerHandler {
        val handler = DeviceBleManagerHandler(connectedManager(device, generation = 4))
        handler.igpService = service
        handler.deviceInfo = ScannedDevice(
            deviceName = device.name,
            // as the device reports it: no custom name set
            deviceNickname = "",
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

/** The phone's contacts as the contact picker's provider answers them: one row, name and number. */
internal class PickedContactProvider : android.content.ContentProvider() {
    override fun onCreate() = true
    override fun query(
        uri: android.net.Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): android.database.Cursor = android.database.MatrixCursor(arrayOf("display_name", "data1")).apply {
        addRow(arrayOf(NAME, NUMBER))
    }

    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val NAME = "Ada Lovelace"
        const val NUMBER = "138-0013 8000"
    }
}
