/*
 * Adapts the sheet's collect toggle into a coroutine that runs a SegmentCollectRequest.
 */
package com.melnevel.globalapp.segment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SegmentCollectAction(
    private val scope: CoroutineScope,
    private val activity: SegmentDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(isCollect: Boolean) {
        // Calls are not serialized, so two quick taps start two independent requests.
        scope.launch {
            SegmentCollectRequest(activity, isCollect).run()
        }
    }
}
