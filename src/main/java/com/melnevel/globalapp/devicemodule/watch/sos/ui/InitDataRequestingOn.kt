/*
 * Shaped like a flow onStart action, it ignores the collector and only posts true to the view
 * model's isRequesting.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import com.melnevel.globalapp.creeksdk.proto.Contactssos

import kotlinx.coroutines.flow.FlowCollector

internal class InitDataRequestingOn(
    private val activity: SosCommunicationActivity,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Contactssos.protocol_emergency_contacts_inquire_reply?>
    ) {
        activity.run { viewModel.isRequesting.postValue(true) }
    }
}
