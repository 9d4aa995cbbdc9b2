package com.melnevel.globalapp.devicemodule

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.idleUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's device service with [device] bound as the main bike computer, or as an [accessory] light, supporting
 * [functions], and connected to it through Robolectric's Bluetooth shadows, the way the service reconnects a saved
 * device; it is the device the user opened.
 */
fun connectBikeComputer(
    device: BikeComputer,
    functions: List<DeviceInformation.FunctionType>,
    generation: Int = 4,
    accessory: Boolean = false,
): DeviceBleManagerHandler {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    shadowOf(adapter).setEnabled(true)
    val address = "C0:FF:EE:00:00:07"
    val bluetoothDevice = adapter.getRemoteDevice(address)
    shadowOf(bluetoothDevice).setName(device.name)
    shadowOf(bluetoothDevice).setGattConnectionInterceptor { gatt ->
        val shadowGatt = shadowOf(gatt)
        device.services.forEach(shadowGatt::addDiscoverableService)
        device.notifying.forEach(shadowGatt::allowCharacteristicNotification)
        shadowGatt.gattCallback = device.attach(gatt, shadowGatt.gattCallback)
        Handler(Looper.getMainLooper()).post { shadowGatt.notifyConnection(address) }
    }
    val service = Robolectric.setupService(IGPDeviceService::class.java)
    MelnevelApp.igpDeviceService = service
    val info = ScannedDevice(
        isMainDevice = !accessory,
        isAccessory = accessory,
        deviceType = if (accessory) DeviceType.Accessory else DeviceType.CycleComputer,
        deviceName = device.name,
        generation = generation,
        address = address,
        manufactureData = "stand-in-0007",
        pbData = Base64.encodeToString(
            DeviceInformation.DeviceInfo.newBuilder().addAllFunctionTypeList(functions).build().toByteArray(),
            Base64.DEFAULT
        ),
    )
    val handler = DeviceBleManagerHandler(null)
    handler.deviceInfo = info
    service.addBleManagerHandlerToList(handler)
    MainScope().launch { service.connectDevice(handler, info, false) }
    // a bike computer is bonded after it is ready; an accessory light stays ready
    idleUntil { handler.deviceConnectStatus == if (accessory) ConnectStatus.DeviceReady else ConnectStatus.Bonded }
    // the device the user opened (the device screens set it)
    service.currentDeviceAddress = address
    return handler
}
