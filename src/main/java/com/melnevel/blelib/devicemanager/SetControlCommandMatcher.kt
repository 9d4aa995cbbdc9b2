/*
 * Matches replies to a control-set command. The parsed service byte must be the factory service
 * and the operation byte the CONTROL_SET number, each compared after Int-to-Byte truncation.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SetControlCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(rawData: ByteArray?, answerData: ByteArray?): Boolean {
        val ans = TransmitCompleteCommand(rawData!!)
        return ans.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
                && ans.mainOperation == Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_CONTROL_SET.number.toByte()
    }
}
