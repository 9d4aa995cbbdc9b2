/*
 * A mutable holder for a button's background color, label text and text color.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.ui.graphics.Color

data class ButtonState(
    var buttonColor: Color,
    var text: String,
    var textColor: Color,
)
