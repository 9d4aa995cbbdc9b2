/*
 * Decodes a config_msg from the bytes and hands back its data_msg list, or null when the bytes are
 * not a valid message.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object DataProcessingSettingsParser : Function2<ByteArray?, ByteArray?, MutableList<Config.data_msg>?> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): MutableList<Config.data_msg>? {
        return try {
            Config.config_msg.parseFrom(data)?.dataMessageList
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
