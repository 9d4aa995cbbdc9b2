/*
 * Renders a fixed button caption as one line of white, medium-weight 16sp text that ends in an
 * ellipsis when too long.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal class ButtonLabel(private val text: String) {
    /**
     * The RowScope argument lets an instance stand in for a button's row content; the text ignores
     * it.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
