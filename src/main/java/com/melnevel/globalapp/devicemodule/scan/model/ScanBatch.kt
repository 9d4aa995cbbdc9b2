/*
 * Scan callback result carrying a batch of Nordic scanner results.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import no.nordicsemi.android.support.v18.scanner.ScanResult

data class ScanBatch(val results: List<ScanResult>) : ScanCallbackResult
