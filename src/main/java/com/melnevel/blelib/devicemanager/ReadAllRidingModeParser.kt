/*
 * Decodes cmdPack as a config_msg protobuf and returns its repeated mode entries, possibly an
 * empty list.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object ReadAllRidingModeParser : (ByteArray?, ByteArray?) -> List<Config.mode_msg>? {
    override fun invoke(cmdPack: ByteArray?, dataValue: ByteArray?): List<Config.mode_msg>? {
        return try {
            Config.config_msg.parseFrom(cmdPack).modeMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes give null, which callers must tell apart from an empty list.
            null
        }
    }
}
