/*
 * Shows a 24 dp back-arrow image. It reads the view model's isBlackMode flag during composition:
 * when the flag is true it uses icon_back_common, otherwise ic_back_black.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

internal class BackIconView(
    private val activity: RadarRealTimeDetectionActivity,
) {
    @Composable
    fun Content() {
        Image(
            painter = painterResource(
                id = if (activity.viewModel.isBlackMode) {
                    R.mipmap.icon_back_common
                } else {
                    R.mipmap.ic_back_black
                },
            ),
            contentDescription = "back",
            Modifier.size(24.dp),
        )
    }
}
