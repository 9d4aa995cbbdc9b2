/*
 * Completion callback for the upload flow that only logs and ignores both the collector and the
 * cause.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class UploadCompletionHandler() {
    suspend operator fun invoke(collector: FlowCollector<Byte>, cause: Throwable?) {
        LogUtils.d("onCompletion")
    }

}
