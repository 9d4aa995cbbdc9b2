/*
 * Has the shape of a Flow onStart block. It sets isRequesting to true before results arrive, and
 * SubmitCompletionHandler clears it again.
 */
package com.melnevel.globalapp.features.club2.createactivity

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitStartedCollector(
    private val activity: ClubCreateActivityActivity
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        activity.viewModel.isRequesting.postValue(true)
    }
}
