/*
 * A singleton function that builds a new BluetoothScanner on every call; no instance is cached or
 * shared.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import com.melnevel.globalapp.util.sacn.BluetoothScanner

/**
 * 创建蓝牙扫描器
 */
object MoreDeviceActivityBluetoothScanner : () -> BluetoothScanner {
    override fun invoke(): BluetoothScanner {
        return BluetoothScanner()
    }
}
