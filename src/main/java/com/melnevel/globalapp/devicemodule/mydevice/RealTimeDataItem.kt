/*
 * Draws one real-time reading as a white 64dp tile with rounded corners. A one-line faded title
 * sits above a large value and a smaller unit. The whole stack is centred in the tile, and the
 * unit shares the value's text baseline. The unit defaults to "bpm", so callers showing other
 * readings pass their own.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.dinFamily

@Composable
fun RealTimeDataItem(
    modifier: Modifier = Modifier, heartTitle: String, value: String, unit:String = "bpm"
) {
    // The caller's modifier comes before the fixed height and background, so any padding it adds
    // insets the white background too.
    Box(
        modifier = modifier
            .height(64.dp)
            .background(color = colorResource(R.color.white), shape = RoundedCornerShape(16.dp))
    ) {
        // Filling the 64dp box lets Center and CenterHorizontally centre the stack within the
        // whole tile.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Kept to one ellipsized line so a long title cannot push the value out of the
            // fixed-height tile.
            Text(
                text = heartTitle,
                color = colorResource(R.color.black).copy(0.6f),
                fontSize = 12.sp,
                fontFamily = dinFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(3.dp))
            // Both children use alignByBaseline, which takes precedence over the Row's Bottom
            // alignment, so the 24sp value and 13sp unit share a baseline.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = value,
                    color = colorResource(R.color.black).copy(0.9f),
                    fontSize = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = unit,
                    color = colorResource(R.color.black).copy(0.6f),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
