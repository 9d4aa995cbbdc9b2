/*
 * Singleton factory that gives a new Compose state holder, starting false, on every call.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsShowMapStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
