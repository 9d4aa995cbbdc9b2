/*
 * Parses Heart Rate Measurement packets on top of the UART manager chain and hands the decoded
 * values to an optional HRCallback. Discovery stores the measurement characteristic in
 * mHeartRateCharacteristic and invalidation clears it. onHeartDataReceived is the protected
 * decoder for incoming packets: it reads the flags byte first, then walks an offset across the
 * heart rate and the optional energy and RR fields.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import no.nordicsemi.android.ble.data.Data
import java.util.Collections
import java.util.UUID

abstract class HRSManager(context: Context) : UARTManager(context) {

    /**
     * Receives parsed measurements and rejected packets; while it is null, decoded results are
     * dropped.
     */
    var hrCallBack: HRCallback? = null


    interface HRSManagerCallback : UARTManager.UARTDataReceivedCallback {
        fun onHeartRateMeasurementReceived(
            device: BluetoothDevice, heartRate: Int, contactDetected: Boolean?, energyExpanded: Int?,
            rrIntervals: List<Int>?
        )
        fun onInvalidDataReceived(device: BluetoothDevice, data: Data?)
    }

    interface HRCallback {

        fun onHeartRateMeasurementReceived(
            device: BluetoothDevice, heartRate: Int, contactDetected: Boolean?, energyExpanded: Int?,
            rrIntervals: List<Int>?
        )

        fun onInvalidDataReceived(device: BluetoothDevice, data: Data?)
    }

    protected abstract inner class HRSManagerGattCallback : UARTManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // The safe call stores null when the service is missing, so this field is refreshed on
            // every discovery rather than kept from a previous one.
            mHeartRateCharacteristic = gatt.getService(HR_SERVICE_UUID)
                ?.getCharacteristic(HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID)
            log(
                "sdk初始化 ",
                "获取特征 " + "mHeartRateCharacteristic " + (mHeartRateCharacteristic != null) + " "
            )
            return super.isOptionalServiceSupported(gatt) || mHeartRateCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mHeartRateCharacteristic = null
            log("sdk初始化 ", "服务失效 mHeartRateCharacteristic")
            super.onServicesInvalidated()
        }
    }


    protected fun onHeartDataReceived(
        device: BluetoothDevice, data: Data
    ) {
        Log.e("onHeartDataReceived", "data = $data")
        /*
		 * The flags are at first byte in characteristic.
		 * 8bit UINT
		 * Bit [0] - Heart Rate Value Format
		 * Bit [1,2] - Sensor Contact Status
		 * Bit [3] - Energy Expanded Status
		 * Bit [4] - RR-Interval
		 */
        if (data.size() < 2)
            // Packets shorter than two bytes are dropped without notifying the callback, which
            // also guarantees that the flags read below is non-null.
            return
        var offset = 0
        val flags = data.getIntValue(Data.FORMAT_UINT8, offset)!!
        val heartRateType = if (flags and 0x01 == 0) Data.FORMAT_UINT8 else Data.FORMAT_UINT16
        val sensorContactDetected = flags and 0x06
        val isSensorContactDetected = sensorContactDetected == 0x06
        // Bits 1-2: 0x06 means supported and detected, and 0x04 means supported with no contact;
        // 0x00 or 0x02 yields null for hasContact.
        val isSensorContactSupported = sensorContactDetected == 0x04 || sensorContactDetected == 0x06
        val isEnergyExpandedPresent = flags and 0x08 != 0
        val areRRIntervalsPresent = flags and 0x10 != 0

        // Calculate the minimum packet size, some fields may be missing.
        if (data.size() < 1 + (if (heartRateType == Data.FORMAT_UINT8) 1 else 2) + (if (isEnergyExpandedPresent) 2 else 0) + if (areRRIntervalsPresent) 2 else 0) {
            hrCallBack?.onInvalidDataReceived(device, data)
            return
        }

        val hasContact: Boolean?
        if (!isSensorContactSupported) {
            hasContact = null
        } else {
            hasContact = isSensorContactDetected
        }
        offset += 1

        val heartRateValue = data.getIntValue(heartRateType, offset)
        offset += if (heartRateType == Data.FORMAT_UINT8) 1 else 2

        var energyExpanded: Int? = null
        if (isEnergyExpandedPresent) {
            energyExpanded = data.getIntValue(Data.FORMAT_UINT16, offset)
            offset += 2
        }


        var rrIntervals: MutableList<Int>? = null
        if (areRRIntervalsPresent) {
            // Continuing the example, bytes 16 48 20 03 give heart rate 0x48 = 72, offset 2, count
            // (4 - 2) / 2 = 1 and one little-endian interval 0x0320 = 800; an odd trailing byte is
            // ignored by the integer division.
            val count = (data.size() - offset) / 2
            rrIntervals = ArrayList(count)
            var i = 0
            while (i < count) {
                rrIntervals!!.add(data.getIntValue(Data.FORMAT_UINT16, offset)!!)
                offset += 2
                i++
            }
            rrIntervals = Collections.unmodifiableList(rrIntervals)
        }
        hrCallBack?.onHeartRateMeasurementReceived(
            device,
            heartRateValue!!,
            hasContact,
            energyExpanded,
            rrIntervals
        )
    }


    protected var mHeartRateCharacteristic: BluetoothGattCharacteristic? = null

    companion object {
        internal var HR_SERVICE_UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb")
        internal var HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID =
            UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")
    }


}
