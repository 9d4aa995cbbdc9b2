/*
 * Error handler for the frequent-contacts inquiry flow that clears isRequesting on any failure,
 * undoing what RequestStartAction set when the flow began.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.creeksdk.proto.Contacts
import kotlinx.coroutines.flow.FlowCollector

internal class RequestFailureAction(private val activity: BluetoothCommunicationActivity) :
    suspend (FlowCollector<Contacts.protocol_frequent_contacts_inquire_reply>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Contacts.protocol_frequent_contacts_inquire_reply>,
        e: Throwable
    ) {
        // The exception itself is dropped here, and postValue lets this run off the main thread.
        activity.viewModel.isRequesting.postValue(false)
    }

}
