/*
 * Accepts a packet only when both the service byte and the operation byte read through
 * TransmitCompleteCommand match the factory service and the battery-get operation.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadBatteryInformationFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val pbTransmitCompleteCommand = TransmitCompleteCommand(data!!)
        // Each enum number is narrowed with toByte(), which keeps its low 8 bits, so single bytes
        // are compared; a factory packet with any other operation gives false.
        return (pbTransmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
                && pbTransmitCompleteCommand.mainOperation == Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_BATTARY_GET.number.toByte())
    }
}
