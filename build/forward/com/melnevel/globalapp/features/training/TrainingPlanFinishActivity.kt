// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.training

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class TrainingPlanFinishActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity?, trainPlanId: String, customize: Boolean, title: String) {
        }
    }
}
