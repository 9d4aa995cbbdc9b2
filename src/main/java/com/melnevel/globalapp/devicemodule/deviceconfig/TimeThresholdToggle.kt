/*
 * Inverts the shared ConfigViewModel time-threshold flag on each call, so two consecutive calls
 * restore it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * 时间提醒开关回调，忽略传入值，直接翻转开启/关闭状态
 */
class TimeThresholdToggle(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        model.timeThresholdEnable = !model.timeThresholdEnable
    }
}
