/*
 * Decodes a raw payload as a factory_msg and returns its first serial-number message. It returns
 * null when the bytes fail to parse or the message carries none.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Factory

internal object ReadSerialNumberInfoParser : (ByteArray?, ByteArray?) -> Factory.factory_sn_message? {
    override fun invoke(rawData: ByteArray?, answerData: ByteArray?): Factory.factory_sn_message? {
        var snMsg: Factory.factory_sn_message? = null
        try {
            val msg = Factory.factory_msg.parseFrom(rawData)
            val list = msg.factorySnMsgList
            // An empty list gives null, and any later entries are ignored.
            snMsg = list.firstOrNull()
        } catch (e: InvalidProtocolBufferException) {
        }
        return snMsg
    }
}
