/*
 * Starts the restore-defaults task in the activity's lifecycleScope and returns at once, so the
 * work is cancelled if the activity is destroyed.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RestoreDefaultPagesLauncher(
    private val activity: Bg1PageSettingActivity
) : () -> Unit {
    override fun invoke() {
        restoreDefaults()
    }

    private fun restoreDefaults() {
        activity.lifecycleScope.launch { RestoreDefaultPagesTask(activity)() }
    }
}
