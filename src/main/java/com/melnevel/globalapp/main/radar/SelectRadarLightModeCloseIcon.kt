/*
 * Shows the black close icon at its intrinsic size, since no modifier is set, described as "close"
 * for accessibility.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
fun SelectRadarLightModeCloseIcon() {
    Image(
        painter = painterResource(
            id = R.mipmap.icon_close_black
        ),
        contentDescription = "close",
    )

}
