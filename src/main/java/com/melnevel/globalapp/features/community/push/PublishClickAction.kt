/*
 * Publishes the chosen ride as a community post: it logs an analytics event, then collects the
 * view model's publish flow in the activity's lifecycle scope. It raises isRequesting around the
 * request and toasts any error. On code 0 it returns RESULT_OK and closes the activity.
 */
package com.melnevel.globalapp.features.community.push

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.luck.picture.lib.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class PublishClickAction(
    private val activity: CommunityPushActivity,
) : () -> Unit {
    override fun invoke() {
        EventTracker.trackEvent(EventConstants.MOMENTS_PUBLISH_PUBLISH_CLICK)
        activity.lifecycleScope.launch {
            // With no item chosen, the safe call yields null, and toString turns it into the text
            // "null".
            activity.viewModel
                .communityPublish(
                    activity.viewModel.chooseActivityItem?.rideId.toString(), 1, activity.viewModel.privacyStatus
                )
                .onStart {
                    activity.viewModel.isRequesting.postValue(true)
                }.catch {
                    LogUtils.d(" communityPublish  error =========  $it")
                    it.toastErrorMessage(true)
                }.onCompletion {
                    // onCompletion runs after both success and failure, so the loading flag is
                    // cleared either way.
                    activity.viewModel.isRequesting.postValue(false)
                }.collectLatest {
                    LogUtils.d(" communityPublish  success =========  $it")
                    // A non-zero code ends silently here and leaves the activity open.
                    if (it.code == 0) {
                        ToastUtils.showToast(activity, "发布成功")
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
        }
    }
}
