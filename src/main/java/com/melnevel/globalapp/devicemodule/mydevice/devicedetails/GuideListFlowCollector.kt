/*
 * Collects the view model's manual list flow, running the activity's start hook first and handing
 * each emission to the activity's collector.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 收集 deviceManualList 的 Flow
 */
internal class GuideListFlowCollector(
    private val activity: DeviceDetailsActivity
) {

    suspend operator fun invoke() {
        activity.viewModel
            .getDeviceManualList()
            .onStart(
                activity.guideListOnStart()
            )
            .onCompletion { cause ->
                if (cause != null) with(GuideListError(activity)) { invoke(cause) }
            }
            .catch {
                with(GuideListErrorLogger()) { invoke(it) }
            }
            .collectLatest(
                activity.guideListCollect()
            )
    }
}
