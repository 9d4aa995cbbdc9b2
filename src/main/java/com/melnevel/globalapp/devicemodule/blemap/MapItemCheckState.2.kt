package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

/**
 * A factory: each call returns a new state that starts Off, not one shared instance.
 */
val MapItemCheckState = { mutableStateOf(ToggleableState.Off) }
