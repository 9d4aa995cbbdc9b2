/*
 * Takes a downloaded file, records it as the activity's upgradeFile and calls enterDFU; its (File)
 * -> Unit shape matches DownloadFileTask's onDownloadSuccess.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.LogUtils
import java.io.File

class UpgradeFileReadyNested(
    private val activity: FirmwareDetectionActivity
) : (File) -> Unit {
    override fun invoke(file: File) {
        // The assignment must come before enterDFU, so the new file is in place when DFU begins.
        activity.upgradeFile = file
        LogUtils.d("ble固件升级--------  isFirmwareMustBeUpgraded= ${activity.isFirmwareMustBeUpgraded}")
        activity.enterDFU()
    }
}
