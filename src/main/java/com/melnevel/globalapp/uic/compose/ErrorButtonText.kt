/*
 * Renders an error button's label as bold (weight 700), 13sp, fully opaque white text. It is
 * declared on RowScope, so it can only be called inside a Row.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ErrorButtonText(buttonMessage: String) {
    Text(
        text = buttonMessage,
        style = TextStyle(
            color = Color(0xFFFFFFFF), fontSize = 13.sp, fontWeight = FontWeight(700)
        )
    )
}
