/*
 * Finds an additional pair of TX and RX characteristics during service discovery and drops them
 * when services are invalidated, adding one more UART-style channel on top of ThirdUARTManager.
 * Its GATT callback fills the two protected fields and then lets the parent chain run its own
 * lookups, so each level of the hierarchy records its characteristics in turn.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID

abstract class FourthUARTManager(context: Context) : ThirdUARTManager(context) {
    protected var mFourthTxCharacteristic: BluetoothGattCharacteristic? = null
    protected var mFourthRxCharacteristic: BluetoothGattCharacteristic? = null


    protected abstract inner class FourthUARTManagerGattCallback : ThirdUARTManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(UART_SERVICE_UUID)
            // The fields are written only when the service is present; otherwise they keep
            // whatever they held, and only onServicesInvalidated resets them.
            if (service != null) {
                mFourthTxCharacteristic = service.getCharacteristic(TX_CHAR_UUID)
                mFourthRxCharacteristic = service.getCharacteristic(RX_CHAR_UUID)
            }
            log(
                "sdk初始化 ",
                "获取特征  mFourthTxCharacteristic " + (mFourthTxCharacteristic != null) + "  mFourthRxCharacteristic " + (mFourthRxCharacteristic != null)
            )
            // super is the first operand, so the parent lookups always run; the result is true if
            // any level found a characteristic.
            return super.isOptionalServiceSupported(gatt) || mFourthTxCharacteristic != null || mFourthRxCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mFourthRxCharacteristic = null
            mFourthTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mFourthRxCharacteristic")
            super.onServicesInvalidated()
        }
    }


    interface FourthUARTManagerCallback : ThirdUARTManagerCallback {

    }

    companion object {
        internal val UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca6e")
        internal val RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca6e")
        internal val TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca6e")
    }

}
