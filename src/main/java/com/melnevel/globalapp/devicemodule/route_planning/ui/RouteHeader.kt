/*
 * Composes the title block of the route detail screen, with a fixed road-book label above the
 * route's ID taken from the activity's view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
internal fun RouteHeader(activity: PlanningRouteDetailActivity) {
    Column(modifier = Modifier.padding(start = 0.dp)) {
        // Capped at 210dp and one line, so a longer label is cut with an ellipsis instead of
        // wrapping.
        Text(
            text = activity.getString(R.string.road_book1),
            modifier = Modifier.widthIn(max = 210.dp),
            color = Color(4280558376L),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The ID is joined to "#" by plain string concatenation, with no formatting, in a smaller
        // 11sp line.
        Text(
            text = "#" + activity.viewModel.routeID,
            color = Color(4286348414L),
            fontSize = 11.sp
        )
    }
}
