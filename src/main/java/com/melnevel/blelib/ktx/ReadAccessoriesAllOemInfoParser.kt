/*
 * Decodes a frame's bytes into a peripheral_oem_format message, returning null when protobuf
 * reports them invalid.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralOem

internal object ReadAccessoriesAllOemInfoParser : (ByteArray?, ByteArray?) -> PeripheralOem.peripheral_oem_format? {
    override fun invoke(data: ByteArray?, extra: ByteArray?): PeripheralOem.peripheral_oem_format? {
        try {
            return PeripheralOem.peripheral_oem_format.parseFrom(data)
        }catch (exception:InvalidProtocolBufferException){
        }
        // Only invalid-protobuf failures land here; any other exception leaves the method.
        return null
    }
}
