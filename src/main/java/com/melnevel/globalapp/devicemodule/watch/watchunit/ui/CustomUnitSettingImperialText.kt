/*
 * Draws the imperial label centered in its row cell, white when the imperial unit is selected and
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
fun RowScope.CustomUnitSettingImperialText(unitStatus: Int, imperialUnit: String) {
    // fillMaxWidth with vertical centering and TextAlign.Center puts the label in the middle of
    // its cell.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        text = imperialUnit,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color =
                if(unitStatus == 1){
                    // Status 1 means imperial, the same code the picker listener stores for the
                    // imperial choice.
                    colorResource(id = R.color.white)
                }else{
                    // Any other status, such as 0 for metric or 2 for customize, shows the muted
                    // gray.
                    colorResource(R.color.color_7c7c7e)
                }
            ,
            fontSize = 12.sp
        )
    )
}
