/*
 * Lays out a full-width row that pushes a single flat, white, square-cornered button to the right
 * edge; pressing it clears the viewModel's search network error flag through
 * HideSearchNetworkError.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R

@Composable
internal fun ButtonRow(activity: BleMapManagementActivity) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.Top,
) {
    // A new handler object is built on each composition, and it reads the activity's viewModel
    // only when clicked.
    Button(
        onClick = HideSearchNetworkError(activity),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFFFFFFF)
        )
    ) {
        Text(
            text = activity.getString(R.string.`ok`),
            color = Color(0xFFFF3C1F),
            fontSize = 14.sp,
        )
    }
}
