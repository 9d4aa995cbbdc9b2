/*
 * Decodes a config_msg and returns its user data part, or a default user_data_msg after printing
 * the trace when the bytes are malformed.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object UserInformationParser : Function2<ByteArray?, ByteArray?, Config.user_data_msg> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): Config.user_data_msg {
        return try {
            Config.config_msg.parseFrom(data).userDataMessage
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace();
            Config.user_data_msg.newBuilder()
                .build()
        }

    }
}
