package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callback for the activity launcher; the result is ignored.
 */
internal object MyActivityLauncherCallback : ActivityResultCallback<ActivityResult> {
    /**
     * Result code and data are dropped, so every outcome, including cancellation, is handled
     * alike.
     */
    override fun onActivityResult(result: ActivityResult) {
        // The launcher's result is not used.
    }
}
