/*
 * Renders a tappable light-mode card icon by stacking a 24dp mode glyph over a state-dependent
 * background image. The selection state picks the background, the glyph tint and the opacity of
 * the whole stack, while the mode picks only the glyph. Tap handling keeps the time of the last
 * accepted tap in remembered state across recompositions.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Draws a light-mode icon whose tint and opacity depend on its selection state,
// and it ignores repeated taps that arrive within 800 milliseconds.
@Composable
fun LightModeIcon(
    mode: CardLightMode = CardLightMode.HIGH_BEAM,
    state: CardLightModeState = CardLightModeState.UNSELECTED,
    onClick: () -> Unit = {}
) {
    // NOT_SUPPORT and DISABLED look the same, with the unselected background and a white glyph at
    // 20% opacity; only SELECTED switches to a black glyph.
    val (backgroundImage, bgColorFilter, alpha) = when (state) {
        CardLightModeState.UNSELECTED -> Triple(
            R.mipmap.bg_light_mode_unselected,
            ColorFilter.tint(Color.White),
            1.0f
        )
        CardLightModeState.SELECTED -> Triple(
            R.mipmap.bg_light_mode_selected,
            ColorFilter.tint(Color.Black),
            1.0f
        )
        CardLightModeState.NOT_SUPPORT -> Triple(
            R.mipmap.bg_light_mode_unselected,
            ColorFilter.tint(Color.White),
            0.2f
        )
        CardLightModeState.DISABLED -> Triple(
            R.mipmap.bg_light_mode_unselected,
            ColorFilter.tint(Color.White),
            0.2f
        )
    }

    // The when expression is exhaustive over the enum, so adding a CardLightMode value will not
    // compile until it gets a branch here.
    val iconRes = when (mode) {
        CardLightMode.HIGH_BEAM -> R.mipmap.ic_light_mode_card_high_beam
        CardLightMode.LOW_BEAM -> R.mipmap.ic_light_mode_card_low_beam
        CardLightMode.CUSTOM -> R.mipmap.ic_light_mode_card_customize
        CardLightMode.DAY_FLASH -> R.mipmap.ic_light_mode_card_daytime_flashing
        CardLightMode.NIGHT_FLASH -> R.mipmap.ic_light_mode_card_nighttime_flashing
    }

    // Starting at 0 lets the first tap pass. For example, taps at 1000 ms and 1500 ms accept only
    // the first, and a tap at 1800 ms passes because 800 >= 800.
    var lastClickTime by remember { mutableStateOf(0L) }
    // Together with indication = null below, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .alpha(alpha)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 800) {
                        onClick()
                        // This is updated only for accepted taps, so dropped taps do not extend
                        // the waiting period.
                        lastClickTime = currentTime
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so it sits beneath the centered glyph, and the Box's alpha fades both
        // images together.
        Image(
            painter = painterResource(id = backgroundImage),
            contentDescription = "Light Mode",
        )

        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Light Mode",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            colorFilter = bgColorFilter
        )
    }
}
