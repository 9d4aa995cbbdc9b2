/*
 * Holds the colour, label, text colour and border flag for drawing a follow button.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.ui.graphics.Color

data class ButtonState(
    var buttonColor: Color,
    var text: String,
    var textColor: Color,
    var showBorder: Boolean,
)
