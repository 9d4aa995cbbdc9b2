/*
 * Each invocation creates a new Compose MutableState<Boolean> that starts at false, so separate
 * calls never share the state.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsShowMapState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
