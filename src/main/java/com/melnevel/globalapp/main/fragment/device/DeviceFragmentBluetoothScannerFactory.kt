/*
 * Supplies a new BluetoothScanner on each call, for any place that expects a no-argument factory.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.util.sacn.BluetoothScanner

object DeviceFragmentBluetoothScannerFactory : () -> BluetoothScanner {
    override fun invoke(): BluetoothScanner {
        return BluetoothScanner()
    }

}
