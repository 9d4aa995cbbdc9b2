/*
 * Scans Bluetooth for up to 10 seconds for a device whose manufacturer data matches mtf. For each
 * scan result, it fetches the device's details from the server and checks the app version. If the
 * app is too old it shows an upgrade dialog, otherwise it passes the device to connectDevice with
 * a ConnectResultHandler. Early-exit paths clear isRequesting here; the connect path does not
 * clear it.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.util.Base64
import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.sacn.BluetoothScanner

//扫码连接设备
suspend fun scanAndConnect(
    baseViewModel: BaseViewModel,
    mtf: String,
    activity: Activity,
    qrScanConnectHelper: QrScanConnectHelper,
    pageSource: String? = null
) {
    baseViewModel.isRequesting.postValue(true)
    //开始app端扫描，10秒内找到设备即返回
    val bluetoothScanner = BluetoothScanner()
    // 1000L * 10 gives a 10,000 ms scan window.
    val flow = bluetoothScanner.startScanUntilDeviceFound(
        scanPeriodMillis = 1000L * 10,
        manufactureData = mtf,
    )

    // collect suspends until the flow completes, and each emitted result runs this block.
    flow.collect { result ->
        LogUtils.d("扫码连接设备 result = $result")
        //开始连接操作
        if (result?.device?.address != null) {
            val address = result.device.address
            // Reading the device name needs BLUETOOTH_CONNECT on newer Android versions, so
            // without it the name is sent as an empty string.
            val name = if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ""
            } else result.device.name ?: ""

            // The request, the Base64 decode and the protobuf parse share one runCatching, so a
            // failure at any step ends up at the exception check below.
            val deviceInfoResult = runCatching {
                val deviceTypeInfoResponse =
                    NewApiService.instance.getDeviceDetailsInfoSuspend(mtf, name, "0")
                val arr = Base64.decode(deviceTypeInfoResponse.body()?.data?.data, Base64.DEFAULT)
                DeviceInformation.DeviceInfo.parseFrom(arr)
            }
            val deviceInfo = deviceInfoResult.getOrNull()
            if (deviceInfo != null) {
                // Example: an installed version code of 120 with androidSupportMinVersion 125
                // shows the dialog and never connects.
                if (Util.getVersionCode(Utils.getApp()) < deviceInfo.androidSupportMinVersion) {
                    baseViewModel.isRequesting.postValue(false)
                    LogUtils.d("请升级app...")
                    MaterialDialog(activity).show {
                        title(R.string.app_version_is_too_low)
                        message(R.string.please_upgrade_to_the_latest_version)
                        // Cancel closes the activity; upgrade opens the store page (the activity
                        // stays, as the version request runs in its scope).
                        negativeButton(R.string.cancel) { dialog ->
                            dialog.dismiss()
                            activity.finish()
                        }
                        positiveButton(R.string.to_upgrade) { dialog ->
                            dialog.dismiss()
                            qrScanConnectHelper.toUpdateApp(activity)
                        }
                    }
                    // return@collect ends only this result's handling, not the scan flow.
                    return@collect
                }
            }
            val exception = deviceInfoResult.exceptionOrNull()
            // A lookup or parse failure clears the loading flag, shows the error and skips
            // connecting.
            exception?.let {
                baseViewModel.isRequesting.postValue(false)
                it.toastErrorMessage()
                return@collect
            }
            // A null pageSource is passed to the handler as an empty string.
            qrScanConnectHelper.connectDevice(address, name, QrScanConnectHelper.ConnectResultHandler(activity, baseViewModel, pageSource ?: "", mtf)) //开始连接，不是先绑定设备
        } else {
            //连接失败回调
            baseViewModel.isRequesting.postValue(false)
            // A null result, or one without an address, counts as not found.
            ToastUtil.show(activity, activity.getString(R.string.disconnected))
        }
    }
}
