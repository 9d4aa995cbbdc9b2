/*
 * Turns cycling speed and cadence packets into distance, speed, cadence and gear ratio. During
 * discovery the GATT callback finds the CSC service, keeps its measurement and feature
 * characteristics, and enqueues a feature read that sets cscType. onCSCDataReceived parses each
 * packet's flags and fields, then passes the wheel and crank values to two handlers. The handlers
 * keep the previous counters and event times as shared state, compute deltas and report through
 * singleCSCManagerCallback. The crank handler reuses the wheel cadence stored by the wheel
 * handler, so gear ratio stays 0 until a wheel delta has been computed.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID
import no.nordicsemi.android.ble.data.Data

abstract class CSCManager(context: Context) : FourthUARTManager(context) {
    companion object {
        internal val CYCLING_SPEED_AND_CADENCE_SERVICE_UUID =
            UUID.fromString("00001816-0000-1000-8000-00805f9b34fb")
        internal val CSC_MEASUREMENT_CHARACTERISTIC_UUID =
            UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb")
        internal val CSC_FEATURE_CHARACTERISTIC_UUID =
            UUID.fromString("00002A5C-0000-1000-8000-00805f9b34fb")

        /**
         * Treated as millimetres: the wheel handler substitutes it when wheelSize is 0 and divides
         * by 1000 to get metres.
         */
        val WHEEL_CIRCUMFERENCE_DEFAULT = 2340f
    }

    enum class CSCType {
        Unknown,
        Speed,
        Cadence,
        SpeedAndCadence
    }

    interface CSCManagerCallback : FourthUARTManagerCallback {
        fun onCrankDataChanged(
            device: BluetoothDevice,
            crankCadence: Float,
            gearRatio: Float
        )

        fun onDistanceChanged(
            device: BluetoothDevice,
            totalDistance: Float,
            distance: Float,
            speed: Float
        )
    }


    /**
     * This listener is the one the handlers in this class invoke. Distances arrive in metres,
     * speed in metres per second and crank cadence in revolutions per minute.
     */
    interface SingleCSCManagerCallback {
        fun onCrankDataChanged(
            device: BluetoothDevice,
            crankCadence: Float,
            gearRatio: Float
        )

        fun onDistanceChanged(
            device: BluetoothDevice,
            totalDistance: Float,
            distance: Float,
            speed: Float
        )
    }


    /**
     * Wheel size in millimeters. 0 means [WHEEL_CIRCUMFERENCE_DEFAULT] is used.
     */
    var wheelSize: Float = 0.toFloat()

    /**
     * The initial wheel revolutions.
     */
    private var mInitialWheelRevolutions: Long = -1
    /**
     * Cumulative wheel count from the previous packet. While it is -1, a wheel reading only seeds
     * the state and nothing is reported.
     */
    private var mLastWheelRevolutions: Long = -1
    /**
     * Last wheel event time in 1/1024 s
     */
    private var mLastWheelEventTime: Int = -1
    /**
     * Previous crank count. While it is -1, the first crank reading is stored without a report.
     */
    private var mLastCrankRevolutions: Int = -1

    /**
     * Last crank event time in 1/1024 s
     */
    private var mLastCrankEventTime: Int = -1


    /**
     * Wheel revolutions per minute, or -1 until measured.
     */
    private var mWheelCadence = -1f

    /**
     * Receives speed and cadence updates.
     */
    var singleCSCManagerCallback: SingleCSCManagerCallback? = null

    /**
     * Set asynchronously by the feature read enqueued during discovery. It stays Unknown if the
     * feature characteristic is absent.
     */
    var cscType: CSCType = CSCType.Unknown


    /**
     * 踏频数据
     * @param device BluetoothDevice
     * @param crankRevolutions Int
     * @param lastCrankEventTime Int
     * @return Unit
     */
    private fun onCrankMeasurementReceived(
        device: BluetoothDevice,
        crankRevolutions: Int,
        lastCrankEventTime: Int
    ) {
        // An equal event time means no new rotation. Returning here also leaves the stored
        // counters untouched.
        if (mLastCrankEventTime == lastCrankEventTime)
        // The crank has not rotated since last measurement.
            return

        if (mLastCrankRevolutions >= 0) {
            var timeDifference = lastCrankEventTime - mLastCrankEventTime
            // Event times are 16-bit counters that wrap; a last time of 65000 and a new time of
            // 500 give 65536 + 500 - 65000 = 1036 ticks.
            if (lastCrankEventTime < mLastCrankEventTime) {
                timeDifference =
                    (65536 + lastCrankEventTime - mLastCrankEventTime)
            }
            // Ticks are 1/1024 s, so this value is in seconds despite its name; 512 ticks give 0.5
            // s.
            val timeDifferenceInMinutes:Float = timeDifference/1024f
            // Revolutions per minute: one new revolution over 0.5 s gives 1 * 60 / 0.5 = 120.
            val crankCadence =
                (crankRevolutions - mLastCrankRevolutions)  * 60f / timeDifferenceInMinutes
            var gearRatio = 0f
            // Only positive cadence is reported. Gear ratio is wheel rpm over crank rpm, so 240 /
            // 120 gives 2.
            if (crankCadence > 0) {
                if (mWheelCadence >= 0) {
                    gearRatio = mWheelCadence / crankCadence
                }
                singleCSCManagerCallback?.onCrankDataChanged(device, crankCadence, gearRatio)
            }
        }
        // Stored after the computation, so the next packet's deltas are taken against this one.
        mLastCrankRevolutions = crankRevolutions
        mLastCrankEventTime = lastCrankEventTime
    }

    /**
     * 速度 数据
     *
     * @param device BluetoothDevice
     * @param wheelRevolutions Long
     * @param lastWheelEventTime Int
     * @return Unit
     */
    private fun onWheelMeasurementReceived(
        device: BluetoothDevice,
        wheelRevolutions: Long,
        lastWheelEventTime: Int
    ) {
        if (mLastWheelEventTime == lastWheelEventTime)
        // The wheel has not rotated since last measurement.
            return

        if (mLastWheelRevolutions >= 0) {
            // A wheelSize of 0 falls back to the default circumference.
            var wheelCircumference = wheelSize
            if (wheelCircumference == 0f)
                wheelCircumference = WHEEL_CIRCUMFERENCE_DEFAULT


            var timeDifference = lastWheelEventTime - mLastWheelEventTime
            // Same 16-bit wrap handling as the crank handler.
            if (lastWheelEventTime < mLastWheelEventTime) {
                timeDifference = (65536 + lastWheelEventTime - mLastWheelEventTime)
            }
            val timeDifferenceInSec: Float = timeDifference.toFloat() / 1024f
            // With a 2340 mm circumference, 2 new revolutions give 4.68 m. Over 1024 ticks (1 s),
            // speed is 4.68 m/s and wheel cadence is 2 * 60 / 1 = 120 rpm.
            val distance = (wheelRevolutions - mLastWheelRevolutions) * wheelCircumference / 1000f
            // distance in meters
            val totalDistance = wheelRevolutions * wheelCircumference / 1000f
            // distance in meters
            val mTotalMeters = (wheelRevolutions - mInitialWheelRevolutions) * wheelCircumference / 1000f
            val speed = distance / timeDifferenceInSec
            // Stored for the crank handler's gear ratio. In a packet carrying both parts, the
            // wheel part is handled first, so the ratio uses this packet's value.
            mWheelCadence = (wheelRevolutions - mLastWheelRevolutions) * 60 / timeDifferenceInSec
            // The distance argument receives mTotalMeters, which is the distance since the first
            // wheel reading this manager saw. totalDistance comes from the sensor's own cumulative
            // count.
            singleCSCManagerCallback?.onDistanceChanged(device, totalDistance, mTotalMeters, speed)
        }


        mLastWheelRevolutions = wheelRevolutions
        mLastWheelEventTime = lastWheelEventTime
    }


    /**
     * 速度、踏频主方法
     * @param device BluetoothDevice
     * @param data Data
     */
    protected fun onCSCDataReceived(device:BluetoothDevice,data:Data) {
        //    idx + 0 ：flags
        //          bit0 ：速度数据是否存在
        //          bit1 ：踏频数据是否存在
        //    idx + 1 ~ 4 ：轮径圈数
        //    idx + 5 ~ 6 ： 轮径事件时间
        //    idx + 7 ~ 8 ：踏频圈数
        //    idx + 9 ~ 10 ：踏频时间
        if (data.size() < 1)
            return

        var offset: Int = 0
        // Flags byte: bit 0 marks wheel data and bit 1 marks crank data, so 0x03 means both parts
        // follow.
        val flags = data.getByte(offset)!!.toInt()
        //速度数据是否存在
        val isWheelRevPresent = flags and 0x01 != 0
        //踏频数据是否存在
        val isCrankRevPresent = flags and 0x02 != 0

        offset += 1
        // Required length is 1 flag byte, plus 6 bytes for the wheel fields, plus 4 bytes for the
        // crank fields. With both parts present, a packet shorter than 11 bytes is dropped.
        if (data.size() < offset + (if (isWheelRevPresent) 6 else 0) + if (isCrankRevPresent) 4 else 0)
        // The total length is invalid, skip processing of the event.
            return

        var wheelRevolutions: Long
        var lastWheelEventTime: Int
        var crankRevolutions: Int
        var lastCrankEventTime: Int
        //速度数据是否存在
        if (isWheelRevPresent) {
            // First 4 bytes has the wheel rotation. There is no information of rotation speed.
            wheelRevolutions = (data.getIntValue(Data.FORMAT_UINT32, offset)!! and 0xFFFFFFFF.toInt()).toLong()
            // Following 2 bytes have the last wheel event time in 1/1024 s.
            lastWheelEventTime = data.getIntValue(Data.FORMAT_UINT16, offset + 4)!!
            // Moves past the 4-byte count and the 2-byte time, so the crank fields are read from
            // offset 7 instead of 1.
            offset += 6

            // Captures the first wheel count as the baseline for mTotalMeters. It runs before the
            // handler, so the first reading is measured against itself.
            if (mInitialWheelRevolutions < 0)
                mInitialWheelRevolutions = wheelRevolutions

            onWheelMeasurementReceived(device, wheelRevolutions, lastWheelEventTime)

        }

        //踏频数据是否存在
        if (isCrankRevPresent) {
            //Get the crank rotation
            crankRevolutions = data.getIntValue(Data.FORMAT_UINT16, offset)!!
            // Crank count and crank event time are consecutive 16-bit fields.
            lastCrankEventTime = data.getIntValue(Data.FORMAT_UINT16, offset + 2)!!

            onCrankMeasurementReceived(device, crankRevolutions, lastCrankEventTime)

        }


    }

    /**
     * Subclasses complete this callback; each override here fills or clears this class's
     * characteristic fields and then defers to the parent.
     */
    protected abstract inner class CSCManagerGattCallback : FourthUARTManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val cscService = gatt.getService(CYCLING_SPEED_AND_CADENCE_SERVICE_UUID)
            if (cscService != null) {

                mCSCMeasurementCharacteristic =
                        cscService.getCharacteristic(CSC_MEASUREMENT_CHARACTERISTIC_UUID)
                mCSCFeatureCharacteristic = cscService.getCharacteristic(CSC_FEATURE_CHARACTERISTIC_UUID)
                //CYCLING_SPEED_FEATURE_CHARACTERISTIC
                if (mCSCFeatureCharacteristic != null) {
                    // The read is only enqueued and its result handled later, so cscType is not
                    // yet set when this method returns.
                    readCharacteristic(mCSCFeatureCharacteristic)
                        .with{_,data ->
                            val flags =
                                data.getIntValue(Data.FORMAT_UINT8, 0)!!
                            // Bit 0 means speed and bit 1 means cadence, so a flags value of 0x02
                            // gives Cadence and 0x03 gives SpeedAndCadence.
                            val speedSupported = (flags and 0x01) == 1
                            val cadenceSupported = (flags shr 1 and 0x01) == 1

                            cscType = if (cadenceSupported && speedSupported) {
                                CSCType.SpeedAndCadence
                            } else if (cadenceSupported) {
                                CSCType.Cadence
                            } else if (speedSupported) {
                                CSCType.Speed
                            } else {
                                CSCType.Unknown
                            }
                        }
                        .enqueue()
                }
            }
            log("sdk初始化 ", "获取特征 mCSCMeasurementCharacteristic ${mCSCMeasurementCharacteristic != null}")
            // Optional support holds if the parent reports it or if the measurement characteristic
            // was found.
            return super.isOptionalServiceSupported(gatt) || mCSCMeasurementCharacteristic != null
        }

        override fun onServicesInvalidated() {
            // Only the measurement reference is cleared here before delegating.
            this@CSCManager.mCSCMeasurementCharacteristic = null
            log("sdk初始化 ", "服务失效 mCSCMeasurementCharacteristic")
            super.onServicesInvalidated()
        }
    }


    /**
     * Null when the service or characteristic is absent, and after invalidation.
     */
    protected var mCSCMeasurementCharacteristic: BluetoothGattCharacteristic? = null
    protected var mCSCFeatureCharacteristic: BluetoothGattCharacteristic? = null

}
