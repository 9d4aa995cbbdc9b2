/*
 * Checks each batch of BLE scan results for the device currently shown on the home screen. A
 * result matches either by MAC address or by the hex form of its first manufacturer-specific data
 * entry, chosen by the device kind. On the first match it cancels the given job, calls
 * stopScanBle, posts false to isRequesting and reports (true, 0) through onFindDeviceSuccess;
 * CurrentDeviceScanTimeoutCallback reports (false, 2) on the failure path.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.BleScanUtils
import kotlinx.coroutines.Job
import no.nordicsemi.android.support.v18.scanner.ScanResult

class CurrentDeviceScanCallback(
    private val currDevGeneration: Int,
    private val currDevName: String,
    private val isWatch: Boolean,
    private val currDevAddress: String,
    private val job: Job,
    private val fragment: HomeNewFragment,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit,
    private val currDevManufactureData: String?,
    private val indexedBleManagerHandler: com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler,
) : (Set<ScanResult>) -> Unit {

    override fun invoke(scanResults: Set<ScanResult>) {
        LogUtils.d("--------- ${scanResults.size}")
        for (scanResult in scanResults) {
            // Only index 0 of the manufacturer data is read, and a null scan record leaves this
            // null before the hex conversion.
            val info = scanResult.scanRecord?.manufacturerSpecificData?.valueAt(0)
            val scanManufacturerInformation = StringUtils.bytesToHexString2(info)
            val address = scanResult.device.address
            // 1代、雷达尾灯、TL30、前灯及手表按mac地址匹配，其余设备按厂商信息匹配
            when (currDevGeneration != 1 && !DeviceConstant.isRadarTailLight(currDevName) && !DeviceConstant.isTL30(
                currDevName
            ) && !DeviceConstant.isFrontLight(currDevName) && !isWatch) {
                true -> {
                    // Stored manufacturer data is missing, so the MAC address is matched instead
                    // and the scanned hex is written back into deviceInfo.
                    if (currDevManufactureData.isNullOrBlank()) {
                        if (address == currDevAddress) {
                            job.cancel()
                            BleScanUtils.getInstance().stopScanBle()
                            fragment.viewModel.isRequesting.postValue(false)
                            indexedBleManagerHandler.deviceInfo?.manufactureData =
                                scanManufacturerInformation
                            LogUtils.d("检查当前设备是否在附近:   根据mac地址找到了该设备   --- 兼容代码 厂商信息丢失了 scanManufacturerInformation = $scanManufacturerInformation")
                            onFindDeviceSuccess.invoke(true, 0)
                            // break stops at the first match, so later results in this set are
                            // ignored.
                            break
                        }
                    } else {
                        // This is an exact string comparison, so the stored value must be in the
                        // same hex format that bytesToHexString2 produces.
                        if (scanManufacturerInformation == currDevManufactureData) {
                            job.cancel()
                            BleScanUtils.getInstance().stopScanBle()
                            fragment.viewModel.isRequesting.postValue(false)
                            // A device matched by manufacturer data may appear at a different
                            // address, and the stored address is replaced with the scanned one.
                            if (indexedBleManagerHandler.deviceInfo?.address != address) {
                                indexedBleManagerHandler.deviceInfo?.address = address
                            }
                            LogUtils.d("检查当前设备是否在附近:   根据厂商信息找到了该设备 $address,$currDevAddress")
                            onFindDeviceSuccess.invoke(true, 0)
                            break
                        }
                    }
                }

                false -> {
                    // Same address check as the fallback above, but no manufacturer data is
                    // written back here.
                    if (address == currDevAddress) {
                        job.cancel()
                        BleScanUtils.getInstance().stopScanBle()
                        fragment.viewModel.isRequesting.postValue(false)
                        LogUtils.d("检查当前设备是否在附近:   根据mac地址找到了该设备")
                        onFindDeviceSuccess.invoke(true, 0)
                        break
                    }
                }
            }
        }
    }

}
