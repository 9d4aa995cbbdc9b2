package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

/**
 * Returns the backlight message, or null on malformed bytes. An absent field yields the default
 * instance.
 */
object DisplaySettingsParser : Function2<ByteArray?, ByteArray?, Config.backlight_msg?> {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Config.backlight_msg? {
        return try {
            Config.config_msg.parseFrom(p1)?.backlightMessage
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
