package com.melnevel.globalapp.features.yearreport

import com.melnevel.globalapp.core.AddEventYearReportBean
import com.melnevel.globalapp.util.data_collection.event.BaseAddEvent

/**
 *
 * Description: 年报Click
 *
 */
class YearReportAddEvent private constructor() : BaseAddEvent() {
    companion object {
        /**
         * Single shared instance, created on first access.
         */
        val instance by lazy { YearReportAddEvent() }
    }

    /**
     * @param sourceType AddEventSourceType  Entry share
     * @param memberId   Share to friend id
     */
    fun addEvent(type: Int, sourceType: Int? = null, memberId: String? = null) {
        // Only sourceType goes into the bean, and the event name is always "AnnualReport".
        uploadYearReportEventToServer("AnnualReport", type, AddEventYearReportBean(sourceType))
    }
}
