// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.more.user_feedback

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class UserFeedbackActivity : AppCompatActivity() {
    companion object {
        fun start(
            context: Context, id: Int? = 0, time: String? = null, pageType: Int? = null,
            questionType: Int = -1, deviceName: String? = null,
            problemTypeDialogHeight: Int? = null, segmentId: String? = null
        ) {}
    }
}
