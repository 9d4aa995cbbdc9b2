/*
 * onStart hook for the frequent-contacts inquiry flow that marks a request as in progress before
 * any reply arrives.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.creeksdk.proto.Contacts
import kotlinx.coroutines.flow.FlowCollector

internal class RequestStartAction(private val activity: BluetoothCommunicationActivity) :
    suspend (FlowCollector<Contacts.protocol_frequent_contacts_inquire_reply>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Contacts.protocol_frequent_contacts_inquire_reply>) {
        // postValue is asynchronous, so observers see true on the main thread shortly after
        // collection starts.
        activity.viewModel.isRequesting.postValue(true)
    }

}
