/*
 * Abstract base for a BLE manager that talks to a device through a UART-style GATT service. Its
 * GATT callback looks up the service by a fixed UUID during service discovery and keeps the RX and
 * TX characteristics in two shared nullable fields. It clears both fields again when services are
 * invalidated. Subclasses supply the concrete callback and the two abstract hooks for an enabled
 * data channel and for data arriving from TX. Results go back to the app through
 * UARTDataReceivedCallback, which covers raw data sent and received, activity history and file
 * transfers, device settings, manufacturer writes and RSSI.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.ErrorCode

import java.util.UUID

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.data.Data

abstract class UARTManager(context: Context) : LoggableBleManager(context) {
    /**
     * Set by the GATT callback during discovery and reset to null on invalidation; null means the
     * service or this characteristic was not found, so any code that uses it must check first.
     */
    protected var mRxCharacteristic: BluetoothGattCharacteristic? = null
    protected var mTxCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Listener contract where every method receives the BluetoothDevice, so one listener can serve
     * several connections.
     */
    interface UARTDataReceivedCallback {
         fun onFirstGenerationDeviceError(device: BluetoothDevice, writeCommand: WriteCommand , errorCode: Int)

        fun onParsingPBException(device: BluetoothDevice, errMsg: String)

        fun onUARTDataReceived(device: BluetoothDevice, data: Data)

        fun onUARTDataSent(device: BluetoothDevice, data: Data)

        fun onReadActivityReceived(device: BluetoothDevice, activityList: List<HistoryActivity>)

        // 读取 活动文件返回进度
        fun onReadActivityFitFileProgress(device: BluetoothDevice, fileID :Long, size:Int)

        // 读取 活动文件返回
        fun onReadActivityFitFileComplete(device: BluetoothDevice, fileID :Long, fitByteArray: ByteArray, isCheckFileIntegrity:Boolean)

        // 读取 活动文件 失败
        fun onReadActivityFitFileError(device: BluetoothDevice, fileID :Long, error: ErrorCode.CyclingDataError)

        fun onReadDeviceInformation(device: BluetoothDevice, settings: DeviceSettings)

        /**
         * 删除活动文件操作
         * @param device
         * @param isSuccess : true 表示删除成功， false 表示删除失败
         */
        fun onDeleteActivityFitFile(device: BluetoothDevice, isSuccess :Boolean)

        /**
         * 写入设备信息操作
         * @param device
         * @param isSuccess : true 表示设置成功 ， false 表示设置失败
         */
        fun onWriteDeviceInformation(device: BluetoothDevice, isSuccess :Boolean)

        /**
         * 写入厂商信息操作
         * @param device
         * @param isSuccess : true 表示设置成功， false 表示设置失败
         */
        fun onWriteManufacturerNameReceived(device: BluetoothDevice, isSuccess :Boolean)

        /**
         * 获取厂商信息
         * @param device
         * @param id: 厂商ID  String
         */
        fun onManufacturerIDReceived(device: BluetoothDevice, id :String)

        fun onActivityReadErrorStatistics(device: BluetoothDevice, fileID :Long, errorCode: ErrorCode.ActivityReadErrorStatistics)

        /**
         * 写入ManufacturerID
         */
        fun onWriteManufacturerIDReceived(device: BluetoothDevice, isSuccess :Boolean)

        /**
         * 获取深度码表 deviceName
         * @param device
         * @param name 深度码表的deviceName  String
         */
        fun onWriteDeviceNameReceived(device: BluetoothDevice, name :String)

        // 获取信号量
        fun onReadRssi(device: BluetoothDevice, rssi :Int)
    }


    /**
     * Being inner, it writes the outer manager's characteristic fields directly; subclasses must
     * still implement the remaining abstract callback methods.
     */
    protected abstract inner class UARTManagerGattCallback : BleManager.BleManagerGattCallback() {
        /**
         * 查找 UART 服务并获取 RX / TX 特征
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // If the service is absent, both fields keep their previous values: null on a fresh
            // manager or after an invalidation.
            val service = gatt.getService(UART_SERVICE_UUID)
            if (service != null) {
                mTxCharacteristic = service.getCharacteristic(TX_CHAR_UUID)
                mRxCharacteristic = service.getCharacteristic(RX_CHAR_UUID)
            }
            log("sdk初始化 ","获取特征 mRxCharacteristic ${if(mRxCharacteristic  != null){ true}else{ false}}   mTxCharacteristic ${if(mTxCharacteristic  != null){ true}else{ false}}")
            // Reports support when at least one of the two characteristics exists, so a device
            // exposing only RX or only TX still counts as supported.
            return mRxCharacteristic != null || mTxCharacteristic != null
        }

        /**
         * 服务失效时清空 RX / TX 特征
         */
        override fun onServicesInvalidated() {
            mRxCharacteristic = null
            mTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mTxCharacteristic")
        }
    }

    /**
     * Hooks for subclasses that nothing in this class calls, so the subclass decides when the
     * channel counts as enabled and how TX data is handled.
     */
    protected abstract fun onDataChannelEnable(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic)
    protected abstract fun onDataTxReceived(device: BluetoothDevice, data: Data, characteristic: BluetoothGattCharacteristic)

    /**
     * Fixed UUIDs of the UART service and its two characteristics; they share one base and differ
     * only at the end of the first group (0001, 0002, 0003).
     */
    companion object {
        /** UART service UUID  */
        internal val UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        /** RX characteristic UUID  */
        internal val RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        /** TX characteristic UUID  */
        internal val TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
    }
}
