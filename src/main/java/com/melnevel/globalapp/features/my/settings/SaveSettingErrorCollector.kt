/*
 * Handles a failed settings save: it logs the full stack trace, shows a network-error toast, and
 * then closes the settings screen.
 */
package com.melnevel.globalapp.features.my.settings

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal class SaveSettingErrorCollector(private val activity: SettingsActivity) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        LogUtils.e("editSysSetting error = " + e.stackTraceToString())
        ToastUtil.show(activity, activity.getString(R.string.error_network_wait))
        // The screen closes right after the toast, so the user gets no retry here, whatever the
        // error was.
        activity.finish()
    }
}
