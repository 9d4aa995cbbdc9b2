/*
 * Adapts a zero-argument row click into the two-argument item callback, passing the row list's
 * first bean and the row index.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.DeviceCategoryBean
import kotlin.jvm.internal.Lambda

internal class DeviceCategoryFirstItemClick(
    private val onItemClicked: (DeviceCategoryBean, Int) -> Unit,
    private val pair: List<DeviceCategoryBean>,
    private val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // first() throws NoSuchElementException on an empty list, so the row must hold at least
        // one bean.
        onItemClicked(
            pair.first(),
            index
        )
    }
}
