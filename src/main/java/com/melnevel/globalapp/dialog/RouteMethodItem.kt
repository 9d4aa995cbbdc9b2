/*
 * A stateless Compose row for a list of choices. The caller owns the selection and passes
 * isSelected and onClick, so the row only reflects what it is given.
 */
package com.melnevel.globalapp.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * One route method of SelectRouteMethodDialog: its icon, name and what it includes, a check mark
 * when it is the current one; tapping it calls [onClick].
 */
@Composable
fun RouteMethodItem(icon: Painter, title: String, description: String, isSelected: Boolean, onClick: () -> Unit) {
    // Modifier order matters here. The outer 16/4dp padding sits outside the rounded background
    // and the click area, so the gaps between rows are not tappable. The inner 12dp padding lies
    // inside both and only insets the content.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(if (isSelected) Color(0xFFFFEBE8) else Color(0xFFF7F7F7), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = icon, contentDescription = title, modifier = Modifier.size(24.dp))
        // weight(1f) gives the text column all the width left between the icon and the check mark,
        // which pushes the mark to the end edge.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            Text(text = title, color = Color(0xFF242328), fontSize = 14.sp)
            Text(text = description, color = Color(0xFF7C7C7E), fontSize = 11.sp)
        }
        // When the row is not selected, nothing takes the mark's place, so the text column widens
        // by 18dp.
        if (isSelected) {
            Image(
                painter = painterResource(R.mipmap.icon_checked_circle),
                contentDescription = "selected",
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
