/*
 * Asks the server whether the given scene should prompt for praise and, on a true answer, shows a
 * review bottom sheet on the main thread. The sheet's listener either runs the Google Play in-app
 * review flow and then calls recordReviewOperation, or sends the user's chosen operation to the
 * server. Each server call builds its own NewApiService and catches its exceptions, so failures
 * never reach the caller. Callbacks launch their own coroutines in the activity's lifecycleScope
 * because the listener methods are not suspend functions.
 */
package com.melnevel.globalapp.devicemodule.base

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

suspend fun BaseActivity<*>.showReviewDialogIfPraised(recordScene: RecordScene) {
    //这里进行判断
    try {
        val apiService = NewApiService.create()
        // The scene is sent as its enum ordinal, so reordering RecordScene changes the value the
        // server receives.
        val data = apiService.getIsPraiseInfo(recordScene.ordinal)
        // Only an explicit true shows the dialog; false or null data skips it silently.
        if (data.data == true) {
            // Showing a dialog fragment must happen on the main thread, while the server query may
            // run on any dispatcher.
            withContext(Dispatchers.Main) {
                val showReviewDialog = IGSReviewBottomDialog.newInstance()
                showReviewDialog.listener = object : IGSReviewBottomDialog.Listener {
                    override fun onLaunchReviewFlow() {
                        // The review manager and launchReviewFlow both take the receiver activity.
                        val manager = ReviewManagerFactory.create(this@showReviewDialogIfPraised)
                        val request = manager.requestReviewFlow()
                        request.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // We can get the ReviewInfo object
                                val reviewInfo = task.result
                                LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                                val flow =
                                    manager.launchReviewFlow(this@showReviewDialogIfPraised, reviewInfo)
                                // Play gives no result for whether a review was written, so the
                                // operation is recorded on any completion.
                                flow.addOnCompleteListener { _ ->
                                    // The flow has finished. The API does not indicate whether the user
                                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                                    // matter the result, we continue our app flow.
                                    LogUtils.e("launchReviewFlow complete2")
                                    lifecycleScope.launch {
                                        recordReviewOperation(recordScene)
                                    }
                                }
                            } else {
                                // A failed review request is only logged; nothing is recorded for
                                // it.
                                LogUtils.e("launchReviewFlow error = ${task.exception?.toString()}")
                            }
                        }
                    }

                    override fun onRecordUserOperation(operationType: Int) {
                        lifecycleScope.launch {
                            try {
                                // Operation type 11 also opens the feedback screen before the
                                // server record is sent; other types are only recorded.
                                if (operationType == 11) {
                                    UserFeedbackActivity.start(this@showReviewDialogIfPraised, null, null, 99)
                                }
                                val apiService = NewApiService.create()
                                apiService.recordUserOperation(
                                    AddMemberOperationRequestBean(
                                        operationType, recordScene.ordinal
                                    )
                                )
                            } catch (e: Exception) {
                                LogUtils.e("recordUserOperation error = $e")
                            }

                        }

                    }
                }
                showReviewDialog.show(supportFragmentManager, "")
            }
        }
    } catch (e: Exception) {
        // A failure in the query or the dialog setup is printed and dropped, so the caller cannot
        // tell whether the dialog appeared.
        e.printStackTrace()
    }
}
