/*
 * Encodes a config message for the CONFIG service type and returns it with its 20-byte header. The
 * header's second service and main command bytes come from the message's own config service and
 * operate types.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config

class ComputerConfigureServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG

    fun getMessage(computerConfig: Config.config_msg? = null): Pair<ByteArray, ByteArray> {
        // With no message supplied, it sends one whose types are both NONE; a supplied message is
        // used as is, and its serviceType is not checked against the header.
        val config_msg = if (computerConfig != null) {
            computerConfig
        } else {
            Config.config_msg.newBuilder().apply {
                this.serviceType = mainServiceType
                this.configSeviceType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_NONE
                this.configOperateType = Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_NONE
            }.build()
        }
        data = config_msg.toByteArray()
        // toByte keeps only the low 8 bits of each enum number.
        secondServiceByte = config_msg.configSeviceType.number.toByte()
        mainCommandByte = config_msg.configOperateType.number.toByte()

        return Pair(data, confirmCommandByteArray())
    }
}
