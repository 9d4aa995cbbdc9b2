/*
 * Holds a button's color and label, both mutable after construction.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.ui.graphics.Color

data class ButtonState(var buttonColor: Color, var text: String)
