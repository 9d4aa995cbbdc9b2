/*
 * Decodes a config_msg and returns its unit_msg list; malformed bytes give a single default
 * unit_msg instead of an empty list.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object UnitParser : Function2<ByteArray?, ByteArray?, List<Config.unit_msg>> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): List<Config.unit_msg> {
        return try {
            Config.config_msg.parseFrom(data).unitMessageList
        } catch (e: InvalidProtocolBufferException) {
            listOf(
                Config.unit_msg.newBuilder().build()
            )
        }

    }
}
