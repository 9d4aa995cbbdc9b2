/*
 * Listens to Nordic DFU events for one device upgrade. Each event is written to the log and sent
 * through logEventForUpdate, with the optional scanned device and the device address. Only three
 * kinds of event change the screen. Progress updates the upload percentage. Completion passes 2 to
 * completionStatus and shows the success dialog. Abort and error both send the user to the repair
 * tool. The isUpgradeBothFirmwares flag, fixed at construction, decides how the percent is scaled.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.DFUAnalysis.logEventForUpdate
import no.nordicsemi.android.dfu.DfuProgressListener

class FirmwareDfuProgressListener constructor(
    private val deviceInfoTemp: ScannedDevice?,
    private val isUpgradeBothFirmwares: Boolean,
    private val activity: UpdateFirmwareActivity,
) : DfuProgressListener {
    override fun onDeviceConnected(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件: onDeviceConnected")
        logEventForUpdate(deviceInfoTemp, "onDeviceConnected: $deviceAddress")
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDeviceConnecting")
        logEventForUpdate(deviceInfoTemp, "onDeviceConnecting: $deviceAddress")
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDeviceDisconnected")
        logEventForUpdate(deviceInfoTemp, "onDeviceDisconnected: $deviceAddress")
    }

    /**
     * Unlike the other callbacks, the address here is nullable; a null address is logged as the
     * text null.
     */
    override fun onDeviceDisconnecting(deviceAddress: String?) {
        LogUtils.d("Dfu升级蓝牙固件:  onDeviceDisconnecting")
        logEventForUpdate(deviceInfoTemp, "onDeviceDisconnecting: $deviceAddress")
    }

    override fun onDfuAborted(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuAborted")
        logEventForUpdate(deviceInfoTemp, "onDfuAborted: $deviceAddress")

        // DFU被中断，需要跳转到维修工具进行升级
        activity.jumpToRepairTool()
    }

    override fun onDfuCompleted(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuCompleted")
        logEventForUpdate(deviceInfoTemp, "onDfuCompleted: $deviceAddress")

        // The status is set before the success dialog opens, the same order as the Ralmetro
        // callback.
        activity.completionStatus(2)
        activity.showUpdateSuccessDialog()
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuProcessStarted")
        logEventForUpdate(deviceInfoTemp, "onDfuProcessStarted: $deviceAddress")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuProcessStarting")
        logEventForUpdate(deviceInfoTemp, "onDfuProcessStarting: $deviceAddress")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件: onEnablingDfuMode")
        logEventForUpdate(deviceInfoTemp, "onEnablingDfuMode: $deviceAddress")
    }

    override fun onError(
        deviceAddress: String,
        error: Int,
        errorType: Int,
        message: String?,
    ) {
        LogUtils.d("Dfu升级蓝牙固件:  onError  message:$message")
        // All four error fields go into one comma-separated event string; a null message appears
        // as the text null.
        logEventForUpdate(deviceInfoTemp, "onError: $deviceAddress,$error,$errorType,$message")

        // DFU出错，需要跳转到维修工具进行升级
        activity.jumpToRepairTool()
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onFirmwareValidating")
        logEventForUpdate(deviceInfoTemp, "onFirmwareValidating: $deviceAddress")
    }

    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int,
    ) {
        // Speed, average speed and the part counters are only logged; only percent reaches the
        // display.
        LogUtils.d("Dfu升级蓝牙固件:  onProgressChanged  percent:$percent, speed:$speed, avgSpeed:$avgSpeed, currentPart:$currentPart, partsTotal:$partsTotal")
        // 只升级蓝牙固件时，进度即为当前的进度
        // 两个固件都升级时，蓝牙固件的进度显示在50~100%
        val showPercent = if (isUpgradeBothFirmwares) (percent * 0.5).toInt() + 50 else percent
        activity.uploadingStates(showPercent)
    }
}
