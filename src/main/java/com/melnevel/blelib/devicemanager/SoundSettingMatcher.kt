/*
 * Classifies a frame as a config-service GET reply for the sound sub-service, reading the three
 * header bytes through TransmitCompleteCommand.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * Accepts config-service replies for the sound sub-service with a GET operation. data must be
 * non-null.
 */
object SoundSettingMatcher :
    Function2<ByteArray?, ByteArray?, Boolean> {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        TransmitCompleteCommand(data!!).run {
            // If the service byte differs, && skips the sub-service and operation checks; each
            // enum number is narrowed with toByte first.
            return mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                    && secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND.number.toByte()
                    && mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
        }
    }
}
