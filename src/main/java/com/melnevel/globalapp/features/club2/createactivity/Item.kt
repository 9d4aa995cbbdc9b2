/*
 * Draws one tappable form row: a title on the left, optionally led by a required star, and a value
 * or grey hint on the right, optionally followed by an arrow icon. A hairline divider sits at the
 * bottom of the row. Clicks go through a debounce that keeps the time of the last handled tap in
 * remembered state before calling onClick.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
fun DividerLine(
    modifier: Modifier = Modifier
) {
    // A 0.2dp line in black at 10% alpha, stretched to the full width the caller's modifier
    // allows.
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .height(0.2.dp),
        color = Color.Black.copy(alpha = 0.1f)
    )
}

@Composable
fun Item(
    title: String,
    rightText: String?,
    rightTextHint: String,
    required: Boolean = false,
    showEnterIcon: Boolean = true,
    onClick: () -> Unit
) {
    // The 64dp height is fixed and the 24dp side padding also insets the divider, because the
    // divider is drawn inside this Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Held inside this Item's composition, so it survives recomposition but starts again at 0
        // when the row leaves and re-enters the composition.
        var lastClickTime by remember { mutableStateOf(0L) }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = colorResource(id = R.color.text_pressed)),
                    enabled = true
                ) {
                    // Ignore clicks that come within 800 ms of the last handled one
                    val current = System.currentTimeMillis()
                    // Starting from 0, the first tap passes. If a tap was handled at 10000 ms, a
                    // tap at 10500 gives 9700 < 10000 and is dropped, while a tap at 10800 gives
                    // 10000 >= 10000 and is handled.
                    if (current - 800 >= lastClickTime) {
                        onClick()
                        // Only handled taps update the timestamp, so dropped taps do not extend
                        // the 800 ms window.
                        lastClickTime = current
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The star and its 4dp gap appear only together, so an optional row's title lines
                // up flush with the start padding.
                if (required) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = title,
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp
                )
            }
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null rightText shows the hint. The colour test also treats an empty string as
                // unset and uses the lighter colour for it. The weight lets the text take the
                // width left after the title, so long values are cut with an ellipsis instead of
                // pushing the arrow out.
                Text(
                    text = rightText ?: rightTextHint,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .weight(1f),
                    color = if (rightText.isNullOrEmpty()) {
                        Color.Black.copy(alpha = 0.4f)
                    } else {
                        Color.Black.copy(alpha = 0.9f)
                    },
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // When the arrow is hidden, its 4dp spacer is left out as well, so the value text
                // reaches the end padding.
                if (showEnterIcon) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.mipmap.icon_enter),
                        contentDescription = "enter"
                    )
                }
            }
        }
        // Aligned to the bottom of the fixed-height Box, so the line falls at the row's lower edge
        // whatever the content is.
        DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
