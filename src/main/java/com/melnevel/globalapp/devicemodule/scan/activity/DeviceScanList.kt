/*
 * Shows the view model's latest scan outcome as a full-size scrolling list on a gray background. A
 * batch of results becomes one row per named device. A failed scan may stop scanning, and any
 * other state is only logged. Tapping a row starts a coroutine in the given scope that stores that
 * device, with its name, address and nickname, as the current activated device.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceInfo
import com.melnevel.globalapp.devicemodule.scan.model.ScanBatch
import com.melnevel.globalapp.devicemodule.scan.model.ScanFailed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import no.nordicsemi.android.support.v18.scanner.ScanResult

@Composable
internal fun DeviceScanList(activity: DeviceScanActivity, scope: CoroutineScope) {
    LazyColumn(
        modifier =
            Modifier
                .background(
                    colorResource(R.color.new_gray),
                )
                .fillMaxSize(),
    ) {
        when (val scanResult = activity.viewModel.scanResult) {
            is ScanBatch -> {
                // Rows are keyed by device address so Compose keeps each row's identity when a new
                // batch arrives; addresses must be unique within a batch because a lazy list
                // rejects duplicate keys.
                items(scanResult.results as List<ScanResult>, key = { it.device.address }) { result ->
                    val nickName =
                        (
                            activity.viewModel.deviceInformationMap[result.device.address]
                                as DeviceInfo?
                            )?.nickName
                    // Reading the name can throw, for example when Bluetooth permission is
                    // missing, so any exception or a null name becomes an empty string.
                    val name = runCatching { result.device.name }.getOrNull() ?: ""
                    LogUtils.d("设备昵称 = $nickName")
                    // Devices whose name is empty or blank get no row.
                    if (name.isNotBlank()) {
                        activity.DeviceItem(name, nickName, result.rssi) {
                            // The selection runs in the caller's scope, so it is cancelled
                            // together with that scope.
                            scope.launch {
                                activity.viewModel.setCurrentActivatedDevice(
                                    name,
                                    result.device.address,
                                    nickName,
                                )
                            }
                        }
                    }
                }
            }

            is ScanFailed -> {
                // An error code of -1 leaves scanning running; any other code stops it.
                if (scanResult.errorCode != -1) {
                    activity.viewModel.stopScan()
                }
            }

            else -> {
                LogUtils.d("scanResult is null")
            }
        }
    }
}
