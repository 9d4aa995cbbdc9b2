/*
 * Decodes cmdPack as a config_msg protobuf and returns its repeated bike message entries.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object ReadBikeInformationParser : (ByteArray?, ByteArray?) -> List<Config.bike_msg> {
    override fun invoke(cmdPack: ByteArray?, dataValue: ByteArray?): List<Config.bike_msg> {
        return try {
            Config.config_msg.parseFrom(cmdPack).bikeMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes give a one-element list with a default bike_msg, with no stack trace
            // printed.
            listOf(Config.bike_msg.newBuilder().build())
        }
    }
}
