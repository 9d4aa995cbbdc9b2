/*
 * Handles a location item tap: past the throttle window, types 1 and 2 go to settings, any other
 * type to delete.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.core.CommonLocationResponse

import kotlin.jvm.internal.Ref.LongRef

// Clicks within `time` ms of the last handled one are ignored.
class ThrottledItemClick(
    private val time: Int,
    private val lastClickTime: LongRef,
    private val itemBean: CommonLocationResponse,
    private val onGoToSettings: ((CommonLocationResponse) -> Unit)?,
    private val onDelete: ((CommonLocationResponse) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val time2 = System.currentTimeMillis()
        // With time 500 and last 1000, a tap at 1400 is dropped (900 < 1000); one at 1500 passes.
        if (time2 - time >= lastClickTime.element) {
            when (itemBean.type) {
                1, 2 -> onGoToSettings?.invoke(itemBean)
                else -> onDelete?.invoke(itemBean)
            }
            lastClickTime.element = time2
        }
    }
}
