/*
 * Logs a debug message with the location, then forwards it to the optional one-key-navigation
 * callback; its body matches NavigateLocationLog, and a null callback only logs.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CommonLocationResponse

internal class NavigateLocationFromListLog(
    private val onOneKeyNavigation: ((CommonLocationResponse) -> Unit)?,
) : (CommonLocationResponse) -> Unit {
    override fun invoke(locationBean: CommonLocationResponse) {
        LogUtils.d("一键导航 $locationBean")
        onOneKeyNavigation?.invoke(locationBean)
    }
}
