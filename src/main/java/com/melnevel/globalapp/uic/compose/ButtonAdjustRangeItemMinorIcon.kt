/*
 * Draws the minor icon inside a Row as a decorative image with no content description, so
 * accessibility services skip it. It takes a fixed light grey tint only when value equals
 * range.first, and is drawn untinted otherwise.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R
import kotlin.ranges.IntRange

private class ButtonAdjustRangeItemMinorIcon(
    private val value: Int, private val range: IntRange
) {
    /**
     * This is a RowScope extension operator, so it can only be invoked from within a Row's content
     * lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        Image(
            painter = painterResource(R.mipmap.minor_icon),
            contentDescription = null,
            // Grey out the icon when the value is already at the lower bound
            colorFilter = if (value == range.first) {
                // For a range of 0..10, value 0 takes this tinted branch and value 1 takes the
                // untinted one.
                ColorFilter.tint(Color(0xFFD9D9D9))
            } else {
                null
            }
        )
    }
}
