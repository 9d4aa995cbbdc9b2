/*
 * Recognises a packet, parsed through TransmitCompleteCommand, as a POT_SET operation on main
 * service PST_OEM with second service POS_MANUFACTURER_INFO.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralOem
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ManufacturerInfoFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, deviceName: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data!!)
        // Enum numbers are narrowed with toByte before comparing, and && stops at the first field
        // that differs.
        return command.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte() && command.mainOperation == PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() && command.secondService == PeripheralOem.PERIPHERAL_OEM_SERVICE.POS_MANUFACTURER_INFO.number.toByte()
    }
}
