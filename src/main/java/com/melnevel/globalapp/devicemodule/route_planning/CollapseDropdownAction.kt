/*
 * Closes a dropdown by writing false into its shared expanded state.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState

internal class CollapseDropdownAction(
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = false
    }
}
