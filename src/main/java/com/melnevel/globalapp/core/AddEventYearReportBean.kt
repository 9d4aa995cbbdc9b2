/*
 * One nullable integer source with no default, so callers must pass it, even as null.
 */
package com.melnevel.globalapp.core

data class AddEventYearReportBean(
    val source: Int?
    )
