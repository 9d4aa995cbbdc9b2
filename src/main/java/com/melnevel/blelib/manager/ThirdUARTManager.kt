/*
 * Looks up one more TX and RX characteristic pair during service discovery and clears it on
 * invalidation, adding a UART-style channel on top of ControlUARTManager. FourthUARTManager
 * extends this class and its callback, so discovery walks the chain with each level recording its
 * own characteristics and reporting support if any level succeeded.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID

abstract class ThirdUARTManager(context: Context) : ControlUARTManager(context) {

    protected var mThirdTxCharacteristic: BluetoothGattCharacteristic? = null

    protected var mThirdRxCharacteristic: BluetoothGattCharacteristic? = null

    companion object {
        /**
         * These UUIDs differ from FourthUARTManager's only in the last group, so the two channels
         * are looked up as separate services.
         */
        internal val UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca7e")
        internal val RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca7e")
        internal val TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca7e")
    }

    protected abstract inner class ThirdUARTManagerGattCallback : ControlUARTManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(UART_SERVICE_UUID)
            // Without the service the fields keep their previous values; onServicesInvalidated is
            // what resets them.
            if (service != null) {
                mThirdTxCharacteristic = service.getCharacteristic(TX_CHAR_UUID)
                mThirdRxCharacteristic = service.getCharacteristic(RX_CHAR_UUID)
            }
            log(
                "sdk初始化 ",
                "获取特征  mThirdTxCharacteristic " + (mThirdTxCharacteristic != null) + "  mThirdRxCharacteristic " + (mThirdRxCharacteristic != null)
            )
            return super.isOptionalServiceSupported(gatt) || mThirdTxCharacteristic != null || mThirdRxCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mThirdRxCharacteristic = null
            mThirdTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mThirdTxCharacteristic")
            super.onServicesInvalidated()
        }
    }

    interface ThirdUARTManagerCallback : ControlUARTManagerCallback {
    }
}
