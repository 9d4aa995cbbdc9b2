/*
 * Accepts any packet whose service byte, read through TransmitCompleteCommand, equals the factory
 * service number; the operation byte is not checked, so every factory reply passes.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadAllTestFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // The data!! assertion throws NullPointerException on null input before any comparison.
        val pbTransmitCompleteCommand = TransmitCompleteCommand(data!!)
        return pbTransmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
