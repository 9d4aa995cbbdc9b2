/*
 * Reads the page list and current page status from one config_msg, decoding the bytes once per
 * part, and returns them paired with the pages first.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

object PageParser :
    Function2<ByteArray?, ByteArray?, Pair<List<Config.page_msg>, Config.cur_page_status_msg>> {

    override fun invoke(
        data: ByteArray?,
        extra: ByteArray?
    ): Pair<List<Config.page_msg>, Config.cur_page_status_msg> {
        val pages = try {
            Config.config_msg.parseFrom(data).pageMessageList
        } catch (e: InvalidProtocolBufferException) {
            // A failed parse gives one default page_msg, not an empty list.
            listOf(
                Config.page_msg.newBuilder().build()
            )
        }
        val pageStatus = try {
            // On malformed bytes this decode fails just as the first did, so both fallbacks apply
            // together.
            Config.config_msg.parseFrom(data).pageStatusMessage
        } catch (e: InvalidProtocolBufferException) {
            Config.cur_page_status_msg.newBuilder().build()
        }

        return pages to pageStatus
    }

}
