/*
 * Parses the payload as a factory_msg and returns null after printing the stack trace when the
 * bytes are not valid protobuf, so callers must handle null.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Factory.factory_msg

internal object ReadSenorInformationParser : (ByteArray?, ByteArray?) -> factory_msg? {
    override fun invoke(value: ByteArray?, extra: ByteArray?): factory_msg? =
        try {
            factory_msg.parseFrom(value)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            null
        }
}
