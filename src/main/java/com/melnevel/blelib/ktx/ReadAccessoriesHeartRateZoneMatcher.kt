/*
 * Checks whether a frame is a heart-rate get for the zone setting. It differs from the alert
 * matcher only in expecting the HRM zone second service.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadAccessoriesHeartRateZoneMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data makes !! throw NullPointerException.
        val from = TransmitCompleteCommand(data!!)
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && from.secondService==PeripheralHr.PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte()
    }
}
