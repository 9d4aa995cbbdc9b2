/*
 * Shows distance-limit toasts while either slider end is being dragged, using the view model's
 * toastFlag so each limit message appears once until the flag is cleared.
 */
package com.melnevel.globalapp.segment

import android.widget.Toast
import com.melnevel.globalapp.R

class ToastFlagHandler(
    private val activity: SegmentActivity
) : (Boolean, String) -> Unit {
    override fun invoke(fromSlider: Boolean, flag: String) {
        // Calls made when neither end is moving do nothing, and toastFlag stays as it was.
        if (activity.viewModel.isStartMoving || activity.viewModel.isEndMoving) {
            if (fromSlider) {
                if (flag == "long") {
                    // Example: repeated "long" events during one drag show the 100km toast only
                    // once, because toastFlag already equals "long" after the first.
                    if (activity.viewModel.toastFlag != flag) {
                        activity.viewModel.toastFlag = flag
                        // The "[]" placeholder in the string resource is replaced with the limit
                        // text.
                        val toast = activity.getString(R.string.segment_max_distance_limit_toast)
                            .replace("[]", "100km")
                        activity.toast(toast)
                    }
                }
                if (flag == "short") {
                    if (activity.viewModel.toastFlag != flag) {
                        activity.viewModel.toastFlag = flag
                        val toast = activity.getString(R.string.segment_min_distance_limit_toast)
                            .replace("[]", "0.5km")
                        activity.toast(toast)
                    }
                }
            } else {
                // An event that does not come from the slider clears toastFlag during a drag, so
                // the next limit hit shows its toast again.
                activity.viewModel.toastFlag = ""
            }
        }
    }
}
