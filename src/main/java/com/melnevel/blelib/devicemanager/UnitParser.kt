package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

/**
 * Malformed bytes give a single default unit_msg instead of an empty list.
 */
object UnitParser : Function2<ByteArray?, ByteArray?, List<Config.unit_msg>> {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): List<Config.unit_msg> {
        return try {
            Config.config_msg.parseFrom(p1).unitMessageList
        } catch (e: InvalidProtocolBufferException) {
            listOf(
                Config.unit_msg.newBuilder().build()
            )
        }

    }
}
