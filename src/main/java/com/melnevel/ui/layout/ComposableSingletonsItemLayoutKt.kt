/*
 * Supplies composable lambdas for the trailing part of item rows: a forward arrow, a label
 * followed by an arrow, and a compact button. Each has a RowScope receiver, so it can only be
 * invoked inside a Row-like scope. Every click handler here is empty, so taps do nothing.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.ui.components.IgsCommonBtn

object ComposableSingletonsItemLayoutKt {
    /**
     * The arrow is 12 dp and uses the onPrimary tint of the current MaterialTheme.
     */
    internal var arrowIcon: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = "Secure",
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }

    /**
     * Padding comes before clickable in the chain, so the 12 dp end, top and bottom margins lie
     * outside the touch area. Swapping the two modifiers would make the margins clickable too.
     */
    internal var textAndArrow: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "右侧文本",
                color = MaterialTheme.colorScheme.onPrimary,
                modifier =
                    Modifier
                        .padding(end = 12.dp, top = 12.dp, bottom = 12.dp)
                        .clickable(
                            onClick = {},
                        ),
                style = MaterialTheme.typography.bodySmall,
            )
            // Separate copy of the arrowIcon arrow, placed after the text; editing one leaves the
            // other unchanged.
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = "Secure",
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }

    /**
     * Passes a 26 dp height, a 20 dp corner radius and a 12 sp font to IgsCommonBtn, with 12 dp of
     * horizontal padding around it.
     */
    internal var smallButton: @Composable RowScope.() -> Unit =
        {
            IgsCommonBtn(
                onClick = {},
                text = "小按钮",
                modifier =
                    Modifier.padding(horizontal = 12.dp),
                buttonHeight = 26.dp,
                cornerRadius = 20.dp,
                fontSize = 12.sp,
            )
        }
}
