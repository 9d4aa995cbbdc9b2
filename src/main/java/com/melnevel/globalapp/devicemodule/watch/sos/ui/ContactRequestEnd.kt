/*
 * Clears the view model's requesting flag once a contact request flow ends; the collector and
 * error arguments are ignored.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求结束时（无论是否有异常），消除进度框
 */
class ContactRequestEnd(private val activity: SosCommunicationActivity) {
    suspend fun end(emitter: FlowCollector<Boolean>, error: Throwable?){
        activity.viewModel.isRequesting.postValue(false)
    }
}
