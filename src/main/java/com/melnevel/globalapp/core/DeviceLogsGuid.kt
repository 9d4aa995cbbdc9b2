/*
 * Pairs a log identifier with its URL, both non-null strings.
 */
package com.melnevel.globalapp.core

data class DeviceLogsGuid(val Id: String, val Url: String)
