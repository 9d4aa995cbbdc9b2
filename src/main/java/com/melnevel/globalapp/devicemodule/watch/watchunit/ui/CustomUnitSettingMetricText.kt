/*
 * Draws the metric label centered in its row cell, white while metric is the selected unit and
 * gray otherwise.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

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

@Composable
fun RowScope.CustomUnitSettingMetricText(unitStatus: Int, metricUnit: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        text = metricUnit,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color =
                if(unitStatus == 0){
                    // Status 0 means metric, the code the picker listener stores for the metric
                    // choice.
                    colorResource(id = R.color.white)
                }else{
                    // Any other status, such as 1 for imperial or 2 for customize, is drawn in the
                    // muted gray.
                    colorResource(R.color.color_7c7c7e)
                }
            ,
            fontSize = 12.sp
        )
    )
}
