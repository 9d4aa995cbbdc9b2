/*
 * Draws the black back icon as a 24 dp square, described as "back" for accessibility.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

@Composable
fun RadarSettingBackIcon() {
    Image(
        painter = painterResource(
            id = R.mipmap.icon_back_black_common
        ),
        contentDescription = "back",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp),
    )
}
