/*
 * Shows a safety notice that cannot be dismissed and, once it is confirmed, asks the server
 * whether the user may create a segment. On success it opens the activity picker; on failure it
 * shows a toast with the error. The shared view model's isRequesting flag is set true before the
 * request and false after either outcome.
 */
package com.melnevel.globalapp.segment.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.personal.MoreActivityListActivity
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent

import kotlinx.coroutines.launch

class CreateSegmentUseCase(private val context: Context, private val viewModel: BaseViewModel) {

    /**
     * runCatching routes any exception thrown by the check into onFailure, so the requesting flag
     * is cleared whether the call succeeds or fails.
     */
    private suspend fun checkAndToCreateSegment() {
        kotlin.runCatching {
            viewModel.isRequesting.postValue(true)
            NewApiService.instance.checkCreateSegment()
        }.onSuccess {
            viewModel.isRequesting.postValue(false)
            MoreActivityListActivity.start(
                    context, UserIdentity().userId, context.getString(R.string.select_activity), true
            )
            // The add event is recorded only after the check passes and the picker has been
            // started.
            SegmentAddEvent.instance.addEvent(16)
        }.onFailure {
            viewModel.isRequesting.postValue(false)
            it.toastErrorMessage(true)
        }
    }

    /**
     * If the context is not a BaseActivity, no dialog appears and nothing happens; otherwise the
     * confirm callback casts the same context to LifecycleOwner so the check runs in its lifecycle
     * scope.
     */
    suspend fun execute() {
        (context as? BaseActivity<*>)?.showPromptDialog(content = context.getString(R.string.for_your_safety_please_do), positiveButtonResId = R.string.i_know, isShowNegativeButton = false, isCancelable = false, onConfirm = {

            (context as  LifecycleOwner).lifecycleScope.launch {
                checkAndToCreateSegment()
            }
        })
    }
}
