/*
 * Draws the metric unit text centred in its row slot at 12 sp, white when unitStatus is 0 and in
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

/** 公制单位标签显示 */
@Composable
fun RowScope.MetricUnitLabel(unitStatus: Int, metricUnit: String) {
    // For unitStatus 1 or 2 this label is not highlighted, so with status 2 both unit labels stay
    // in the non-white colour.
    Text(
        text = metricUnit,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
        style =
            TextStyle(
                colorResource(if (unitStatus == 0) R.color.white else R.color.color_7c7c7e),
                fontSize = 12.sp,
            ),
    )
}
