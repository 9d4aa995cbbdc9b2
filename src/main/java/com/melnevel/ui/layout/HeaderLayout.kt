/*
 * Draws a full-width header bar of fixed height, with a one-line title at the start and
 * caller-supplied action content at the end. Both children sit in one Box and each is placed by
 * its own align modifier, so the title and the actions are laid out independently.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.ui.theme.AppTheme

/**
 * The contentColor default is read from MaterialTheme during composition, so it follows the theme
 * around the caller; it colours only the title, not the actions.
 */
@Composable
fun IgsSectionItemView(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable () -> Unit = {},
    backgroundColor: Color = Color.White,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // softWrap false and maxLines 1 together make a long title end in an ellipsis on one line
        // instead of growing past the 40dp height.
        Text(
            title,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 24.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )

        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Actions are packed against the end edge and centred vertically.
            actions.invoke()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomHeader() {
    AppTheme {
    }
}
