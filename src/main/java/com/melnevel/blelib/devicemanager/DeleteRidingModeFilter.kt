/*
 * Recognises a config-service riding-mode delete reply by decoding the packet header with
 * TransmitCompleteCommand and comparing three header bytes.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object DeleteRidingModeFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(cmdPack: ByteArray?, dataValue: ByteArray?): Boolean {
        val ret = TransmitCompleteCommand(cmdPack!!)
        // The && chain stops at the first mismatching byte, so a non-config packet fails on the
        // main service alone.
        return ret.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() &&
                ret.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE.number.toByte() &&
                ret.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL.number.toByte()
    }
}
