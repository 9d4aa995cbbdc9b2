/*
 * Shows a small segment_private image, 20 dp wide with 2 dp padding, only when the view model's
 * segmentsStatus equals 0.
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
fun PlanningRouteDetailActivity.SegmentsStatusIcon(it: String) {
    // Any other segmentsStatus value composes nothing, so no space is kept for the icon.
    if (viewModel.segmentsStatus == 0) {
        Image(
            painter = painterResource(R.mipmap.segment_private),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(2.dp)
        )
    }
}
