/*
 * Decodes cmdPack as a config_msg protobuf and returns its repeated alarm message entries.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object ReadAlarmConfigParser : (ByteArray?, ByteArray?) -> List<Config.alarm_msg> {
    override fun invoke(cmdPack: ByteArray?, dataValue: ByteArray?): List<Config.alarm_msg> {
        return try {
            Config.config_msg.parseFrom(cmdPack).alarmMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes print a stack trace and return one default alarm_msg, so the result
            // is never null.
            e.printStackTrace()
            listOf(Config.alarm_msg.newBuilder().build())
        }
    }
}
