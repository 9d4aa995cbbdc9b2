/*
 * Starts the deletion request on confirmation, tied to the activity's lifecycle.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 确认删除后，在页面生命周期作用域内发起删除
 */
class ConfirmDeleteAction(private val activity: CommunityNewsDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        // Cancelled automatically if the activity is destroyed.
        activity.lifecycleScope.launch {
            DeleteDynamicLauncher(activity).run()
        }
    }
}
