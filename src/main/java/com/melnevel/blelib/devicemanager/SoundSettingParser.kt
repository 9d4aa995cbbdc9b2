/*
 * Returns the whole decoded config_msg rather than one part, so callers read the sound fields
 * themselves.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config

object SoundSettingParser : Function2<ByteArray?, ByteArray?, Config.config_msg> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): Config.config_msg {
        return try {
            Config.config_msg.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace();
            // The fallback carries the config service and sound sub-service with operation NONE,
            // letting callers spot a failed parse by the operation.
            Config.config_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND)
                .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_NONE)
                .build()
        }

    }
}
