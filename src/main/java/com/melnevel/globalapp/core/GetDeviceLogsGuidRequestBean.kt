/*
 * Wraps one required memberid string; the trailing comma after it is valid Kotlin syntax.
 */
package com.melnevel.globalapp.core

data class GetDeviceLogsGuidRequestBean(
    val memberid:String,
)
