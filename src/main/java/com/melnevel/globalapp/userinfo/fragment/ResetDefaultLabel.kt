/*
 * Shows the localized reset-to-default caption in a Row, vertically centered, in a fixed dark
 * color at 15sp.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
internal fun RowScope.ResetDefaultLabel(fragment: UserSpeedZoneSettingFragment) {
    val fontColor = Color(0xFF242328)
    // Fragment.getString needs an attached fragment and throws otherwise.
    val grayUseFont = fragment.getString(R.string.reset_default)
    Text(
        grayUseFont,
        modifier = Modifier.align(Alignment.CenterVertically),
        color = fontColor,
        fontSize = 15.sp
    )
}
