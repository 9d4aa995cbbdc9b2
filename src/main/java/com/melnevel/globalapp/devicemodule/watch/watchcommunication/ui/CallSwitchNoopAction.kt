/*
 * Flow hook for the call-switch reply that takes no action, so the requesting flag is left exactly
 * as it was.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.creeksdk.proto.Call
import kotlinx.coroutines.flow.FlowCollector

internal class CallSwitchNoopAction : suspend (FlowCollector<Call.protocol_call_switch_inquire_reply>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Call.protocol_call_switch_inquire_reply>) {
        //do nothing
    }
}
