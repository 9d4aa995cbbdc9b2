/*
 * Catch handler for the save flow that shows a save-failure toast; it emits nothing, so the flow
 * then ends normally and completion handling still runs.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal class SaveFailHandler(
    private val activity: Bg1PageSettingActivity
) : (suspend (FlowCollector<Boolean>, Throwable) -> Unit) {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        exception: Throwable
    ) {
        ToastUtil.show(activity, R.string.save_fail)
    }
}
