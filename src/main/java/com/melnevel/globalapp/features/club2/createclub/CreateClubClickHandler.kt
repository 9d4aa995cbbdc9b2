/*
 * Runs the create/edit club submit button. When the button is enabled, it checks the name length
 * and collects the view model's submit flow in the activity's lifecycle scope. While that runs it
 * toggles isRequesting, and on success it closes the activity and tells Flutter to refresh the
 * club home. When the button is disabled, it turns on required-field checking and, on create only,
 * warns if the agreement box is unchecked.
 */
package com.melnevel.globalapp.features.club2.createclub

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.flutter.IgpPlugin
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CreateClubClickHandler(
    private val buttonEnable: Boolean,
    private val activity: CreateClubActivity,
    private val isCreate: Boolean
) {
    operator fun invoke() {
        if (buttonEnable) {
            // Only the lower bound is checked here: a name of 0 or 1 characters shows a toast and
            // nothing is submitted.
            if (activity.viewModel.clubNameState.length < 2) {
                with(activity) { "输入无效，车队名称数字控制在2~14字内".toast(Toast.LENGTH_SHORT) }
            } else {
                // lifecycleScope cancels this collection when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.viewModel.submit()
                        .onStart {
                            activity.viewModel.isRequesting.postValue(true)
                        }
                        .catch {
                            // catch handles only upstream failures, from submit or onStart. The
                            // failed-result event is sent only when creating, not when editing.
                            activity.handleSubmissionError(it)
                            if (!activity.viewModel.isEdit) {
                                EventTracker.trackEvent(
                                    EventConstants.CLUB_CREATE_RETURN,
                                    EventProperties(returnResult = "失败")
                                )
                            }
                        }.onCompletion {
                            // onCompletion runs on success, failure or cancellation, so the
                            // loading flag is cleared even when collect never runs.
                            activity.viewModel.isRequesting.postValue(false)
                        }.collect {
                            activity.viewModel.isRequesting.postValue(false)
                            activity.finish()
                            IgpPlugin.sInstance.sendEventToFlutter("refreshClubHomeEvent")
                            if (!activity.viewModel.isEdit) {
                                EventTracker.trackEvent(
                                    EventConstants.CLUB_CREATE_RETURN,
                                    EventProperties(returnResult = "成功")
                                )
                            }
                        }
                }
            }
        } else {
            activity.viewModel.setEnableRequiredCheck(true)
            if (isCreate && !activity.viewModel.agreementCheckedState) {
                with(activity) {
                    "请先阅读并同意《用户协议》《隐私政策》和《迹驰俱乐部产品服务协议》".toast(Toast.LENGTH_SHORT)
                }
            }
        }
    }
}
