/*
 * Shows the bottom dialog for connecting to the device that the view model has activated, and
 * wires the dialog's buttons back to the activity. Cancelling or declining clears that device and
 * scans again. Connecting or confirming calls connect with the same info. The dialog stops any
 * running scan when it appears.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Intent
import android.net.Uri
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.InitialConnectStatus
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog

fun DeviceScanActivity. showDeviceConnectDialog() {
    val info = viewModel.currentActivatedDeviceResult
    // If no device is activated, no dialog is shown.
    if (info != null) {
        connectDeviceBottomDialog = ConnectDeviceBottomDialog.newInstance(
            when (info.initialConnectStatus) {
                InitialConnectStatus.DFU -> 4
                InitialConnectStatus.Normal -> 1
                InitialConnectStatus.NeedReBond -> 3
            }, info.name, info.nickname,
            if (info.initialConnectStatus == InitialConnectStatus.DFU) info.dfuImage else info.image,
            info.getDeviceImage(DeviceInformation.DeviceImage.ImageType.UNBINDING_ANIMATION)
        )
        connectDeviceBottomDialog?.listener = (object : ConnectDeviceBottomDialog.Listener {
            override fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
                // Drops any current BLE link before the device is cleared and scanning restarts.
                currentConnectBleManager?.disconnect()?.enqueue()
                viewModel.clearCurrentActivatedDevice()
                viewModel.scan()
                super.onClickCancel(dialog)
            }

            override fun onClickConnect() {
                connect(info)
            }

            override fun onClickNo() {
                viewModel.clearCurrentActivatedDevice()
                viewModel.scan()
            }


            override fun onClickToSee() {
                super.onClickToSee()
                // Opens the first unbind manual URL with an external viewer, and does nothing if
                // there is no such URL.
                info.devPbBean?.mapManualList?.filter { it.manualType == DeviceInformation.MapManual.ManualType.UNBIND }
                    ?.firstOrNull()?.url?.apply {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
                    }
            }

            override fun onClickYes() {
                LogUtils.d("------------------onClickYes")
                // Switches the dialog to mode 1, the code that Normal status uses, before
                // connecting.
                connectDeviceBottomDialog?.changeDialogStatusByType(1)
                connect(info)
            }

            override fun onDialogAppear() {
                if (viewModel.isScanning) viewModel.stopScan()
            }
        })
        connectDeviceBottomDialog?.show(supportFragmentManager, "")
    }
}
