/*
 * Handles the status byte from an accessory MCU firmware upload. Any status other than
 * STATUS_SUCCESS shows the failure dialog. On success with nextUpgradeBle, it launches a
 * lifecycle-bound job, stored in the activity's jobConnectStatus, that starts the BLE DFU. SR30
 * devices wait until the connection status moves from DeviceConnected to DeviceReady, and other
 * devices start after 200 ms. With no BLE upgrade to follow, it marks completion, shows the
 * requesting indicator for three seconds, then shows the success dialog.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

class Update4AccessoryMcuFirmwareCollector(private val nextUpgradeBle:Boolean,private val activity: UpdateFirmwareActivity):
    FlowCollector<Byte> {


    override suspend fun emit(value: Byte) {
        LogUtils.d("collect : status= ${value}")
        if(value == UpdateFirmwareViewModel.STATUS_SUCCESS){
            if(nextUpgradeBle){
                activity.jobConnectStatus = activity.lifecycleScope.launch {
                    // The block restarts each time the activity returns to STARTED, until
                    // startBleUpgrade cancels the job.
                    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        if (DeviceConstant.isSR30(activity.viewModel.devName)){
                            // SR30 starts the BLE upgrade once it goes from connected to ready
                            activity.viewModel.mBleManagerHandler?.deviceConnectStatusState
                                ?.distinctUntilChanged { old, new ->
                                    LogUtils.d("SR30 -> old = ${old.name}   new = ${new.name}")
                                    if (old == ConnectStatus.DeviceConnected && new == ConnectStatus.DeviceReady){
                                        LogUtils.d("SR30 -> 连接状态 开始dfu升级吧  ")
                                        startBleUpgrade(activity)
                                    }
                                    // Besides dropping repeats of the same status name, the
                                    // comparator starts the upgrade when the last status passed on
                                    // is DeviceConnected and the new one is DeviceReady.
                                    old.name == new.name
                                }
                                ?.collect {
                                    LogUtils.d("SR30 -> 连接状态 ${it.name}")
                                }
                        }else{
                            delay(200)
                            startBleUpgrade(activity)
                        }
                    }

                }
            }else{
                activity.completionStatus(1)
                activity.lifecycleScope.launch {
                    activity.viewModel.isRequesting.postValue(true)
                    delay(3000)
                    activity.viewModel.isRequesting.postValue(false)
                    activity.showUpdateSuccessDialog()
                }
            }
        }else{
            activity.showUpdateErrorDialog(R.string.upgrade_failure)
        }
    }

    companion object {
        private fun startBleUpgrade(activity: UpdateFirmwareActivity) {
            var updateStatusBean = activity.viewModel.updateStatusBean
            updateStatusBean?.apply {
                activity.binding.tvVersion.text = bleVer
                activity.binding.tvUpdateLog.text = activity.formatUpdateLog(bleUpdateLog)
            }

            // Cancelling the job that made this call ends the status collection and stops
            // repeatOnLifecycle from starting the upgrade again.
            activity.jobConnectStatus?.cancel()
            activity.enterDfu(true)
        }
    }
}
