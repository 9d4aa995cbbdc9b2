/*
 * Draws the imperial unit text centred in its row slot at 12 sp, white when unitStatus is 1 and in
 * the color_7c7c7e resource otherwise.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/** 英制单位标签显示 */
@Composable
fun RowScope.ImperialUnitLabel(unitStatus: Int, imperialUnit: String) {
    // fillMaxWidth within the row takes the width left to this label; with the metric label beside
    // it, status 0 highlights that one and status 2 highlights neither.
    Text(
        text = imperialUnit,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
        style =
            TextStyle(
                colorResource(if (unitStatus == 1) R.color.white else R.color.color_7c7c7e),
                fontSize = 12.sp,
            ),
    )
}
