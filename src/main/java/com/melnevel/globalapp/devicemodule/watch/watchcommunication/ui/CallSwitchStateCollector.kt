/*
 * Copies each call-switch inquiry reply into the view model's isCommunicationOpen flag.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.creeksdk.proto.Call

internal class CallSwitchStateCollector(
    private val activity: BluetoothCommunicationActivity
) : suspend (Call.protocol_call_switch_inquire_reply?) -> Unit {
    override suspend fun invoke(reply: Call.protocol_call_switch_inquire_reply?) {
        // A null reply counts as closed, so a missing answer never shows communication as open.
        val isOpen = reply?.callSwitch ?: false
        activity.viewModel.isCommunicationOpen = isOpen
    }
}
