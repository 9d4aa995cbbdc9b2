/*
 * Decodes a config_msg and returns its current page status, never null.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object PageInformationParser :
    Function2<ByteArray?, ByteArray?, Config.cur_page_status_msg> {

    override fun invoke(
        data: ByteArray?,
        extra: ByteArray?
    ): Config.cur_page_status_msg {
        val pageStatus = try {
            Config.config_msg.parseFrom(data).getPageStatusMessage()
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes give an empty status message, the same value a valid message without
            // page status yields, and no trace is printed.
            Config.cur_page_status_msg.newBuilder().build()
        }

        return pageStatus
    }

}
