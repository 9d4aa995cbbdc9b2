/*
 * Wraps the restore write flow's callbacks as function objects tied to the activity. The error
 * handler passes the collector and the throwable to onWriteFailed. The collector passes each
 * emitted Boolean to onWriteSucceeded.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.FlowCollector

internal class RestoreErrorHandler(
    private val activity: Bg1PageSettingActivity
) : (suspend (FlowCollector<Boolean>, Throwable) -> Unit) {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>, exception: Throwable) {
        collector.onWriteFailed(activity, exception)
    }
}

internal class RestoreCollector(
    private val activity: Bg1PageSettingActivity
) : (suspend (Boolean) -> Unit) {
    override suspend operator fun invoke(success: Boolean) {
        onWriteSucceeded(activity, success)
    }
}
