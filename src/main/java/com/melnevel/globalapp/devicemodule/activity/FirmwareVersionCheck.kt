/*
 * Compares the device's installed MCU and BLE app firmware versions against the update info the
 * activity fetches, and turns the result into activity state and on-screen text. It stores each
 * entry's download URL and minimum Android version on the activity for the download step to use.
 * The MCU is checked first, and the BLE app is compared only when the MCU is already current. All
 * view changes are posted through runOnUiThread. Failures fall back to the "already latest"
 * display, and a final block always removes the detecting indicators and re-enables the download
 * row.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

suspend fun checkFirmwareVersions(activity: FirmwareDetectionActivity, mcuFirmwareVer: Int, bleAppFirmwareVer: Int) {
    LogUtils.d("旧款设备固件升级 2代固件检测 start")
    try {
            // If the fetch returns null, this whole block is skipped and only the cleanup at the
            // end changes the screen.
            activity.getFirmwareUpdateInfo(mcuFirmwareVer, bleAppFirmwareVer)?.let {
                LogUtils.d("getFirmwareCheck firmwareCheckInfo = $it")
                // Type 0 is read as the MCU entry and type 1 as the BLE app entry. With duplicates
                // the first entry wins. A missing entry yields version 0, which can never trigger
                // an upgrade for an installed version of 0 or more.
                val mcuDevice = it.firstOrNull { it.firmwareType == 0 }
                val bleAppDevice = it.firstOrNull { it.firmwareType == 1 }
                val mcuFirmwareVersion = mcuDevice?.version ?: 0
                val bleAppFirmwareVersion = bleAppDevice?.version ?: 0
                activity.mcuUrl = mcuDevice?.firmwareUrl
                activity.bleAppUrl = bleAppDevice?.firmwareUrl
                // Any exception thrown in this block, including from these conversions, jumps to
                // the catch below and shows the up-to-date state instead.
                activity.mMcuAndroidVer = mcuDevice?.minAndroidVersion?.toInt() ?: 0
                activity.mAppAndroidVer = bleAppDevice?.minAndroidVersion?.toInt() ?: 0
                val mcuVersionName = mcuDevice?.versionName ?: ""
                val mcuVersionLog = mcuDevice?.versionLog ?: ""
                val bleAppVersionName = bleAppDevice?.versionName ?: ""
                val bleAppVersionLog = bleAppDevice?.versionLog ?: ""
                // Example: installed MCU 3 and server MCU 5 sets mode 0 and offers the MCU update.
                // In that case the BLE app is not compared at all, even if it is outdated.
                if (mcuFirmwareVer < mcuFirmwareVersion) {
                    activity.currentMode = 0
                    activity.runOnUiThread {
                        activity.tvStatus?.text = activity.getString(R.string.can_be_upgraded)
                        activity.rlDiscoverNewVersion?.visibility = View.VISIBLE
                        activity.tvVersion?.text = mcuVersionName
                        activity.tvUpdateLog?.text = activity.formatUpdateLog(mcuVersionLog)
                        // When the handler or the device info is null, generation defaults to 1,
                        // so the user is sent to the official website and the download row is
                        // disabled.
                        if ((activity.mBleManagerHandler?.deviceInfo?.generation ?: 1) > 1) {
                            activity.tvDownloadStatus?.text = activity.getString(R.string.upgrade_immediately)
                        } else {
                            activity.tvDownloadStatus?.text = activity.getString(R.string.please_go_to_the_official_website_to_upgrade)
                            activity.llDownload?.isEnabled = false
                        }
                    }
                } else {
                    //当前版本
                    activity.currentMode = 1
                    // Mode 1 is set before the BLE app check and is not changed by either BLE app
                    // branch.
                    activity.runOnUiThread {
                        activity.tvStatus?.text = activity.getString(R.string.already_the_latest)
                        activity.rlDiscoverNewVersion?.visibility = View.GONE
                        activity.tvUpdateLog?.text = ""
                        activity.tvDownloadStatus?.text = activity.getString(R.string.check_version)
                    }
                    //检测蓝牙app固件
                    if (bleAppFirmwareVer < bleAppFirmwareVersion) {
                        activity.runOnUiThread {
                            activity.tvStatus?.text = activity.getString(R.string.can_be_upgraded)
                            activity.rlDiscoverNewVersion?.visibility = View.VISIBLE
                            activity.tvVersion?.text = bleAppVersionName
                            activity.tvUpdateLog?.text = activity.formatUpdateLog(bleAppVersionLog)
                            if ((activity.mBleManagerHandler?.deviceInfo?.generation ?: 1) > 1) {
                                activity.tvDownloadStatus?.text = activity.getString(R.string.upgrade_immediately)
                                // For devices of generation 2 or later, the BLE app download
                                // starts automatically, whereas an MCU update waits for the user
                                // to tap.
                                activity.llDownload?.callOnClick()
                            } else {
                                activity.tvDownloadStatus?.text = activity.getString(R.string.please_go_to_the_official_website_to_upgrade)
                                activity.llDownload?.isEnabled = false
                            }
                        }
                    } else {
                        activity.runOnUiThread {
                            activity.tvStatus?.text = activity.getString(R.string.already_the_latest)
                            activity.rlDiscoverNewVersion?.visibility = View.GONE
                            activity.tvUpdateLog?.text = ""
                            activity.tvDownloadStatus?.text = activity.getString(R.string.check_version)
                        }
                    }
                }
            }
    } catch (e: Throwable) {
        // Any failure, including one thrown by the fetch itself, is shown to the user as "already
        // the latest" with no error text.
        LogUtils.d("旧款设备固件升级 2代固件检测 onFailure " + e.stackTraceToString())
        activity.runOnUiThread {
            activity.tvStatus?.text = activity.getString(R.string.already_the_latest)
            activity.rlDiscoverNewVersion?.visibility = View.GONE
            activity.tvUpdateLog?.text = ""
            activity.tvDownloadStatus?.text = activity.getString(R.string.check_version)
        }
    }
    // Runs after both the success and the failure paths. Because it is posted after the earlier UI
    // updates, it is processed after them on the UI thread.
    activity.runOnUiThread {
        if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
            activity.mLoadingDialog?.dismiss()
        }
        activity.ivDetecting?.visibility = View.GONE
        activity.llDownload?.isEnabled = true
    }
}
