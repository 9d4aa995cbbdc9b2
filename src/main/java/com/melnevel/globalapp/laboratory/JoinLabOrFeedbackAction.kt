/*
 * Click handler whose destination depends only on the button label: the join label opens the
 * warm-prompt screen, and any other label opens user feedback.
 */
package com.melnevel.globalapp.laboratory

import android.content.Intent
import com.melnevel.globalapp.R
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity

/** 加入实验室或提交反馈的点击处理。 */
internal class JoinLabOrFeedbackAction(
    private val buttonState: LaboratoryViewModel.ButtonState,
    private val activity: LaboratoryActivity,
) : () -> Unit {
    override fun invoke() {
        if (buttonState.buttonResId == R.string.join_lab) {
            activity.startActivity(
                Intent(activity, WarmPromptActivity::class.java)
            )
        } else {
            // Any label other than join leads here, including the reviewing and feedback labels.
            UserFeedbackActivity.start(activity, null, null, 99, 2, null, 200, null)
        }
    }
}
