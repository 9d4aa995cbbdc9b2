/*
 * Holds the fill color, label, text color and border flag for one follow button.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.ui.graphics.Color

data class ButtonState(
    var buttonColor: Color,
    var text: String,
    var textColor: Color,
    var showBorder: Boolean
)
