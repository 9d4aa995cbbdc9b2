package com.melnevel.core.mqtt

/**
 * A message for the business screens, with an id so that each is handled once.
 */
sealed class BusinessMessage(val id: String) {

    /** A task-center message received while a ride record is being shared. */
    class ShareSportRecordMessage(id: String, val topic: String, val content: String) : BusinessMessage(id) {
        override fun toString() = "ShareSportRecordMessage(id=$id, topic=$topic, content=$content)"
    }
}
