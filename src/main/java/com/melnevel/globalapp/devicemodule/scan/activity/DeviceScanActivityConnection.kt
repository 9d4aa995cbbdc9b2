/*
 * Runs the scan screen's device connection flow and picks one of three paths from the device
 * details. DFU devices are sent to the repair tool after a permission request. Generation-1
 * devices connect with a ConnectStateHandler. All other devices connect with an inline state
 * callback, which drives the bottom pairing dialog, the view model's requesting flag and the
 * closing of the activity. Both connect paths build a ScannedDevice from the details plus the
 * stored manufacturer data. Each stores a new DeviceBleManagerHandler in dbmHandler and then shows
 * the pairing box with that handler.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo
import com.melnevel.globalapp.devicemodule.scan.model.InitialConnectStatus
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun DeviceScanActivity.runConnectionFlow(detailedDeviceInfo: DetailedDeviceInfo) {
    // A device stuck in DFU mode is handed to the repair tool once all permissions are granted
    if (detailedDeviceInfo.initialConnectStatus == InitialConnectStatus.DFU) {
        // The permission request runs on the receiving activity. If any permission is refused, all
        // is false and the callback only logs.
        XXPermissions.with(this).permission(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.WRITE_EXTERNAL_STORAGE",
        ).permission("android.permission.READ_MEDIA_IMAGES").request { _, all: Boolean ->
            LogUtils.d("all = $all")
            if (all) {
                toRepairTool()
            }
        }
        // Returns as soon as the request is started, so a DFU device never gets a connection
        // attempt, whatever the permission outcome.
        return
    } else if (detailedDeviceInfo.generation == 1) {
        // manufactureData is looked up by address and is null when the map has no entry for it.
        val igpScannedDevice = ScannedDevice(
            generation = detailedDeviceInfo.generation,
            address = detailedDeviceInfo.address,
            isAccessory = detailedDeviceInfo.isAccessory,
            connectionMode = detailedDeviceInfo.connectionMode,
            deviceName = detailedDeviceInfo.name,
            deviceNickname = detailedDeviceInfo.nickname,
            smallImageUrl = detailedDeviceInfo.image,
            dfuImageUrl = detailedDeviceInfo.dfuImage,
            manufactureData = viewModel.deviceManufacturerDataMap[detailedDeviceInfo.address]
        )
        // A new handler replaces any earlier one before connecting; the non-null assertion on the
        // next call depends on this assignment.
        dbmHandler = DeviceBleManagerHandler(null)
        // When igpDeviceService is null, the connect call is skipped but the pairing box is still
        // shown.
        viewModel.igpDeviceService?.connectDevice(
            dbmHandler!!,
            igpScannedDevice,
            true,
            ConnectStateHandler(this, detailedDeviceInfo)
        )
        popupPairingBox(dbmHandler)
        return
    }
    // Generation 2 and later build the same ScannedDevice as the branch above but react to states
    // through the lambda below.
    val igpScannedDevice = ScannedDevice(
        generation = detailedDeviceInfo.generation,
        address = detailedDeviceInfo.address,
        isAccessory = detailedDeviceInfo.isAccessory,
        connectionMode = detailedDeviceInfo.connectionMode,
        deviceName = detailedDeviceInfo.name,
        deviceNickname = detailedDeviceInfo.nickname,
        smallImageUrl = detailedDeviceInfo.image,
        dfuImageUrl = detailedDeviceInfo.dfuImage,
        manufactureData = viewModel.deviceManufacturerDataMap[detailedDeviceInfo.address]
    )
    dbmHandler = DeviceBleManagerHandler(null)
    // Each StateDuringConnection update arrives in this lambda. The returned manager is null when
    // there is no service.
    val bleManager = viewModel.igpDeviceService?.connectDevice(
        dbmHandler!!, igpScannedDevice, true
    ) { connectState ->
        LogUtils.d("    -----state---   ${connectState.name}")
        when (connectState) {
            StateDuringConnection.Bonded -> {
                connectDeviceBottomDialog?.bindingSucceeded()
            }

            // Ends the flow with result code 100 and finishes the activity. Non-accessory devices
            // first start BindingProcessActivity.
            StateDuringConnection.Complete -> {
                viewModel.isRequesting.postValue(false)
                if (igpScannedDevice.isAccessory) {
                    dbmHandler?.deviceInfo
                        ?.pbData
                    setResult(100)
                    finish()
                } else {
                    dbmHandler?.deviceInfo
                        ?.pbData
                    val intent = Intent(this, BindingProcessActivity::class.java)
                    startActivity(intent)
                    setResult(100)
                    finish()
                }
            }

            // Shows the failure with a retry action in the bottom dialog, then disconnects and
            // shows the failed-connection prompt.
            StateDuringConnection.ConnectionFailed -> {
                connectDeviceBottomDialog?.bindingFailed(
                    getString(R.string.bond_fail_try_again),
                    FailedConnectRetryAction(this, detailedDeviceInfo)
                )
                disconnectDevice()
                showConnectionFailedPromptDialog()
            }

            // Offers a retry like ConnectionFailed but neither disconnects nor prompts; it only
            // clears the requesting flag.
            StateDuringConnection.DeviceDisconnected -> {
                connectDeviceBottomDialog?.bindingFailed(
                    getString(R.string.bond_fail_try_again),
                    DisconnectedConnectRetryAction(this, detailedDeviceInfo)
                )
                viewModel.isRequesting.postValue(false)
            }

            // Shows the no-network error and disconnects; the requesting flag is left as it is.
            StateDuringConnection.RequestDeviceDetailsPbFail -> {
                showErrorDialog(R.string.no_network_currently)
                disconnectDevice()
                LogUtils.d("----disconnectDevice----")
            }

            // Clears the activated device, closes the bottom dialog and the requesting flag, then
            // asks the user to delete the device. The button adds no extra action.
            StateDuringConnection.ExistSameDevice -> {
                viewModel.clearCurrentActivatedDevice()
                connectDeviceBottomDialog?.dismiss()
                viewModel.isRequesting.postValue(false)
                val materialDialog = MaterialDialog(this)
                materialDialog.title(R.string.prompt)
                    .message(R.string.please_delete_the_device)
                    .positiveButton(R.string.yes) {

                    }.show()
            }

            // dismissAllowingStateLoss lets the dialog close even after the activity state is
            // saved. The prompt cannot be cancelled, so only its button closes it.
            StateDuringConnection.AlreadyBound -> {
                viewModel.clearCurrentActivatedDevice()
                connectDeviceBottomDialog?.dismissAllowingStateLoss()
                MaterialDialog(this).apply {
                    cancelOnTouchOutside(false)
                    this.cancelable(false)
                    title(R.string.pairing_failed)
                    message(R.string.clear_all_bond_status)
                    positiveButton(
                        R.string.i_know
                    ) {
                    }
                    show()
                }
            }

            // Handled like ConnectionFailed, but the retry goes through
            // BondingFailedConnectRetryAction.
            StateDuringConnection.BondingFailed -> {
                LogUtils.d("搜索界面 连接状态 绑定失败了  说明码表被其他手机绑定了  提示解绑   （绑定弹窗点击取消也会调用该方法）")
                connectDeviceBottomDialog?.bindingFailed(
                    getString(R.string.bond_fail_try_again),
                    BondingFailedConnectRetryAction(this, detailedDeviceInfo)
                )
                disconnectDevice()
                LogUtils.d("----disconnectDevice----")
                showConnectionFailedPromptDialog()
            }

            StateDuringConnection.DeviceConnecting -> {
                connectDeviceBottomDialog?.connecting()
            }

            // Sets the requesting flag to true. Complete, DeviceDisconnected and ExistSameDevice
            // set it back to false.
            StateDuringConnection.BondingRequired -> {
                connectDeviceBottomDialog?.bondingRequired()
                viewModel.isRequesting.postValue(true)
            }
        }
    }
    // Assigned after connectDevice returns, so it is null when igpDeviceService is null.
    currentConnectBleManager = bleManager
    // The dialog is switched to its connecting state before the pairing box appears. If no bottom
    // dialog exists yet, the call is skipped.
    connectDeviceBottomDialog?.connecting()
    popupPairingBox(dbmHandler)
    return
}
