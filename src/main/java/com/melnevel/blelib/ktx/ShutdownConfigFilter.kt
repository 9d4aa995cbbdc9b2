/*
 * Matches packets whose TransmitCompleteCommand fields give main service PST_CONFIG, operation
 * POT_SET and second service PCS_SHUTDOWN.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ShutdownConfigFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, deviceName: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data!!)
        // Enum numbers are compared as bytes after toByte, and the && chain stops on the first
        // mismatch.
        return command.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() && command.mainOperation == PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() && command.secondService == PeripheralConfig.PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN.number.toByte()
    }
}
