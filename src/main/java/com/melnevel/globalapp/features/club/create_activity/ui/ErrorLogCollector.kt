/*
 * Flow error handler that only writes the throwable's message to the debug log and sends the
 * collector no value.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

// Logs errors caught from the flow
private class ErrorLogCollector {
    suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        LogUtils.d(" error ===== ${e.message}")
    }
}
