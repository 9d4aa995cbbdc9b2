/*
 * Supplies a new MutableState set to false, for use as an initializer of a show-map flag.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsShowMapInitializer : () -> MutableState<Boolean>{
    /**
     * Each call makes its own state, so callers never share one flag.
     */
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
