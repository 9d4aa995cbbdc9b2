/*
 * Click action that reconnects the device behind a DeviceBleManagerHandler. Watch devices are
 * handed to reconnectDeviceWatch in the fragment's lifecycle coroutine scope. Other devices are
 * looked for with the fragment's scanner, using a 4000L limit, and matched either by MAC address
 * or by manufacturer data. Each scan result is collected by DeviceFragmentScanCollector. A scan
 * that ends with any error other than cancellation shows a Bluetooth error dialog.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class ReconnectClickAction(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceFragment,
) : () -> Unit {

    override fun invoke() {
        if (handler.isWatchDevice) {
            fragment.lifecycleScope.launch {
                reconnectDeviceWatch(handler, fragment)
            }
            return
        }

        // Not a watch device: scan for it by address or by manufacturer data
        val needMac = (handler.deviceInfo?.generation ?: 1) == 1 ||
                DeviceConstant.isRadarTailLight(handler.deviceInfo?.deviceName) ||
                DeviceConstant.isTL30(handler.deviceInfo?.deviceName) ||
                DeviceConstant.isFrontLight(handler.deviceInfo?.deviceName) ||
                handler.isWatchDevice

        val searchMac = if (needMac) handler.deviceInfo?.address else null
        val searchData = if (!needMac) handler.deviceInfo?.manufactureData else null

        fragment.lifecycleScope.launch {
            val newScanner = fragment.bluetoothScanner
            val deviceFlow = newScanner.startScanUntilDeviceFound(
                4000L,
                searchMac,
                searchData,
            )
            deviceFlow.collect(DeviceFragmentScanCollector(fragment, handler, needMac))
        }.invokeOnCompletion { throwable ->
            if (throwable is CancellationException) return@invokeOnCompletion
            if (throwable != null) {
                LogUtils.e("BluetoothScanner-> Scan failed with error $throwable")
                MaterialDialog(fragment.requireContext()).show {
                    title(R.string.phone_bluetooth_error)
                    message(R.string.turn_on_bluetooth_again_connect_device)
                    cornerRadius(5f)
                    positiveButton(R.string.i_know)
                }
            } else {
                LogUtils.d("BluetoothScanner-> Scan completed successfully")
            }
        }
    }
}
