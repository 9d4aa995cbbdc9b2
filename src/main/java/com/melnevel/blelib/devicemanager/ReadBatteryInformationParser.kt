/*
 * Decodes the payload as a factory_msg and returns its battaryMsg field, or null when the bytes
 * are not valid protobuf, without logging the error.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Factory.battary_message
import com.melnevel.blelib.bean.Factory.factory_msg

internal object ReadBatteryInformationParser : (ByteArray?, ByteArray?) -> battary_message? {
    override fun invoke(value: ByteArray?, extra: ByteArray?): battary_message? =
        try {
            factory_msg.parseFrom(value).battaryMsg
        } catch (e: InvalidProtocolBufferException) {
            null
        }
}
