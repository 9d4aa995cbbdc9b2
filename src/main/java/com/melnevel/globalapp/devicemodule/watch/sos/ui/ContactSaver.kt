/*
 * Saves one emergency contact through the view model and wraps the returned flow with progress and
 * reload steps. onStart raises the requesting flag, onCompletion clears it on success, failure or
 * cancellation, and each emitted result is passed to ContactRequestResult.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 通过ViewModel保存紧急联系人，
 * 并等待返回请求成功或请求异常
 */
class ContactSaver(
    private val activity: SosCommunicationActivity,
    private val phoneNum: Ref.ObjectRef<String>,
    private val contactName: Ref.ObjectRef<String>
) {
    suspend fun save(coroutineScope: CoroutineScope){
        // Phone and name are read from the Ref holders when save runs, so they reflect the latest
        // values assigned before this call.
        activity.viewModel.setSosWatchContacts(phoneNum.element, contactName.element)
            .onStart { ContactRequestStart(activity).start(this@onStart) }
            .onCompletion { ContactRequestEnd(activity).end(this@onCompletion, it) }
            .collectLatest {
                ContactRequestResult(activity).onResult(it)
            } //当上游Flow发射新值时，取消尚未完成的下游处理
    }
}
