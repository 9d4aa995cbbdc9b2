/*
 * Decodes a config_msg and returns its lap_msg list, which is empty when the message carries no
 * laps.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object LapConfigParser : Function2<ByteArray?, ByteArray?, List<Config.lap_msg>> {

    override fun invoke(data: ByteArray?, extra: ByteArray?): List<Config.lap_msg> {
        return try {
            Config.config_msg.parseFrom(data).lapMessageList
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace();
            // The fallback lap is marked LAP_TYPE_INVALID so callers can tell a failed parse from
            // real lap data.
            listOf(
                Config.lap_msg.newBuilder()
                    .setLapType(Config.LAP_TYPE.LAP_TYPE_INVALID)
                    .build()
            )
        }

    }
}
