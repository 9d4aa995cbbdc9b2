/*
 * Checks whether a frame carries the firmware main service, the set operation and the enter-DFU
 * second service. The second operation is not compared.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralFirmware
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AccessoriesEnterDfuMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data makes !! throw NullPointerException before any comparison.
        val from = TransmitCompleteCommand(data!!)
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && from.secondService==PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU.number.toByte()
    }
}
