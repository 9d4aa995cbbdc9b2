/*
 * Asks the server whether the share scene should prompt for praise and, on a true answer, shows a
 * review bottom dialog on the main thread. The dialog's listener either runs the Play in-app
 * review flow and then records operation 1, or records whatever operation type the dialog reports,
 * opening the feedback screen first for type 11. All server calls for recording run in the
 * activity's lifecycle scope. Failures are caught and logged or printed, so a failed check just
 * means no dialog.
 */
package com.melnevel.globalapp.share.activity

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine; only the dialog part is switched to the main dispatcher, the
 * server check runs on the caller's context.
 */
suspend fun ShareActivityActivity.checkAndShowReview() {
    try {
        // The scene id sent is the enum ordinal, so reordering RecordScene changes the value the
        // server receives.
        val result = NewApiService.create().getIsPraiseInfo(RecordScene.Share.ordinal)
        // A null or false result both skip the dialog.
        if (result.data == true) {
            withContext(Dispatchers.Main) {
                IGSReviewBottomDialog.newInstance().apply {
                    listener = object : IGSReviewBottomDialog.Listener {
                        override fun onLaunchReviewFlow() {
                            val activity = this@checkAndShowReview
                            val reviewManager = ReviewManagerFactory.create(activity)

                            // The review flow is requested first; only a successful request leads
                            // to launching it, and a failed one is only logged, with nothing
                            // recorded.
                            reviewManager.requestReviewFlow()
                                .addOnCompleteListener { task1 ->
                                    if (task1.isSuccessful) {
                                        val reviewInfo = task1.result
                                        LogUtils.e("launchReviewFlow complete1 = $reviewInfo")

                                        reviewManager.launchReviewFlow(activity, reviewInfo)
                                            .addOnCompleteListener { _ ->
                                                LogUtils.e("launchReviewFlow complete2")
                                                // Runs when the launch task completes, without
                                                // checking its outcome, so operation 1 is recorded
                                                // whether or not the flow showed; a destroyed
                                                // activity cancels the request.
                                                activity.lifecycleScope.launch {
                                                    try {
                                                        NewApiService.create()
                                                            .recordUserOperation(
                                                                AddMemberOperationRequestBean(
                                                                    1,
                                                                    RecordScene.Share.ordinal
                                                                )
                                                            )
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                    } else {
                                        LogUtils.e("launchReviewFlow error = ${task1.exception?.toString()}")
                                    }
                                }
                        }

                        override fun onRecordUserOperation(operationType: Int) {
                            this@checkAndShowReview.lifecycleScope.launch {
                                try {
                                    // Operation 11 opens the feedback screen before recording
                                    if (operationType == 11) {
                                        // The feedback screen opens before the request, so it
                                        // still appears if recording fails.
                                        UserFeedbackActivity.start(
                                            this@checkAndShowReview
                                        )
                                    }
                                    NewApiService.create()
                                        .recordUserOperation(
                                            AddMemberOperationRequestBean(
                                                operationType,
                                                RecordScene.Share.ordinal
                                            )
                                        )
                                } catch (e: Exception) {
                                    // Recording errors are only logged, so the user sees nothing
                                    // when the request fails.
                                    LogUtils.e("recordUserOperation error = $e")
                                }
                            }
                        }
                    }
                }.show(this@checkAndShowReview.supportFragmentManager, "")
            }
        }
    } catch (e: Exception) {
        // Any failure of the praise check or of building and showing the dialog ends here
        // silently.
        e.printStackTrace()
    }
}
