/*
 * Debounces a click that opens a dropdown by setting the shared Compose state to true; a rejected
 * click leaves both the state and the timestamp unchanged.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

private class ExpandMenuAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the debounce interval
        if (currentTime - time >= lastClickTime.element) {
            expanded.value = true
            lastClickTime.element = currentTime
        }
    }
}
