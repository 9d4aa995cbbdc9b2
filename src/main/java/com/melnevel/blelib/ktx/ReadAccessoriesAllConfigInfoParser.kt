/*
 * Decodes a frame's bytes into a peripheral_config_format protobuf message, giving null instead
 * when the bytes are not valid for that message.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralConfig

internal object ReadAccessoriesAllConfigInfoParser : (ByteArray?, ByteArray?) -> PeripheralConfig.peripheral_config_format?{
    override fun invoke(data: ByteArray?, extra: ByteArray?): PeripheralConfig.peripheral_config_format? {

        try {
            return PeripheralConfig.peripheral_config_format.parseFrom(data)
        }catch (exception: InvalidProtocolBufferException){
        }
        // Reached only when parsing threw InvalidProtocolBufferException; any other exception
        // still propagates to the caller.
        return null
    }

}
