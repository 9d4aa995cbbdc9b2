/*
 * Recognises a packet, parsed through TransmitCompleteCommand, as a POT_SET operation on main
 * service PST_HR with second service PHS_SPORT_MODE.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SportModeFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, deviceName: ByteArray?): Boolean {
        // The data argument must be non-null; !! throws NullPointerException otherwise.
        val command = TransmitCompleteCommand(data!!)
        return command.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() && command.mainOperation == PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() && command.secondService == PeripheralHr.PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()
    }
}
