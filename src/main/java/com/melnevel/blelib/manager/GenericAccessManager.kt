/*
 * Binds the Device Name characteristic of the Generic Access service and makes it the condition
 * the connection requires. Both discovery checks look up the same characteristic into
 * mDeviceNameCharacteristic, and invalidation clears it before the parent chain clears its own
 * state.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID

abstract class GenericAccessManager(context: Context) : DeviceInformationManager(context) {


    protected inner abstract class GenericAccessManagerGattCallback : DeviceInformationManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(GENERIC_ACCESS_SERVICE)
            if (service != null)
                mDeviceNameCharacteristic = service.getCharacteristic(DEVICE_NAME)
            log("sdk初始化 ", "获取特征 " + " mDeviceNameCharacteristic " + (mDeviceNameCharacteristic != null))
            // Optional support is true if the parent chain or this lookup succeeded; the parent
            // call comes first so its lookups still run.
            return super.isOptionalServiceSupported(gatt) || mDeviceNameCharacteristic != null
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(GENERIC_ACCESS_SERVICE)
            if (service != null)
                mDeviceNameCharacteristic = service.getCharacteristic(DEVICE_NAME)
            log("sdk初始化 ", "获取特征 isRequiredServiceSupported" + " mDeviceNameCharacteristic " + (mDeviceNameCharacteristic != null))
            // Required support depends only on the Device Name characteristic, and no parent
            // required check is consulted, so a device without it fails even if other services
            // were found.
            return mDeviceNameCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mDeviceNameCharacteristic = null
            log("sdk初始化 ", "服务失效 mDeviceNameCharacteristic")
            super.onServicesInvalidated()

        }
    }


    interface GenericAccessManagerCallback : DeviceInformationManagerCallback {
        fun onDeviceNameDataReceived(device: BluetoothDevice, name: String)
    }


    /**
     * Set by either discovery check and left untouched when the service is absent; only
     * onServicesInvalidated sets it back to null.
     */
    protected var mDeviceNameCharacteristic: BluetoothGattCharacteristic? = null

    companion object {


        internal val GENERIC_ACCESS_SERVICE = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb")
        internal val DEVICE_NAME = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb")
    }
}
