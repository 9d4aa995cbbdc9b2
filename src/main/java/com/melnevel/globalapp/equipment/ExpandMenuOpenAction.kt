/*
 * Callable that opens a menu by setting the shared expanded state to true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ExpandMenuOpenAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
