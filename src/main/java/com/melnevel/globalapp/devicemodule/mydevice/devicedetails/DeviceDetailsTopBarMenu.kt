/*
 * Builds a top-bar action slot. The function returns a composable lambda with a RowScope receiver.
 * When the flag is set, that lambda draws a menu icon and forwards taps to the caller after an 800
 * ms throttle.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * crossinline is required because onMenuClick runs inside the returned lambda's click handler, not
 * in this function's own body, so it cannot return non-locally.
 */
inline fun DeviceDetailsTopBarMenu(
    isShowMenu: Boolean,
    crossinline onMenuClick: () -> Unit
): @Composable RowScope.() -> Unit {
    return {
        if (isShowMenu) {
            // Remembered inside the if, so this state lives only while the menu is shown. Hiding
            // the menu and showing it again resets the time to 0, which lets the first tap
            // through.
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            val clickInterval = 800
            // Padding before clickable adds 12 dp outside the tap area, and padding after it
            // widens the hit target around the icon. Setting indication to null means no ripple is
            // drawn.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 12.dp)
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                    ) {
                        // Ignore clicks that follow the previous one within the interval
                        val currentTime = System.currentTimeMillis()
                        // Only accepted taps update the time, so dropped taps don't extend the
                        // window. For example, taps at 1000, 1500 and 1800 ms pass, drop and pass.
                        if (currentTime - lastClickTime >= clickInterval) {
                            lastClickTime = currentTime
                            onMenuClick()
                        }
                    }
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_menu),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
