/*
 * Launches each progress update in lifecycleScope, so the UI work runs on the main dispatcher.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun SegmentDetailActivity.onSendProgress(progress: Int) {
    lifecycleScope.launch {
        updateSendProgress(progress)
    }
}
