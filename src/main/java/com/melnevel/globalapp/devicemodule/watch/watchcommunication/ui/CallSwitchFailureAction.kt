/*
 * Flow error handler for the call-switch inquiry; whatever the exception, it clears the activity's
 * isRequesting flag so the loading state ends.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.creeksdk.proto.Call
import kotlinx.coroutines.flow.FlowCollector

internal class CallSwitchFailureAction(private val activity: BluetoothCommunicationActivity) :
    suspend (FlowCollector<Call.protocol_call_switch_inquire_reply>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Call.protocol_call_switch_inquire_reply>,
        e: Throwable
    ) {
        // The throwable is neither logged nor rethrown, and postValue lets this run off the main
        // thread.
        activity.viewModel.isRequesting.postValue(false)
    }
}
