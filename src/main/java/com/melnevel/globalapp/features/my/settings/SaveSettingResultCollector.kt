/*
 * Reacts to the boolean result of a settings save, and closes the settings screen on both
 * outcomes.
 */
package com.melnevel.globalapp.features.my.settings

import com.blankj.utilcode.util.AppUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal class SaveSettingResultCollector(private val activity: SettingsActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            ToastUtil.show(activity, activity.getString(R.string.successfully_modified))
            // After a successful save, a changed unit restarts the whole app instead of only
            // finishing this screen.
            if (activity.isUnitHasChanged()) {
                AppUtils.relaunchApp()
            } else {
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }
}
