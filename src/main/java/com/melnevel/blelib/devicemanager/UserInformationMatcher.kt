package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * User replies are accepted for either SEND or GET, unlike the other config matchers, which take
 * one operation. data must be non-null.
 */
object UserInformationMatcher : Function2<ByteArray?, ByteArray?, Boolean> {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        TransmitCompleteCommand(data!!).run {
            return mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                    && secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER.number.toByte()
                    && (mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SEND.number.toByte()
                    || mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte())
        }
    }
}
