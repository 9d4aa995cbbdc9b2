/*
 * Extends HRSManager with optional battery-level support. During service discovery the GATT
 * callback looks up the battery service and its level characteristic and stores the result in a
 * protected field for subclasses. It clears that field when services are invalidated. Listeners
 * implement the callback interface to receive battery Data and voltage values, and a LiveData
 * field holds battery Data for observers.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.util.UUID
import no.nordicsemi.android.ble.data.Data

abstract class BatteryManager(context: Context) : HRSManager(context) {
    companion object {
        internal val BATTERY_SERVICE_UUID =
            UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
        internal val BATTERY_LEVEL_CHARACTERISTIC_UUID =
            UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Extends the parent listener, so one implementation receives both the parent's events and the
     * battery events.
     */
    interface BatteryManagerCallback : HRSManagerCallback {
        fun onBatteryDataReceived(device: BluetoothDevice, data: Data)

        fun onBatteryOnVoltReceived(device: BluetoothDevice, batOnVolt: Int)
    }

    protected abstract inner class BatteryManagerGattCallback : HRSManagerGattCallback() {
        /**
         * The safe call leaves the characteristic null when the service is missing. The result is
         * ORed with the parent's answer, so either source makes optional services count as
         * supported.
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val batteryService = gatt.getService(BATTERY_SERVICE_UUID)
            this@BatteryManager.mBatteryLevelCharacteristic =
                batteryService?.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID)
            log("sdk初始化 ", "获取特征 mBatteryLevelCharacteristic ${mBatteryLevelCharacteristic != null} ")
            return super.isOptionalServiceSupported(gatt) || mBatteryLevelCharacteristic != null
        }

        /**
         * Clears the reference before delegating, so a characteristic from the old service set is
         * not used after services change.
         */
        override fun onServicesInvalidated() {
            this@BatteryManager.mBatteryLevelCharacteristic = null
            log("sdk初始化 ", "服务失效 mBatteryLevelCharacteristic")
            super.onServicesInvalidated()
        }
    }

    public var batteryLiveDate: MutableLiveData<Data> = MutableLiveData()


    /**
     * Null until discovery finds the characteristic, and again after invalidation.
     */
    protected var mBatteryLevelCharacteristic: BluetoothGattCharacteristic? = null
}
