// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class WorkoutDetailActivity : AppCompatActivity() {
    companion object {
        fun jump(
            yourActivity: Activity?,
            id: Long? = null,
            isCustomized: Boolean = false,
            to_course_id: String? = null,
            to_can_train: Boolean = false,
            can_train: Boolean = false,
            header: String? = null,
        ) {
        }
    }
}
