/*
 * Catch handler for the accumulated-mileage flow that only logs the stack trace; it emits nothing
 * and does not touch the header.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccumulatedMileageBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AccumulatedMileageBean?>.totalMileageCatch(
    error: Throwable,
) {
    LogUtils.e("catch = ${error.stackTraceToString()}")
}
