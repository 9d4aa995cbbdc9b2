/*
 * Handles each value the submit flow emits. In edit mode it returns a result to the caller,
 * otherwise it tracks ACTIVITY_CREATE_RETURN as a success. In both cases it finishes the activity
 * and sends refreshClubActivityEvent to Flutter.
 */
package com.melnevel.globalapp.features.club2.createactivity

import android.content.Intent

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.flutter.IgpPlugin

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitResultCollector(
    private val activity: ClubCreateActivityActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted Boolean is only logged, so a false value still takes the same path.
        LogUtils.d("submit collect $value")
        if (activity.viewModel.isEdit) {
            // -1 is Activity.RESULT_OK, and it is set before finish() so the caller receives it.
            activity.setResult(-1, Intent())
        } else {
            EventTracker.trackEvent(
                EventConstants.ACTIVITY_CREATE_RETURN,
                EventProperties(
                    returnResult = "成功"
                )
            )
        }
        // finish() only schedules the close, so the Flutter notification below still runs.
        activity.finish()
        // 将刷新事件通知Flutter侧
        IgpPlugin.sInstance.sendEventToFlutter("refreshClubActivityEvent")
    }
}
