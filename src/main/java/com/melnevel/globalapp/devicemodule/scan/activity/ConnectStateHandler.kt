/*
 * Turns each connection state reported for one device into updates to the scan activity: its
 * bottom connect dialog, its view model's requesting flag, error dialogs and finishing. Failure
 * states give the dialog a retry action bound to the same device info, which calls connect again.
 * The bottom dialog is nullable, so its calls are skipped when it is absent.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection

class ConnectStateHandler(private val activity: DeviceScanActivity, private val detailedDeviceInfo: DetailedDeviceInfo) : (StateDuringConnection) -> Unit {
    override fun invoke(state: StateDuringConnection) {
        LogUtils.d("    -----state--- 1代  " + state.name)
        when (state) {


            StateDuringConnection.DeviceConnecting -> {

                activity.connectDeviceBottomDialog?.connecting()

                // Set while the attempt runs; the completion and failure branches clear it.
                activity.viewModel.isRequesting.postValue(true)

            }
            StateDuringConnection.DeviceDisconnected -> {
                activity.connectDeviceBottomDialog?.bindingFailed(activity.getString(R.string.bond_fail_try_again), FirstGenerationDisconnectedConnectRetryAction(activity, detailedDeviceInfo))

                activity.viewModel.isRequesting.postValue(false)
            }
            StateDuringConnection.RequestDeviceDetailsPbFail -> {
                // No retry is offered here: a no-network error is shown and the link is dropped.
                activity.showErrorDialog(R.string.no_network_currently)
                activity.disconnectDevice()
                LogUtils.d("----disconnectDevice----")
            }
            StateDuringConnection.Complete -> {//处理完成
                activity.viewModel.isRequesting.postValue(false)


                val pb = activity.dbmHandler?.deviceInfo?.pbData

                // Result code 100 is set before finish so the caller receives it.
                activity.setResult(100)
                activity.finish()

            }
            StateDuringConnection.ExistSameDevice -> {
                activity.connectDeviceBottomDialog?.bindingFailed(activity.getString(R.string.bond_fail_try_again), FirstGenerationSameDeviceConnectRetryAction(activity, detailedDeviceInfo))

                activity.viewModel.isRequesting.postValue(false)

            }


            StateDuringConnection.ConnectionFailed -> {//连接失败

                activity.connectDeviceBottomDialog?.bindingFailed(activity.getString(R.string.bond_fail_try_again), FirstGenerationFailedConnectRetryAction(activity, detailedDeviceInfo))
                activity.viewModel.isRequesting.postValue(false)
                // After the retry is armed, the failed link is also torn down.
                activity.disconnectDevice()

            }

            else -> {

                // Other states only clear the requesting flag.
                activity.viewModel.isRequesting.postValue(false)

            }


        }
    }
}
