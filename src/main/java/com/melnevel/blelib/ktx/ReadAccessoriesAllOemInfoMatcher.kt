/*
 * Checks whether a frame is a get of all OEM information. It compares the main service, operation
 * and second service bytes against the OEM, get and all-OEM values.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralOem
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadAccessoriesAllOemInfoMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data makes !! throw NullPointerException.
        val from = TransmitCompleteCommand(data!!)
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && from.secondService==PeripheralOem.PERIPHERAL_OEM_SERVICE.POS_ALL_OEM.number.toByte()
    }
}
