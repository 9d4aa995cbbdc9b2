/*
 * Extracts the serial-number string from a factory_msg payload. It falls back to the text "NO SN
 * FOUND" when parsing fails or no SN message is present.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Factory

internal object ReadSerialNumberParser : (ByteArray?, ByteArray?) -> String {
    override fun invoke(rawData: ByteArray?, answerData: ByteArray?): String {
        val name: String
        name = try {
            val msg = Factory.factory_msg.parseFrom(rawData)
            msg.factorySnMsgOrBuilderList.firstOrNull()?.sn ?: "NO SN FOUND"
        } catch (e: InvalidProtocolBufferException) {
            "NO SN FOUND"
        }
        return name
    }
}
