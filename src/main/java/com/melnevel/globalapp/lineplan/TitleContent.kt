/*
 * Shows the bold 18sp page title.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class TitleContent(
    private val isShowCreateRoute: Boolean,
    private val activity:RoutePlanListActivity
) {

    @Composable
    operator fun invoke() {
        Text(
            text = if (isShowCreateRoute) {
                activity.getString(R.string.line_navigation)
            } else {
                activity.getString(R.string.import_track)
            }, fontSize = 18.sp, fontWeight = FontWeight.Bold
        )
    }
}
