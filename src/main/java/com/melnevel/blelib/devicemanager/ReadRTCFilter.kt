/*
 * Passes every packet whose service byte, read through TransmitCompleteCommand, equals the factory
 * service number; the operation byte is ignored.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadRTCFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data fails the data!! assertion with NullPointerException.
        val pbTransmitCompleteCommand = TransmitCompleteCommand(data!!)
        return pbTransmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
