/*
 * Decodes a config_msg and returns its backlight part; malformed bytes give null, while a valid
 * message without that part gives the protobuf default instance.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object DisplaySettingsParser : Function2<ByteArray?, ByteArray?, Config.backlight_msg?> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): Config.backlight_msg? {
        return try {
            Config.config_msg.parseFrom(data)?.backlightMessage
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
