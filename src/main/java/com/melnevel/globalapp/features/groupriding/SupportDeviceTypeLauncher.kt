/*
 * Starts collecting supported device types in the activity's lifecycleScope, so collection is
 * cancelled when the activity is destroyed, and each invoke launches one more collection.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SupportDeviceTypeLauncher(
    private val activity: GroupRidingPreviewActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.collectSupportDeviceTypes()
        }
    }
}
