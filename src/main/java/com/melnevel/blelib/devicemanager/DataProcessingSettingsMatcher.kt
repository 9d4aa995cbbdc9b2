/*
 * Tells whether a frame is a config-service GET for the data sub-service by comparing three header
 * bytes, read through TransmitCompleteCommand, with protobuf enum numbers.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object DataProcessingSettingsMatcher :
    Function2<ByteArray?, ByteArray?, Boolean> {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        // data must be non-null or `!!` throws before any check.
        TransmitCompleteCommand(data!!).run {
            // Each enum number is narrowed with toByte before comparing, and && stops at the first
            // mismatch.
            return mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                    && secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA.number.toByte()
                    && mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
        }
    }
}
