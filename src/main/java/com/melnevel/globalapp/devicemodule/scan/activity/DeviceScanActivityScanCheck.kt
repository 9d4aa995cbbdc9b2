/*
 * Waits 10000 ms, which is ten seconds, then stops a still-running scan whose batch result is
 * empty.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.ScanBatch
import kotlinx.coroutines.delay

/**10秒后，扫描没结果也没错误提示，则关闭扫描 */
internal suspend fun DeviceScanActivity.checkScanResultAfterDelay() {
    delay(10000)
    // Nothing happens if scanning has already ended or the result is not a ScanBatch, and the log
    // line runs for any batch size.
    if (viewModel.isScanning) {
        val result = viewModel.scanResult
        if (result is ScanBatch) {
            val size = result.results.size
            if (size == 0) {
                viewModel.stopScan()
            }
            LogUtils.d("扫描结果size = $size    isScanning= ${viewModel.isScanning}")
        }
    }
}
