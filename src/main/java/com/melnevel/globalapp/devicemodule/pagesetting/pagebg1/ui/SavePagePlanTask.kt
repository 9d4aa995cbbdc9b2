/*
 * Saves the current page plan to the server, wrapping the request with a requesting flag, a
 * failure toast, cleanup on completion and a success handler.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SavePagePlanTask(
    private val activity: Bg1PageSettingActivity
) {
    
    suspend operator fun invoke() {
        activity.viewModel.saveCurrPagePlanToServer()
            .onStart { RequestingStartAction(activity)(this) }
            .catch(SaveFailHandler(activity))
            .onCompletion(SaveEndHandler(activity))
            .collectLatest(SaveSuccessCollector(activity))
    }
}
