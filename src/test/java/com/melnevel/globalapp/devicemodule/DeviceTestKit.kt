package com.melnevel.globalapp.devicemodule

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import java.time.Duration
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Signs [email] in against the backend stand-in as the login screen leaves it: tokens and user id stored. */
internal fun signIn(email: String = "rider@example.com"): Int {
    return signInAs(email, "secret-1")
}

/** Puts [device] in radio range at [address]: Bluetooth on, permissions granted, its GATT server reachable. */
internal fun inRange(device: BikeComputer, address: String = "C0:FF:EE:00:00:01"): BluetoothDevice {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )
    val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    shadowOf(adapter).setEnabled(true)
    val bluetoothDevice = adapter.getRemoteDevice(address)
    shadowOf(bluetoothDevice).setName(device.name)
    shadowOf(bluetoothDevice).setGattConnectionInterceptor { gatt ->
        val shadowGatt = shadowOf(gatt)
        device.services.forEach(shadowGatt::addDiscoverableService)
        device.notifying.forEach(shadowGatt::allowCharacteristicNotification)
        shadowGatt.gattCallback = device.attach(gatt, shadowGatt.gattCallback)
        Handler(Looper.getMainLooper()).post { shadowGatt.notifyConnection(bluetoothDevice.address) }
    }
    return bluetoothDevice
}

internal fun bindDeviceService(): com.melnevel.globalapp.devicemodule.service.IGPDeviceService {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val component = android.content.ComponentName(app, com.melnevel.globalapp.devicemodule.service.IGPDeviceService::class.java)
    org.robolectric.Robolectric.buildService(
        com.melnevel.globalapp.devicemodule.service.IGPDeviceService::class.java, android.content.Intent().setComponent(component)
    ).create().bind()
    com.melnevel.globalapp.MelnevelApp.igpDeviceService = com.melnevel.globalapp.devicemodule.service.IGPDeviceService.getInstance()
    return com.melnevel.globalapp.MelnevelApp.igpDeviceService!!
}

/** [bindDeviceService], then handed to the app that bound it at its start, as Android does (Robolectric creates none on a bind). */
internal fun handOverDeviceService(): com.melnevel.globalapp.devicemodule.service.IGPDeviceService {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val service = bindDeviceService()
    shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(android.content.ComponentName(app, service.javaClass), null) }
    return service
}

/** A model's description as the backend hands it out: DeviceInformation.DeviceInfo, Base64. */
internal fun pbOf(
    name: String,
    functions: List<com.melnevel.blelib.bean.DeviceInformation.FunctionType>,
    generation: Int = 4,
    category: com.melnevel.blelib.bean.DeviceInformation.DeviceCategoryType =
        com.melnevel.blelib.bean.DeviceInformation.DeviceCategoryType.DEVICE_CYCLE_COMPUTER,
): String = java.util.Base64.getEncoder().encodeToString(
    com.melnevel.blelib.bean.DeviceInformation.DeviceInfo.newBuilder()
        .setDevName(name).setGeneration(generation).setDeviceCategoryType(category)
        .addAllFunctionTypeList(functions).setIsSupportProtoBuf(true)
        .setDataReceiveTimeOut(1500).setSendFileMtuSize(4096) // the link timings the catalogue gives a model
        .build().toByteArray()
)

/** Puts the description of model [name] into the backend's device catalogue. */
internal fun describeModel(
    name: String,
    generation: Int = 4,
    functions: List<com.melnevel.blelib.bean.DeviceInformation.FunctionType> = listOf(
        com.melnevel.blelib.bean.DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE
    ),
) {
    com.melnevel.backendstub.DeviceRoutes.models[name] =
        com.melnevel.backendstub.DeviceRoutes.Model(pbOf(name, functions, generation), generation)
}

/** What the phone's scanner reports for [device] at [address]: its advertising packet, connectable. */
internal fun scanResultOf(device: BikeComputer, address: String = "C0:FF:EE:00:00:01", rssi: Int = -50): android.bluetooth.le.ScanResult {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val bluetoothDevice = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
    val record = android.bluetooth.le.ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
        .invoke(null, device.advertisement()) as android.bluetooth.le.ScanRecord
    return android.bluetooth.le.ScanResult(bluetoothDevice, 0x11, 1, 0, 0xff, 127, rssi, 0, record, System.nanoTime())
}

/**
 * A user signed in whose bike computer [device] (bound earlier, kept in the app's device list) is in range: the
 * device service the app binds reconnects it. Returns its handler once the connection is through.
 */
internal fun reconnectSavedDevice(
    device: BikeComputer,
    functions: List<com.melnevel.blelib.bean.DeviceInformation.FunctionType>,
    address: String = "C0:FF:EE:00:00:01",
): com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler {
    BackendStub.start(); BackendStub.reset()
    val userId = com.melnevel.globalapp.signInAs("rider@example.com", "secret-1")
    describeModel(device.name, functions = functions)
    inRange(device, address)
    val saved = com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice(
        deviceName = device.name, generation = 4, address = address,
        manufactureData = device.manufacturerData.joinToString("_") { "%02x".format(it) }, // as the scan reads it
        pbData = pbOf(device.name, functions)
    )
    com.melnevel.globalapp.common.manager.LocalCacheManager.getInstance().saveDeviceInfoListToLocalFile(listOf(saved), userId.toString())
    val service = bindDeviceService()
    idleUntil { service.allBleManagerHandler.singleOrNull()?.deviceConnectStatus == com.melnevel.blelib.ConnectStatus.Bonded }
    service.setCurrDeviceAddress(address) // the device's screens work on the current device, as MainActivity sets it
    return service.allBleManagerHandler.single()
}

/** A signed-in user's first connection to [device], as the scan screen starts it: bonded and described. */
internal fun bindNewDevice(
    device: BikeComputer,
    functions: List<com.melnevel.blelib.bean.DeviceInformation.FunctionType>,
    address: String = "C0:FF:EE:00:00:01",
): com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler {
    BackendStub.start(); BackendStub.reset()
    com.melnevel.globalapp.signInAs("rider@example.com", "secret-1")
    describeModel(device.name, functions = functions)
    inRange(device, address)
    val service = bindDeviceService()
    val handler = com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler(null)
    val scanned = com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice(
        deviceName = device.name, generation = 4, address = address,
        manufactureData = device.manufacturerData.joinToString("_") { "%02x".format(it) }
    )
    var complete = false
    kotlinx.coroutines.MainScope().launch {
        service.connectDevice(handler, scanned, true) { complete = complete || it == com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection.Complete }
    }
    idleUntil { complete }
    return handler
}
