/*
 * Handles the review prompt's callbacks for the main activity: one path requests and launches the
 * in-app review flow, the other records the chosen operation, and both report to the backend
 * tagged with the given scene, which may be null.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import kotlinx.coroutines.launch

class PraiseDialogListener(private val activity: MainActivity, private val scene: Int?) :
    IGSReviewBottomDialog.Listener {

    override fun onLaunchReviewFlow() {
        val manager = ReviewManagerFactory.create(activity)
        val launchReviewFlow = manager.requestReviewFlow()
        // The review info from this request is needed to launch the flow; if the request fails,
        // only the exception is logged.
        launchReviewFlow.addOnCompleteListener { requestTask ->
            if (requestTask.isSuccessful) {
                LogUtils.e("launchReviewFlow complete1 = " + requestTask.result)
                manager.launchReviewFlow(activity, requestTask.result)
                    .addOnCompleteListener {
                        LogUtils.e("launchReviewFlow complete2")
                        // The lifecycle scope cancels this network call if the activity is
                        // destroyed first.
                        activity.lifecycleScope.launch {
                            try {
                                NewApiService.create()
                                    .recordUserOperation(
                                        AddMemberOperationRequestBean(
                                            1, scene
                                        )
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
            } else {
                LogUtils.e("launchReviewFlow error = " + requestTask.exception?.toString())
            }
        }
    }

    override fun onRecordUserOperation(operationType: Int) {
        activity.lifecycleScope.launch {
            try {
                // Type 11 also opens the feedback page before recording; if that start throws, the
                // record is skipped and the error is logged.
                if (operationType == 11) {
                    UserFeedbackActivity.start(activity, pageType = 99)
                }

                NewApiService.create()
                    .recordUserOperation(
                        AddMemberOperationRequestBean(
                            operationType, scene
                        )
                    )
            } catch (e: Exception) {
                LogUtils.e("recordUserOperation error = $e")
            }
        }

    }
}
