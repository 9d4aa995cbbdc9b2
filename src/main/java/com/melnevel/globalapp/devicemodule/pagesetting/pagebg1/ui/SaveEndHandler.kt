/*
 * Runs when the save flow finishes, however it ends, clearing edit mode and the requesting flag;
 * the exception argument is ignored.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SaveEndHandler(
    private val activity: Bg1PageSettingActivity
) : (suspend (FlowCollector<Boolean>, Throwable?) -> Unit) {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        exception: Throwable?
    ) {
        activity.viewModel.setEditState(false)
        activity.viewModel.isRequesting.postValue(false)
    }
}
