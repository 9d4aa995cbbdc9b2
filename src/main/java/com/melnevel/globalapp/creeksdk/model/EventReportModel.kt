/*
 * Holds one event report as four nullable, mutable strings.
 */
package com.melnevel.globalapp.creeksdk.model

data class EventReportModel(
    //事件ID
    var eventId: String?,
    var subId: String?,
    //事件触发时间
    var time: String?,
    //事件信息
    var message: String?
) {
    /**
     * Any null field prints as the text null.
     */
    override fun toString(): String {
        return "EventReportModel(eventId=$eventId, subId=$subId, time=$time, message=$message)"
    }
}
