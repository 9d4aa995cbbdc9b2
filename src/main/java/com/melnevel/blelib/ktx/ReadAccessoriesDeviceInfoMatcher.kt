/*
 * Checks whether a frame carries the info main service, the get operation and the all-info second
 * service. The second operation is left unchecked.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadAccessoriesDeviceInfoMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data makes !! throw NullPointerException.
        val from = TransmitCompleteCommand(data!!)
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_INFO.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && from.secondService==PeripheralInfo.PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO.number.toByte()
    }
}
