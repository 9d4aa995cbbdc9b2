/*
 * Finds the standard Device Information service during service discovery and caches its
 * manufacturer name, software, hardware and firmware revision characteristics for subclasses to
 * read. The GATT callback fills the four fields in isOptionalServiceSupported and clears them in
 * onServicesInvalidated, so the fields can be non-null only between those two calls. Both
 * overrides also call the BatteryManager callback. The callback interface declares one method per
 * value, each receiving the raw Data.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import java.util.UUID

import no.nordicsemi.android.ble.data.Data

abstract class DeviceInformationManager(context: Context) : BatteryManager(context) {
    /**
     * Each of the four fields stays null when the service or that one characteristic is missing,
     * so a device may expose the service and still leave some of them null; check each before use.
     */
    protected var mManufacturerNameCharacteristic: BluetoothGattCharacteristic? = null
    protected var mSoftwareVersionCharacteristic: BluetoothGattCharacteristic? = null
    protected var mHardwareVersionCharacteristic: BluetoothGattCharacteristic? = null
    protected var mFirmwareVersionCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 设备回调
     */
    interface DeviceInformationManagerCallback : BatteryManagerCallback {
        /**
         * 设备制作者名字
         * @param data Data
         */
        fun onManufacturerNameDataReceived(device: BluetoothDevice, data: Data)

        /**
         * 设备软件版本
         * @param data Data
         */
        fun onSoftwareVersionDataReceived(device: BluetoothDevice, data: Data)

        /**
         * 设备硬件版本
         * @param data  Data
         */
        fun onHardwareVersionDataReceived(device: BluetoothDevice, data: Data)

        /**
         * 设备固件版本
         * @param data Data
         */
        fun onFirmwareVersionDataReceived(device: BluetoothDevice, data: Data)
    }

    protected abstract inner class DeviceInformationManagerGattCallback : BatteryManagerGattCallback() {


        /**
         * When the service is absent, no field is assigned, so the fields keep whatever values
         * they already held.
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(DEVICE_INFORMATION_SERVICE)
            if (service != null) {
                mManufacturerNameCharacteristic = service.getCharacteristic(MANUFACTURER_NAME_CHARACTERISTIC)
                mSoftwareVersionCharacteristic = service.getCharacteristic(SOFTWARE_REVISION)
                mHardwareVersionCharacteristic = service.getCharacteristic(HARDWARE_REVISION)
                mFirmwareVersionCharacteristic = service.getCharacteristic(FIRMWARE_REVISION)

            }

            log("sdk初始化 ", "获取特征 mManufacturerNameCharacteristic ${mManufacturerNameCharacteristic != null}" + "  mManufacturerNameCharacteristic ${mManufacturerNameCharacteristic != null}" + "  mSoftwareVersionCharacteristic ${mSoftwareVersionCharacteristic != null}" + "  mHardwareVersionCharacteristic ${mHardwareVersionCharacteristic != null}" + "  mFirmwareVersionCharacteristic ${mFirmwareVersionCharacteristic != null}"
                   )

            // Because super is called first in the chain, the parent's discovery always runs. The
            // result is true if the parent reports support or any of these characteristics was
            // found, so a device without this service still passes on the parent's services.
            return super.isOptionalServiceSupported(gatt) || mManufacturerNameCharacteristic != null || mManufacturerNameCharacteristic != null || mSoftwareVersionCharacteristic != null || mHardwareVersionCharacteristic != null || mFirmwareVersionCharacteristic != null
        }

        /**
         * Clearing the fields here stops characteristics from an earlier connection from being
         * used after the services change.
         */
        override fun onServicesInvalidated() {
            mManufacturerNameCharacteristic = null
            mSoftwareVersionCharacteristic = null
            mHardwareVersionCharacteristic = null
            mFirmwareVersionCharacteristic = null
            log("sdk初始化 ", "服务失效 mFirmwareVersionCharacteristic")
            super.onServicesInvalidated()
        }

    }

    companion object {

        /**
         * These are 16-bit Bluetooth SIG assigned numbers written out on the standard Bluetooth
         * base UUID: 0x180A for the service, and 0x2A29, 0x2A28, 0x2A27 and 0x2A26 for the
         * characteristics below.
         */
        internal val DEVICE_INFORMATION_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")

        internal val MANUFACTURER_NAME_CHARACTERISTIC =
            UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb") // 制造商名称

        internal val SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb") // 软件版本（SW版本）

        internal val HARDWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb") // 硬件版本（硬件版本）

        internal val FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb") // 固件版本
    }
}
