/*
 * Checks each batch of BLE scan results for the currently selected device. On the first match it
 * cancels the given job, stops scanning, clears the view model's requesting flag and reports
 * success as (true, 0). How a result matches depends on the device kind and on whether
 * manufacturer data was stored for the device: it can match by MAC address, by address with a data
 * backfill, or by manufacturer data.
 */
package com.melnevel.globalapp.main.fragment

import android.annotation.SuppressLint
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.BleScanUtils
import kotlinx.coroutines.Job
import no.nordicsemi.android.support.v18.scanner.ScanResult

private class CurrentDeviceScanCallback(
    private val currDevGeneration: Int,
    private val currDevName: String?,
    private val isWatch: Boolean,
    private val currDevAddress: String?,
    private val job: Job,
    private val homeFragment: HomeFragment,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit,
    private val currDevManufactureData: String?,
    private val indexedBleManagerHandler: DeviceBleManagerHandler
) : (Set<ScanResult>) -> Unit {

    /**
     * If no result in the batch matches, nothing is reported and the scan keeps running.
     */
    override fun invoke(scanResults: Set<ScanResult>) {
        LogUtils.d("--------- " + scanResults.size)
        for (scanResult in scanResults) {
            val scanRecord = scanResult.scanRecord
            // Only the first manufacturer-specific entry of the scan record is converted and
            // compared.
            val data = scanRecord?.manufacturerSpecificData?.valueAt(0)
            val scanManufacturerInformation = StringUtils.bytesToHexString2(data)
            @SuppressLint("MissingPermission") val address = scanResult.device.address
            // First-generation devices, lights and watches are matched by MAC address,
            // the others by their manufacturer data
            if (currDevGeneration == 1 || DeviceConstant.isRadarTailLight(currDevName)
                || DeviceConstant.isTL30(currDevName) || DeviceConstant.isFrontLight(currDevName)
                || isWatch
            ) {
                // In this branch stored manufacturer data is ignored, and a result with a
                // different address is skipped.
                if (address != currDevAddress) {
                    continue
                }
                job.cancel()
                BleScanUtils.getInstance().stopScanBle()
                homeFragment.viewModel?.isRequesting?.postValue(false)
                LogUtils.d("检查当前设备是否在附近: " + "  根据mac地址找到了该设备")
                onFindDeviceSuccess(true, 0)
                // Stopping after the first match means success is reported at most once per batch.
                break
            } else if (currDevManufactureData.isNullOrBlank()) {
                // A non-matching address falls through to the next result without stopping the
                // scan.
                if (address == currDevAddress) {
                    job.cancel()
                    BleScanUtils.getInstance().stopScanBle()
                    homeFragment.viewModel?.isRequesting?.postValue(false)
                    indexedBleManagerHandler.deviceInfo?.manufactureData =
                        scanManufacturerInformation
                    LogUtils.d("检查当前设备是否在附近: " + "  根据mac地址找到了该设备" + "   --- 兼容代码 厂商信息丢失了 scanManufacturerInformation = $scanManufacturerInformation")
                    onFindDeviceSuccess(true, 0)
                    break
                }
            } else {
                // The hex strings are compared exactly, so any difference in case or formatting
                // counts as a mismatch.
                if (scanManufacturerInformation != currDevManufactureData) {
                    continue
                }
                job.cancel()
                BleScanUtils.getInstance().stopScanBle()
                homeFragment.viewModel?.isRequesting?.postValue(false)
                // A device found by its data may advertise a different address, so the stored
                // address is replaced with the scanned one.
                if (indexedBleManagerHandler.deviceInfo?.address != address) {
                    indexedBleManagerHandler.deviceInfo?.address = address
                }
                LogUtils.d("检查当前设备是否在附近: " + "  根据厂商信息找到了该设备 " + address + "," + currDevAddress)
                onFindDeviceSuccess(true, 0)
                break
            }
        }
    }
}
