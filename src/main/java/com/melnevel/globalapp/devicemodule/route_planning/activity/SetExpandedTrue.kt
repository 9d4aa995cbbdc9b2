/*
 * No-argument callback that opens the shared expanded state by setting it to true.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class SetExpandedTrue(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expandedState.value = true
    }
}
