/*
 * Pairs a scan result with a device name for display.
 */
package com.melnevel.globalapp.util.sacn

import no.nordicsemi.android.support.v18.scanner.ScanResult

data class ScanResultBean(
    val scanResult: ScanResult,
    val deviceName: String
)
