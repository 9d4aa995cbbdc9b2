/*
 * Renders a settings row on a white background with an optional divider below it, and supplies the
 * do-nothing action that both click callbacks default to. The row is at least 52 dp tall and is a
 * single clickable target gated by enabled. The optional "?" mark has its own clickable that does
 * not read enabled, so it responds even on a disabled row.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared no-op object that every omitted callback defaults to.
 */
private object IgsCommonItemEmptyAction : () -> Unit {
    override fun invoke() {}
}

/**
 * A settings row: the title, an optional value ([content]) and an arrow. A disabled row ignores
 * taps; the help mark after the title shows when [showArrow] is set and calls [onArrowClick].
 */
@Composable
fun IgsCommonItem(
    title: String,
    content: String? = null,
    showDivider: Boolean = true,
    enabled: Boolean = true,
    showArrow: Boolean = false,
    onArrowClick: () -> Unit = IgsCommonItemEmptyAction,
    onClick: () -> Unit = IgsCommonItemEmptyAction
) {
    Column(Modifier.background(Color.White)) {
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = Color(0xFF242328), fontSize = 15.sp)
            if (showArrow) {
                Text(
                    text = "?",
                    color = Color(0xFF7C7C7E),
                    modifier = Modifier
                        .clickable(onClick = onArrowClick)
                        .padding(horizontal = 8.dp)
                )
            }
            // weight(1f) lets this text take all the width left in the row, which pushes the
            // trailing ">" to the end. A null content draws an empty string, so the layout stays
            // the same.
            Text(
                text = content ?: "",
                color = Color(0xFF7C7C7E),
                fontSize = 14.sp,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.End
            )
            // The ">" glyph is drawn on every row; showArrow only controls the "?" mark.
            Text(text = ">", color = Color(0xFF7C7C7E))
        }
        // The divider gets a 16 dp start padding, matching the row's horizontal padding.
        if (showDivider) IGSDivider(Modifier.padding(start = 16.dp))
    }
}
