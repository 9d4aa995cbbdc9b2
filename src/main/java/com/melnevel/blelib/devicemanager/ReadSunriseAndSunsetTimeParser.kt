/*
 * Parses a sunrise and sunset reply as a factory_msg. On a protobuf decode error it prints the
 * stack trace and returns a factory-service message with operation NONE instead of throwing.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

internal object ReadSunriseAndSunsetTimeParser : (ByteArray?, ByteArray?) -> Factory.factory_msg {
    override fun invoke(rawData: ByteArray?, answerData: ByteArray?): Factory.factory_msg {
        val msg: Factory.factory_msg = try {
            Factory.factory_msg.parseFrom(rawData)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // The fallback is built here rather than returning null, so the return type stays
            // non-nullable.
            Factory.factory_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY)
                .setFactoryOperateType(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE)
                .build()
        }
        return msg
    }
}
