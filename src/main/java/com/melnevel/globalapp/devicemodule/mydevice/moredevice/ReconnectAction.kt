/*
 * Reconnects the handler's stored device when invoked. Watch devices go straight to
 * WatchConnectHelper.reconnect, with ReconnectFailureDialog as the result callback. Other devices
 * first run a 4000 ms scan for either the stored MAC address or the stored manufacture data, then
 * call activity.reconnectDevice for each emitted result unless the found device is in DFU mode.
 * Both paths run in the activity's lifecycleScope, so they are cancelled with its lifecycle, and a
 * scan that ends in an error shows a Bluetooth error dialog.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class ReconnectAction(
    private val handler: DeviceBleManagerHandler,
    private val activity: MoreDeviceActivity
) : () -> Unit {
    override fun invoke() {
        if (handler.isWatchDevice()) {
            activity.lifecycleScope.launch {
                WatchConnectHelper.instance.reconnect(
                    handler,
                    handler.deviceInfo?.address ?: "",
                    ReconnectFailureDialog(handler, activity)
                )
            }
            // Without this return, the scan path below would also start for a watch.
            return
        }

        // Missing device info counts as generation 1, which selects MAC scanning.
        val generation = handler.deviceInfo?.generation ?: 1
        val deviceName = handler.deviceInfo?.deviceName
        val isWatch = handler.isWatchDevice()
        // These devices are scanned by MAC address, the others by manufacture data
        val shouldScanMac = generation == 1 ||
            DeviceConstant.isRadarTailLight(deviceName) ||
            DeviceConstant.isTL30(deviceName) ||
            DeviceConstant.isFrontLight(deviceName) ||
            isWatch
        // Exactly one of scanAddress and manufactureData comes from device info, and the other is
        // null; for example, a generation-2 device whose name matches none of the checks scans by
        // manufacture data.
        val scanAddress = if (shouldScanMac) handler.deviceInfo?.address else null
        val manufactureData = if (shouldScanMac) null else handler.deviceInfo?.manufactureData

        activity.lifecycleScope.launch {
            activity.bluetoothScanner
                .startScanUntilDeviceFound(
                    4000L,
                    scanAddress,
                    manufactureData
                )
                .collect { scanResult ->
                    scanResult?.let {
                        // Reading the name needs BLUETOOTH_CONNECT; without that permission the
                        // name is treated as empty, so the DFU check cannot match.
                        val deviceNameLogcat = if (ActivityCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            it.device.name ?: ""
                        } else {
                            ""
                        }
                        // A name ending in "_U" marks a device in DFU mode
                        if (deviceNameLogcat.endsWith("_U")) {
                            activity.promptDeviceIsDfuMode(handler)
                            // This skips only this emission's reconnect; collection of the flow
                            // continues.
                            return@collect
                        }
                        // A manufacture-data scan can find the device under a different address
                        // from the stored one, so the stored address is updated before
                        // reconnecting.
                        if (!shouldScanMac && handler.deviceInfo?.address != it.device.address) {
                            handler.deviceInfo?.address = it.device.address
                            LogUtils.d("BluetoothScanner-> 解决单方面解绑导致mac地址变化问题 ${it.device.address}")
                        }
                    }
                    // This runs for every emission, including a null result, which skips the DFU
                    // and address checks above.
                    activity.reconnectDevice(handler)
                    LogUtils.d("BluetoothScanner-> collect result=$scanResult")
                }
        }.invokeOnCompletion {
            // A non-null cause other than cancellation means the scan flow ended with an
            // exception, so the user is asked to turn Bluetooth on again.
            if (it != null && it !is CancellationException) {
                LogUtils.e("BluetoothScanner-> Scan failed with error $it")
                val builder = MaterialDialog(activity)
                builder.title(res = R.string.phone_bluetooth_error)
                builder.message(res = R.string.turn_on_bluetooth_again_connect_device)
                builder.cornerRadius(literalDp = 5f)
                builder.positiveButton(R.string.i_know)
                builder.show()
            } else {
                // Reached on normal completion and on cancellation alike.
                LogUtils.d("BluetoothScanner-> Scan completed successfully")
            }
        }
    }
}
