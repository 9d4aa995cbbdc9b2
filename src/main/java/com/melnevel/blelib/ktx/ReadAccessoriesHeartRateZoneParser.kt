/*
 * Decodes a frame's bytes into the heart-rate protobuf message, yielding null instead of throwing
 * when protobuf finds the bytes invalid.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralHr

internal object ReadAccessoriesHeartRateZoneParser : (ByteArray?, ByteArray?) -> PeripheralHr.peripheral_hr_format?{
    override fun invoke(data: ByteArray?, extra: ByteArray?): PeripheralHr.peripheral_hr_format? {

        try {
            return PeripheralHr.peripheral_hr_format.parseFrom(data)
        }catch (exception:InvalidProtocolBufferException){
        }
        // Any exception other than InvalidProtocolBufferException still propagates.
        return null
    }

}
