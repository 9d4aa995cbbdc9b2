/*
 * Checks whether a frame ends an MCU update. The firmware main service, the set operation, the
 * MCU-update second service and the update-end second operation must all match.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralFirmware
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AccessoriesMcuUpgradeEndMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val from = TransmitCompleteCommand(data!!)
        // The && chain stops at the first mismatching byte, so later fields are read only when
        // earlier ones agree.
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && from.secondService==PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte()
                && from.secondOperation== PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END.number.toByte()
    }
}
