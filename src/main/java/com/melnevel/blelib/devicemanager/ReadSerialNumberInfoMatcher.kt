/*
 * Decides whether a raw frame answers a serial-number info request. It wraps the bytes in
 * TransmitCompleteCommand and requires both the factory service and the SN-send operation.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadSerialNumberInfoMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(rawData: ByteArray?, answerData: ByteArray?): Boolean {
        // rawData must be non-null, because !! throws NullPointerException otherwise.
        val ans = TransmitCompleteCommand(rawData!!)
        return ans.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
                && ans.mainOperation == Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SEND.number.toByte()
    }
}
