/*
 * Marks the view model as requesting when a flow starts; used as an onStart action, it emits
 * nothing into the collector.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.FlowCollector

internal class RequestingStartAction(
    private val activity: Bg1PageSettingActivity
) : (suspend (FlowCollector<Boolean>) -> Unit) {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>
    ) {
        activity.viewModel.isRequesting.postValue(true)
    }
}
