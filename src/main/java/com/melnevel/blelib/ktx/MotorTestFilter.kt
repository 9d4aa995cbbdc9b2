/*
 * Accepts a packet only when TransmitCompleteCommand reads main service PST_FACTORY, operation
 * POT_SET and second service FAS_MOTOR_TEST_BUTTON.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object MotorTestFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, deviceName: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data!!)
        // All three byte fields must match; each enum number is cut to a byte with toByte before
        // the comparison.
        return command.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte() && command.mainOperation == PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() && command.secondService == PeripheralFactory.PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON.number.toByte()
    }
}
