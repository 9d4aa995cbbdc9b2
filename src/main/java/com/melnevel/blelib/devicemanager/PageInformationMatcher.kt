package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * Unlike the other matchers, this one expects GET_MODULE_INFO, not GET, on the page sub-service.
 * data must be non-null.
 */
object PageInformationMatcher :
    Function2<ByteArray?, ByteArray?, Boolean> {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        TransmitCompleteCommand(data!!).run {
            return mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                    && secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE.number.toByte()
                    && mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET_MODULE_INFO.number.toByte()
        }
    }
}
