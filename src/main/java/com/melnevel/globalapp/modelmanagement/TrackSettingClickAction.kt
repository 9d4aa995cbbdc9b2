/*
 * Runs a function item's own click handler, if it has one, then records a function setting click
 * event with the device name, this page's position label and the item's name.
 */
package com.melnevel.globalapp.modelmanagement

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.main.bean.FunctionInfoBean

internal class TrackSettingClickAction(
    private val functionInfoBean: FunctionInfoBean,
    private val activity: ModelManagementActivity
) : () -> Unit {
    override fun invoke() {
        // A null onClick is skipped, but the event is still tracked.
        functionInfoBean.onClick?.invoke()
        val viewModel = activity.viewModel
        // deviceName is sent as null while deviceInfo holds no value.
        EventTracker.trackEvent(
            EventConstants.FUNCTION_SETTING_CLICK,
            EventProperties(
                deviceName = viewModel.deviceInfo.value?.deviceName,
                functionSettingPosition = "骑行模式页",
                functionSettingType = functionInfoBean.name
            )
        )
    }
}
