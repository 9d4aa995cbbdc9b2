/*
 * Posts true to the view model's requesting flag as the apply-to-device work starts.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.applyToDeviceOnStart(activity: Bg1PageSettingActivity) {
    activity.viewModel.isRequesting.postValue(true)
}
