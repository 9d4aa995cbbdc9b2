/*
 * Decodes cmdPack as a config_msg protobuf and returns its repeated automatic-setting entries.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object ReadAutomaticSettingParser : (ByteArray?, ByteArray?) -> List<Config.auto_set_msg> {
    override fun invoke(cmdPack: ByteArray?, dataValue: ByteArray?): List<Config.auto_set_msg> {
        return try {
            Config.config_msg.parseFrom(cmdPack).autoSetMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes print a stack trace and return one default auto_set_msg, so a failed
            // parse looks like a single empty setting.
            e.printStackTrace()
            listOf(Config.auto_set_msg.newBuilder().build())
        }
    }
}
