/*
 * Error handler shaped like the block of Flow.catch: it logs the throwable with a fixed prefix,
 * then shows its message as a toast. It emits nothing, so the flow ends after the error with no
 * fallback value.
 */
package com.melnevel.globalapp.features.club2.createclub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.FlowCollector

internal class CreateClubScreenErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(content: FlowCollector<Boolean>, error: Throwable) {
        LogUtils.e("getPhoneCode error $error")
        error.toastErrorMessage()
    }
}
