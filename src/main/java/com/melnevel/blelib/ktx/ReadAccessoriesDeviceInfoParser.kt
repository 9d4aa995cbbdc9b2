/*
 * Decodes a frame's bytes into a peripheral_info_format message, or returns null when protobuf
 * rejects them as invalid.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralInfo

internal object ReadAccessoriesDeviceInfoParser : (ByteArray?, ByteArray?) -> PeripheralInfo.peripheral_info_format?{
    override fun invoke(data: ByteArray?, extra: ByteArray?): PeripheralInfo.peripheral_info_format? {

        try {
            return PeripheralInfo.peripheral_info_format.parseFrom(data)
        }catch (exception:InvalidProtocolBufferException){
        }
        // Reached only after InvalidProtocolBufferException, which is dropped, so callers get null
        // with no detail of what was malformed.
        return null
    }

}
