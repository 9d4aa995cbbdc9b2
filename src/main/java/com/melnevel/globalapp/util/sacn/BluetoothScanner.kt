/*
 * Runs timed Bluetooth LE scans through the Nordic compat scanner and exposes them as cold Flows.
 * Each collection of a returned Flow starts a scan, waits the given period, then stops the scanner
 * and closes the Flow. Results arrive in batches, are reduced to the 50 strongest named devices,
 * and are then filtered. startScan emits every match. startScanUntilDeviceFound ends at the first
 * address or manufacturer-data match, or emits null when time runs out.
 */
package com.melnevel.globalapp.util.sacn

import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.channels.awaitClose
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * The optional hardware filters are passed unchanged to every startScan call made by either
 * method.
 */
class BluetoothScanner(private val filters: List<ScanFilter>? = null) {

    private val scanner = BluetoothLeScannerCompat.getScanner()

    /**
     * With a report delay of 1000 ms, results are queued and delivered through onBatchScanResults
     * about once a second. The default 15000 ms period therefore yields roughly fifteen batches.
     */
    private fun buildScanSettings(): ScanSettings {
        return ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()
    }

    /**
     * A device seen in several batches is emitted once per batch, because nothing de-duplicates
     * across batches.
     */
    fun startScan(
        scanPeriodMillis: Long = 15000L,
        searchFilters: List<String>? = null
    ): Flow<ScanResult> {
        return callbackFlow {
            val scanCallback = object : ScanCallback() {
                // Only logs; emission happens solely in the batch callback.
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    LogUtils.d("BluetoothScanner onScanResult callbackType=$callbackType result=$result")
                }

                override fun onBatchScanResults(results: List<ScanResult>) {
                    // Example: a batch of 80 named devices keeps the 50 with the highest RSSI, so
                    // -40 is kept before -90. Devices with a null or blank name are dropped first.
                    LogUtils.d("BluetoothScanner onBatchScanResults results=${results.size}")
                    // 过滤掉没有名称的设备
                    val validResults = results.filter { !it.device.name.isNullOrBlank() }
                        .sortedByDescending { it.rssi }
                        .take(50)

                    // An entry matches anywhere in the name through contains. An empty list sends
                    // nothing, and null sends every kept result.
                    validResults.forEach { result ->
                        if (searchFilters != null) {
                            if (searchFilters.any { namePrefix ->
                                    result.device.name.contains(namePrefix)
                                }) {
                                trySend(result)
                            }
                        } else {
                            trySend(result)
                        }
                    }

                }

                override fun onScanFailed(errorCode: Int) {
                    LogUtils.d(("BluetoothScanner onScanFailed errorCode=$errorCode"))
                    // Closing with a cause makes the collector's flow fail with this Throwable.
                    close(cause = Throwable("Scan failed with error code $errorCode"))
                }
            }
            // The producer suspends in delay for the scan period. If the collector cancels, delay
            // throws, so the catch stops the scanner before rethrowing.
            try {
                scanner.startScan(filters, buildScanSettings(), scanCallback)
                delay(scanPeriodMillis)
            } catch (e: Throwable) {
                LogUtils.d("BluetoothScanner stopScan")
                scanner.stopScan(scanCallback)
                close()
                throw e
            }
            // Normal timeout path: stop the scanner and complete the Flow.
            LogUtils.d("BluetoothScanner stopScan")
            scanner.stopScan(scanCallback)
            close()
            // callbackFlow requires awaitClose; its block stops the scanner once more when the
            // channel is done.
            awaitClose {
                scanner.stopScan(scanCallback)
            }

        }.flowOn(Dispatchers.IO)

    }

    /**
     * Address takes priority over manufactureData. When both are null, every kept result is
     * emitted and the scan runs the full period.
     */
    fun startScanUntilDeviceFound(
        scanPeriodMillis: Long = 15000L,
        address: String? = null,
        manufactureData: String? = null
    ): Flow<ScanResult?> {
        return callbackFlow {
            val scanCallback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    LogUtils.d("BluetoothScanner onScanResult callbackType=$callbackType result=$result")
                }

                override fun onBatchScanResults(results: List<ScanResult>) {
                    LogUtils.d("BluetoothScanner onBatchScanResults results=${results.size}")
                    val validResults = results.filter { !it.device.name.isNullOrBlank() }
                        .sortedByDescending { it.rssi }
                        .take(50)

                    validResults.forEach { result ->
                        if (address != null) {
                            // Exact, case-sensitive string equality with the device address.
                            if (result.device.address == address) {
                                trySend(result)
                                // Here this is the callback object itself.
                                scanner.stopScan(this)  // 找到设备后停止扫描
                                close()  // 扫描停止后，关闭Flow
                            }
                        } else  if (manufactureData != null){
                            val sparseArray =result.scanRecord?.manufacturerSpecificData
                            // Only the first manufacturer-specific entry is compared. A result
                            // without a scan record yields null bytes.
                            val bb= sparseArray?.valueAt(0)
                            val value = StringUtils.bytesToHexString2(bb)
                            // The expected value must use the same hex form as
                            // StringUtils.bytesToHexString2.
                            if(value==manufactureData) {
                                trySend(result)
                                scanner.stopScan(this)  // 找到设备后停止扫描
                                close()  // 扫描停止后，关闭Flow
                            }
                        } else {
                            trySend(result)
                        }
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    LogUtils.d("BluetoothScanner onScanFailed errorCode=$errorCode")
                    close(Throwable("Scan failed with error code $errorCode"))
                }
            }

            try {
                scanner.startScan(filters, buildScanSettings(), scanCallback)
                delay(scanPeriodMillis)  // 设置扫描超时时间
            } catch (e: Throwable) {
                LogUtils.d("BluetoothScanner stopScan")
                scanner.stopScan(scanCallback)
                // After an earlier match has closed the channel, trySend fails quietly instead of
                // throwing.
                trySend(null)
                close()
                throw e
            }

            // 结束扫描时停止扫描
            LogUtils.d("BluetoothScanner stopScan")
            scanner.stopScan(scanCallback)
            // A null result tells the collector no match was found. After a match it is not
            // delivered, because the channel is already closed.
            trySend(null)  // 如果未找到设备，发出null表示扫描失败
            close()  // 关闭Flow
            awaitClose {
                scanner.stopScan(scanCallback)
            }
        }.flowOn(Dispatchers.IO)
    }

}
