/*
 * Turns a Nordic scanner ScanResult into its Bluetooth device address string.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import no.nordicsemi.android.support.v18.scanner.ScanResult

object DeviceScanAddressMapper : (ScanResult) -> String {
    override fun invoke(scanResult: ScanResult): String = scanResult.device.address

}
