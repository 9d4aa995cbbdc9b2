/*
 * Shows a left-aligned, two-line label. The first line is a bold "save line" heading read from the
 * activity's string resources. The second line is the given file name in grey h6 type.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
fun RoutePlanColumnContent(activity: RoutePlanListActivity, fileName: String?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = activity.getString(R.string.save_line),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A null file name is shown as an empty string rather than dropping the Text, so the
        // column keeps the same layout.
        Text(
            text = fileName ?: "",
            style = MaterialTheme.typography.h6.copy(Color(0xFF7C7C7C))
        )
    }
}
