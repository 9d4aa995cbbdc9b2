/*
 * A callback that dismisses the popup, then runs the delete request in the activity's
 * lifecycleScope, which cancels it when the activity is destroyed.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DeleteConfirmAction(
    private val activity: SportsDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.popupWindow?.dismiss()
        activity.lifecycleScope.launch {
            DeleteActivityRequest(activity).run()
        }
    }
}
