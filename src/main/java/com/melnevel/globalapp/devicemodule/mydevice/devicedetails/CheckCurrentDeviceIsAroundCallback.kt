/*
 * Checks whether a known BLE device shows up in a batch of scan results, and is called once per
 * batch. For some device kinds it matches on MAC address; for the rest it matches on the hex
 * string of the manufacturer-specific data. On the first match it cancels the job, stops the scan
 * and posts false to the view model's isRequesting. It then reports success through
 * onFindDeviceSuccess(true, 0) or, for a device in DFU mode, prompts instead. Returning at that
 * point means later results in the same batch are ignored; with no match the callback does
 * nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.Job
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * 扫描回调
 */
class CheckCurrentDeviceIsAroundCallback(
    private val currDevAddress: String,
    private val activity: DeviceDetailsActivity,
    private val currDevGeneration: Int,
    private val currDevName: String,
    private val isWatch: Boolean,
    private val job: Job,
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit,
    private val currDevManufactureData: String?
) : ((Set<ScanResult>) -> Unit) {

    override fun invoke(scanResults: Set<ScanResult>) {
        LogUtils.d("--------- ${scanResults.size}，currDevAddress = $currDevAddress")
        for (scanResult in scanResults) {

            // Only the entry at index 0 of the manufacturer-specific data is used, and a missing
            // scanRecord gives null. The hex form is what gets compared with
            // currDevManufactureData and stored as the backfilled value.
            val manufacturerInformation =
                scanResult.scanRecord?.manufacturerSpecificData?.valueAt(0) as ByteArray?
            val scanManufacturerInformation = StringUtils.bytesToHexString2(manufacturerInformation)

            val mac = scanResult.device.address
            // The device name is read only when BLUETOOTH_CONNECT is granted, and is otherwise
            // empty. An empty name never ends with "_U", so without the permission the DFU branch
            // below cannot be taken.
            val scanDeviceName = if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                scanResult.device.name ?: ""
            } else {
                ""
            }
            // MAC matching applies to generation 1 devices, radar tail lights, TL30, front lights
            // and watches. For example, a generation 2 device that is none of these kinds and not
            // a watch gives false and goes to manufacturer-data matching.
            val useMacAddressUnique =
                currDevGeneration == 1 || DeviceConstant.isRadarTailLight(currDevName) || DeviceConstant.isTL30(
                    currDevName
                ) || DeviceConstant.isFrontLight(currDevName) || isWatch

            LogUtils.d(
                "扫描到的设备信息 " +
                        "useMacAddressUnique = $useMacAddressUnique，" +
                        " currDevName = $currDevName，" +
                        " scanDeviceName = $scanDeviceName，" +
                        " scanAddress = $mac，" +
                        " currDevAddress = $currDevAddress"
            )

            if (useMacAddressUnique) {
                if (mac == currDevAddress) {
                    job.cancel()
                    BleScanUtils.getInstance().stopScanBle()
                    activity.viewModel.isRequesting.postValue(false)

                    ConnectDataCollection.addLog(
                        indexedBleManagerHandler,
                        ConnectStepName.CheckDeviceIsAround,
                        "成功找到设备"
                    )

                    LogUtils.d("检查当前设备是否在附近:   根据mac地址找到了该设备")
                    onFindDeviceSuccess(true, 0)
                    return
                }
            } else {
                // With no stored manufacturer data, matching falls back to MAC. The scanned hex is
                // then saved into deviceInfo, so the stored value is no longer blank for later
                // checks that build this callback from it.
                if (currDevManufactureData.isNullOrBlank()) {
                    // 兼容代码
                    if (mac == currDevAddress) {
                        job.cancel()
                        BleScanUtils.getInstance().stopScanBle()
                        activity.viewModel.isRequesting.postValue(false)
                        indexedBleManagerHandler.deviceInfo?.manufactureData =
                            scanManufacturerInformation

                        LogUtils.d("检查当前设备是否在附近:   根据mac地址找到了该设备   --- 兼容代码 厂商信息丢失了 scanManufacturerInformation = $scanManufacturerInformation")
                        onFindDeviceSuccess(true, 0)
                        return
                    }
                } else if (scanManufacturerInformation == currDevManufactureData) {
                    job.cancel()
                    BleScanUtils.getInstance().stopScanBle()
                    activity.viewModel.isRequesting.postValue(false)
                    // A name ending in "_U" is treated as DFU mode: the user is prompted and
                    // onFindDeviceSuccess is not called, though scanning has already been stopped.
                    if (scanDeviceName.endsWith("_U")) {
                        // 如果当前设备是dfu模式
                        activity.promptDeviceIsDfuMode(indexedBleManagerHandler)
                    } else {
                        // If the stored address differs from the scanned MAC, the new MAC replaces
                        // it. The log at 116 still prints the constructor's currDevAddress, which
                        // is unchanged.
                        if (indexedBleManagerHandler.deviceInfo?.address == mac) {
                            ConnectDataCollection.addLog(
                                indexedBleManagerHandler,
                                ConnectStepName.CheckDeviceIsAround,
                                "成功找到设备"
                            )
                        } else {
                            ConnectDataCollection.addLog(
                                indexedBleManagerHandler,
                                ConnectStepName.CheckDeviceIsAround,
                                "设备mac地址已重置，已通过代码解决，保存新的Address"
                            )
                            indexedBleManagerHandler.deviceInfo?.address = mac
                        }
                        LogUtils.d("检查当前设备是否在附近:   根据厂商信息找到了该设备 $mac,$currDevAddress")
                        onFindDeviceSuccess(true, 0)
                    }
                    return
                }
            }
        }
    }
}
