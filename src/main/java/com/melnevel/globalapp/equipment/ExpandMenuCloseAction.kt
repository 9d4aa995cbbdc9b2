/*
 * Callable that closes a menu by setting the shared expanded state to false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ExpandMenuCloseAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
