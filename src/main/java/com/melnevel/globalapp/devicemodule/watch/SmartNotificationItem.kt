/*
 * Draws the smart notification toggle, with its label taken from a string resource and its state
 * bound to smartNotificationSwitchState on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R

class SmartNotificationItem(private val activity: WatchMessageSetActivity) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        activity.ToggleableItem(activity.getString(R.string.smart_notification),activity.viewModel.smartNotificationSwitchState ,true) {
            // The permission check runs only when the toggle is switched on; switching it off
            // skips the check.
            if (it) {
                WatchUtil.checkNotificationPermissions()
            }
            // The new state is stored before setSmartNotificationSwitch is called.
            activity.viewModel.smartNotificationSwitchState = it
            activity.viewModel.setSmartNotificationSwitch()
        }
    }

}
