/*
 * Shaped like a flow onCompletion action, it ignores the collector and error and only posts false
 * to the view model's isRequesting.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import com.melnevel.globalapp.creeksdk.proto.Contactssos

import kotlinx.coroutines.flow.FlowCollector

internal class InitDataRequestingOff(
    private val activity: SosCommunicationActivity,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Contactssos.protocol_emergency_contacts_inquire_reply?>,
        e: Throwable?
    ) {
        activity.run { viewModel.isRequesting.postValue(false) }
    }
}
