/*
 * Draws a "more" link with an arrow icon inside a top bar row, but only when there are more than
 * four device handlers. Clicks are throttled through a remembered timestamp before
 * onMoreDeviceClick runs. When SkinChangeHelper reports an active skin, the label and icon take
 * the skin color string; otherwise they use default colors.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import kotlin.jvm.internal.Ref

@Composable
internal fun RowScope.DeviceTopBarContent(
    bleManagerHandlerList: List<DeviceBleManagerHandler>,
    onMoreDeviceClick: () -> Unit,
    fragment: DeviceFragment,
) {
    // With four or fewer handlers nothing is emitted, so the row takes no space and has no click
    // target.
    if (bleManagerHandlerList.size > 4) {
        // Remember keeps the same LongRef across recompositions; a new one each time would reset
        // the timestamp to 0 and let every click through.
        val lastClickTime = remember { Ref.LongRef() }
        // The timestamp starts at 0, so the first click always passes the 800 ms check.
        // Ignores repeated clicks within 800 ms
        val throttledClick: () -> Unit = {
            val now = System.currentTimeMillis()
            if (now - lastClickTime.element >= 800L) {
                // The time is stored only for accepted clicks, so ignored taps do not extend the
                // window. For example, clicks at 1000, 1500 and 1900 ms fire at 1000 and 1900,
                // since 1900 − 1000 = 900 ≥ 800.
                lastClickTime.element = now
                onMoreDeviceClick()
            }
        }
        // The whole row is the click target, and the null indication means no ripple is shown.
        Row(
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = throttledClick,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is read once, so the text and the icon agree on whether the skin color applies.
            val hasSkin = SkinChangeHelper.instance.isSkinChange()
            Text(
                text = fragment.getString(R.string.more),
                modifier = Modifier.padding(end = 4.dp),
                color = if (hasSkin) {
                    // parseColor throws IllegalArgumentException if the skin color string cannot
                    // be parsed.
                    Color(
                        android.graphics.Color.parseColor(
                            SkinChangeHelper.instance.getColorStr(),
                        ),
                    )
                } else {
                    // Without a skin, the label is black at 60% opacity.
                    Color.Black.copy(alpha = 0.6f)
                },
                fontSize = 14.sp,
            )
            Image(
                painter = painterResource(R.mipmap.ic_enter),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = if (hasSkin) {
                    ColorFilter.tint(
                        Color(
                            android.graphics.Color.parseColor(
                                SkinChangeHelper.instance.getColorStr(),
                            ),
                        ),
                    )
                } else {
                    // A null filter leaves the icon's own colors untouched.
                    null
                },
            )
        }
    }
}
