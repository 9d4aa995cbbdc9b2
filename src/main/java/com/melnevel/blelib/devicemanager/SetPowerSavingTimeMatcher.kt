/*
 * Accepts a power-saving-time reply when its service byte equals the factory service number. The
 * operation byte is ignored, and a null rawData throws.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SetPowerSavingTimeMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(rawData: ByteArray?, answerData: ByteArray?): Boolean {
        val ans = TransmitCompleteCommand(rawData!!)
        return ans.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
    }
}
