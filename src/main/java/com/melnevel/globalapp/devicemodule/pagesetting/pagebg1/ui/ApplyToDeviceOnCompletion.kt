/*
 * Posts false to the view model's requesting flag; the completion cause e is not checked.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.applyToDeviceOnCompletion(activity: Bg1PageSettingActivity, e: Throwable?) {
    activity.viewModel.isRequesting.postValue(false)
}
