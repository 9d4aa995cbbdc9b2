/*
 * Checks whether a frame is a heart-rate get for the sport mode. Like the alert and zone matchers,
 * it compares three header bytes and differs only in the second service it expects.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ReadAccessoriesSportModeMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // Null data makes !! throw NullPointerException.
        val from = TransmitCompleteCommand(data!!)
        return from.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte()
                && from.mainOperation==PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && from.secondService==PeripheralHr.PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()
    }
}
