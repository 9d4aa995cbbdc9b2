/*
 * Shows a small segment_bick image, 20 dp wide with 2 dp padding, only when the view model's
 * exerciseType equals 0.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

@Composable
fun PlanningRouteDetailActivity.ExerciseTypeIcon(it: String) {
    // For any other exerciseType value nothing is composed, so no space is reserved for the icon.
    if (viewModel.exerciseType == 0) {
        Image(
            painter = painterResource(R.mipmap.segment_bick),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(2.dp)
        )
    }

}
