/*
 * Callback that launches initData for a fixed id in the activity's lifecycle scope and returns
 * without waiting.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class SegmentInitDataLauncher(private val self: SegmentActivity, private val id: Int) : Function0<Unit> {
    override fun invoke() {
        self.lifecycleScope.launch {
            self.initData(id)
        }
    }
}
