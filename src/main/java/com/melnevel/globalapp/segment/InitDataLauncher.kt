/*
 * Runs the activity's initData for the stored id in lifecycleScope, which cancels the work when
 * the activity is destroyed.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class InitDataLauncher(
    private val activity: SegmentActivity,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.initData(id)
        }
    }
}
