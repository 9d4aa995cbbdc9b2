/*
 * Accepts any packet whose service byte, read through TransmitCompleteCommand, equals the factory
 * service number; data!! throws NullPointerException on null input.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadFilterFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean =
        TransmitCompleteCommand(data!!).mainService ==
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
}
