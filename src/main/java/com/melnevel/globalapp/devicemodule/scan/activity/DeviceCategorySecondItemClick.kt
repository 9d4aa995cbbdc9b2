/*
 * Adapts a zero-argument click into the item callback, passing the row list's second bean and the
 * row index.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.DeviceCategoryBean
import kotlin.jvm.internal.Lambda

internal class DeviceCategorySecondItemClick(
    private val onItemClicked: (DeviceCategoryBean, Int) -> Unit,
    private val pair: List<DeviceCategoryBean>,
    private val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // getOrNull(1) makes invoke return without calling the callback when the list has fewer
        // than two beans.
        onItemClicked(
            pair.getOrNull(1) ?: return,
            index
        )
    }
}
