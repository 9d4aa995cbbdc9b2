/*
 * Decodes cmdPack as a config_msg protobuf and returns its altitude field.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object ReadAltitudeParser : (ByteArray?, ByteArray?) -> Int? {
    override fun invoke(cmdPack: ByteArray?, dataValue: ByteArray?): Int? {
        return try {
            Config.config_msg.parseFrom(cmdPack).altitude
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes give null. A valid message without altitude gives the getter's
            // default instead.
            null
        }
    }
}
