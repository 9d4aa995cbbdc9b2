/*
 * Decodes a config_msg and returns its key_set_msg list, which is empty when the message has none.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object KeySettingParser : Function2<ByteArray?, ByteArray?, List<Config.key_set_msg>> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): List<Config.key_set_msg> {
        return try {
            Config.config_msg.parseFrom(data).keySetMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes print the trace and yield one default key_set_msg, so this path
            // never returns an empty list.
            e.printStackTrace();
            listOf(
                Config.key_set_msg.newBuilder()
                    .build()
            )
        }

    }
}
