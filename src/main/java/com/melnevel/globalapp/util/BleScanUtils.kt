/*
 * Runs one BLE scan for the whole app through a lazy singleton. The current listener is replaced
 * by each setOnListener call, so only the last caller gets batches and failures. isScanning tracks
 * the scanner's state across start, stop and failure.
 */
package com.melnevel.globalapp.util

import com.melnevel.globalapp.common.LogUtils
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * 全局共用的一个BLE扫描，结果按批（1秒）回调给当前的监听
 */
class BleScanUtils private constructor() {

    private val scanner = BluetoothLeScannerCompat.getScanner()

    private var onScanResults: ((List<ScanResult>) -> Unit)? = null

    private var onScanFailed: ((Int) -> Unit)? = null

    /**
     * Set only after startScan succeeds, and cleared by stopScanBle or onScanFailed.
     */
    private var isScanning = false

    private val scanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>) {
            // With a report delay, results arrive in batches, and empty batches are not passed on.
            if (results.isNotEmpty()) onScanResults?.invoke(results)
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.d("BleScanUtils onScanFailed errorCode = $errorCode")
            // Cleared so that the next startScanBle does not first try to stop a scan that already
            // failed.
            isScanning = false
            onScanFailed?.invoke(errorCode)
        }
    }

    fun setOnListener(onScanResults: (List<ScanResult>) -> Unit, onScanFailed: (Int) -> Unit) {
        this.onScanResults = onScanResults
        this.onScanFailed = onScanFailed
    }

    fun startScanBle() {
        // Restarting stops the running scan first, so the same callback is never registered twice.
        if (isScanning) stopScanBle()
        // Results are collected for 1000 ms and delivered together, with software batching even
        // where the hardware supports batching.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        // Null filters scan for every device. An exception is only logged, and isScanning then
        // stays false.
        runCatching { scanner.startScan(null, settings, scanCallback) }
            .onSuccess { isScanning = true }
            .onFailure { LogUtils.d("BleScanUtils startScan fail $it") }
    }

    fun stopScanBle() {
        if (!isScanning) return
        isScanning = false
        runCatching { scanner.stopScan(scanCallback) }
    }

    companion object {
        private val sInstance by lazy { BleScanUtils() }

        fun getInstance() = sInstance
    }
}
