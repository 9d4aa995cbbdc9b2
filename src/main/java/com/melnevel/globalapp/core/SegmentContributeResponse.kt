/*
 * Wraps a status code and message around an optional segment record.
 */
package com.melnevel.globalapp.core

data class SegmentContributeResponse(val code: Int, val message: String, val data: SegmentContributeData?)
