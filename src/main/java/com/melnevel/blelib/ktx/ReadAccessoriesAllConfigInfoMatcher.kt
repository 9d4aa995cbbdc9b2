/*
 * Checks whether a frame carries the config main service, the get operation and the all-config
 * second service. The second operation is ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadAccessoriesAllConfigInfoMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data makes !! throw NullPointerException rather than return false.
        val from = TransmitCompleteCommand(data!!)
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && from.secondService==PeripheralConfig.PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG.number.toByte()
    }
}
