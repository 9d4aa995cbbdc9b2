/*
 * Decodes the whole payload as one factory_msg protobuf and never returns null, falling back to a
 * built message when the bytes are malformed.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory.FACTORY_OPERATE_TYPE
import com.melnevel.blelib.bean.Factory.factory_msg

internal object ReadAllTestParser : (ByteArray?, ByteArray?) -> factory_msg {
    override fun invoke(value: ByteArray?, extra: ByteArray?): factory_msg =
        try {
            // Only InvalidProtocolBufferException is caught, so any other exception from parseFrom
            // reaches the caller; the extra argument is unused.
            factory_msg.parseFrom(value)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // The fallback carries the factory service type and operate type NONE, so a caller
            // sees NONE instead of an exception.
            factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
}
