/*
 * Collects scan results and turns each emission into either a DFU-mode prompt or a reconnect
 * attempt through the fragment. Before reconnecting, it may copy the scanned MAC address into the
 * handler's device info. The fragment must be attached, since its context is read for the
 * permission check.
 */
package com.melnevel.globalapp.main.fragment.device

import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

import kotlinx.coroutines.flow.FlowCollector

import no.nordicsemi.android.support.v18.scanner.ScanResult

internal class DeviceFragmentScanCollector(
    private val fragment: DeviceFragment,
    private val handler: DeviceBleManagerHandler,
    private val isAddressUnique: Boolean
) : FlowCollector<ScanResult?> {
    override suspend fun emit(result: ScanResult?) {
        result?.let {
            // The name is read on Android 11 or older, or if BLUETOOTH_CONNECT is granted.
            // Otherwise it is empty, so the DFU check below cannot match.
            val deviceName: String =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.BLUETOOTH_CONNECT"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    result.device.name ?: ""
                } else {
                    ""
                }
            // 设备名以 _U 结尾表示处于DFU模式
            if (deviceName.endsWith("_U")) {
                fragment.promptDeviceIsDfuMode(handler)
                // Returning here skips both the reconnect and the log below.
                return
            }
            // When addresses are not unique, the stored address follows the scanned one. If
            // deviceInfo is null, nothing is stored.
            if (isAddressUnique.not()) {
                if (handler.deviceInfo?.address != it.device.address) {
                    handler.deviceInfo?.address = it.device.address
                    LogUtils.d("BluetoothScanner-> 解决单方面解绑导致mac地址变化问题 ${it.device.address}")
                }
            }
        }
        // Also reached for a null result, so a null emission still triggers a reconnect.
        fragment.reconnectDevice(handler)
        LogUtils.d("BluetoothScanner-> collect result=$result")
    }
}
