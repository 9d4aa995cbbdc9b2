/*
 * Runs an over-the-air update of a watch reached through the view model's BLE handler. The public
 * entry reads the status bean and runs either the font path (mcu URL) or the firmware path (ble
 * URL), never both. Each path downloads a file while toggling the view model's isRequesting flag.
 * It then streams the bytes to the watch through a cold flow that reports start, progress, failure
 * and final result to the activity. An exception during the transfer closes the activity.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.watch.WatchManagerHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class FirmwareUpgradeHelper {

    private fun sendFirmwareToWatch(
        watchManagerHelper: WatchManagerHelper,
        firmwareFile: File,
        onProgress: ((Int) -> Unit)? = null
    ): Flow<Boolean> = flow {
        // The file is read and converted on the Default dispatcher; each signed byte is masked to
        // 0..255, so byte -1 becomes 255 in the int array.
        val fileIntArray = withContext(Dispatchers.Default) {
            firmwareFile.readBytes().map { it.toInt() and 0xFF }.toIntArray()
        }
        LogUtils.d("sendFirmwareToDevice name = ${firmwareFile.name}, size = ${fileIntArray.size}")

        // Wraps the optional callback so every progress value is logged, even when onProgress is
        // null.
        val progressCallback: (Int) -> Unit = { progress: Int ->
            LogUtils.d("progress = $progress")
            onProgress?.invoke(progress)
        }

        // The upload name is the downloaded file's name with ".ota" appended, so "fw.bin" is sent
        // as "fw.bin.ota"; the returned boolean is the flow's only emission.
        val isSuccess = watchManagerHelper.firmwareUpgrade(
            firmwareFile.name + ".ota",
            fileIntArray,
            progressCallback
        )
        emit(isSuccess)
    }

    private suspend fun watchFirmwareUpgrade(
        activity: UpdateFirmwareActivity,
        viewModel: UpdateFirmwareViewModel
    ) {
        val watchManagerHelper =
            viewModel.mBleManagerHandler?.watchManagerHelper ?: return
        // Battery level is only logged here. A missing BLE handler or null device information ends
        // the update silently, before any download.
        val deviceInformation = watchManagerHelper.getDeviceInformation() ?: return

        LogUtils.d("batteryLevel = ${deviceInformation.battInfo_.battLevel_}")

        // When bleUrl is null nothing is downloaded and no dialog is shown.
        viewModel.updateStatusBean?.bleUrl?.let { url ->
            viewModel.isRequesting.postValue(true)
            // On download failure the requesting flag is cleared before the error dialog is shown,
            // and the function returns.
            val firmwareFile = viewModel.downloadFirmware(url) ?: kotlin.run {
                viewModel.isRequesting.postValue(false)
                LogUtils.d("固件文件下载 fail")
                activity.showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                return
            }
            viewModel.isRequesting.postValue(false)
            val bytesResultFlow = sendFirmwareToWatch(
                watchManagerHelper = watchManagerHelper,
                firmwareFile = firmwareFile
            ) { activity.uploadingStates(it) }.onStart {
                LogUtils.d("onStart")
                activity.startStates(1)
            }.catch {
                // Catches exceptions from reading or uploading, finishes the activity and emits
                // nothing, so neither result dialog appears.
                LogUtils.e("sendFirmwareToDevice 升级失败 重启码表命令 码表直接重启了 不回我 exception：${it.message}")
                watchUpdateFailJumpToRepairTool(activity)
            }
            // The flow emits at most once, so this block handles a single result.
            bytesResultFlow.collectLatest { isSuccess ->
                if (isSuccess) {
                    activity.completionStatus(1)
                    activity.showUpdateSuccessDialog()
                } else {
                    LogUtils.d("固件升级 fail")
                    activity.showUpdateErrorDialog(R.string.upgrade_failure)
                }
            }

        }
    }

    /**
     * Same steps as the firmware path, but with mcuUrl as the download source.
     */
    private suspend fun watchFontUpgrade(
        activity: UpdateFirmwareActivity,
        viewModel: UpdateFirmwareViewModel
    ) {
        val watchManagerHelper =
            viewModel.mBleManagerHandler?.watchManagerHelper ?: return
        val deviceInformation = watchManagerHelper.getDeviceInformation() ?: return

        LogUtils.d("batteryLevel = ${deviceInformation.battInfo_.battLevel_}")

        viewModel.updateStatusBean?.mcuUrl?.let { url ->
            viewModel.isRequesting.postValue(true)
            val firmwareFile = viewModel.downloadFirmware(url) ?: kotlin.run {
                viewModel.isRequesting.postValue(false)
                LogUtils.d("固件文件下载 fail")
                activity.showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                return
            }
            viewModel.isRequesting.postValue(false)
            val bytesResultFlow = sendFirmwareToWatch(
                watchManagerHelper = watchManagerHelper,
                firmwareFile = firmwareFile
            ) { activity.uploadingStates(it) }.onStart {
                LogUtils.d("onStart")
                activity.startStates(1)
            }.catch {
                LogUtils.e("sendFirmwareToDevice 升级失败  exception：${it.message}")
                watchUpdateFailJumpToRepairTool(activity)
            }
            bytesResultFlow.collectLatest { isSuccess ->
                if (isSuccess) {
                    activity.completionStatus(1)
                    activity.showUpdateSuccessDialog()
                } else {
                    LogUtils.d("固件升级 fail")
                    activity.showUpdateErrorDialog(R.string.upgrade_failure)
                }
            }
        }
    }

    /**
     * Both upgrade paths call this from their catch blocks; it only finishes the activity.
     */
    fun watchUpdateFailJumpToRepairTool(
        activity: UpdateFirmwareActivity
    ) {
        activity.finish()
    }

    /**
     * 获取码表电池电量
     */
    suspend fun readWatchBatteryLevel(viewModel: UpdateFirmwareViewModel): Int {
        // Returns 0 when the handler or device information is missing, which callers cannot tell
        // apart from an empty battery.
        val watchManagerHelper =
            viewModel.mBleManagerHandler?.watchManagerHelper ?: return 0
        val deviceInformation = watchManagerHelper.getDeviceInformation() ?: return 0
        val batteryLevel = deviceInformation.battInfo_.battLevel_

        LogUtils.d("batteryLevel = $batteryLevel")
        return batteryLevel
    }

    suspend fun watchFirmwareOrFontUpgrade(
        updateStatusBean: UpdateFirmwareViewModel.UpdateStatusBean?,
        activity: UpdateFirmwareActivity,
        viewModel: UpdateFirmwareViewModel
    ) {
        // The font update wins when both flags are set; a null bean or two false flags does
        // nothing.
        if (updateStatusBean != null && updateStatusBean.mcuNeedUpdate) {
            // 字库升级
            watchFontUpgrade(activity, viewModel)
        } else if (updateStatusBean != null && updateStatusBean.bleNeedUpdate) {
            // 固件升级
            watchFirmwareUpgrade(activity, viewModel)
        }
    }
}
