/*
 * No-argument callback that collapses the shared expanded state by setting it to false.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class SetExpandedFalse(
    private val expandedState: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {

        expandedState.value = false
    }
}
