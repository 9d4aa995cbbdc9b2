package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    // Fills the screen with a background and a radar image chosen by the warning state.
    @Composable
    fun WarningSnackBar(state: WarningSnackState) {
        // Only read through the delegate and never assigned in this function, so the row
        // background stays transparent and only the image is visible.
        val warningSnackbarTransparent by remember {
            mutableStateOf(Color.Transparent)
        }
        return Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(warningSnackbarTransparent),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any state other than these three draws nothing, leaving only the transparent
                // row, so a new state shows a blank screen until a branch is added here.
                when (state) {
                    WarningSnackState.SlowIncoming -> {
                        // FillBounds stretches the bitmap to the full screen without keeping its
                        // aspect ratio. The same setting is used in every branch, so switching
                        // states does not change the layout.
                        Image(
                            painter = painterResource(R.mipmap.bg_radar_slow_incoming),
                            contentDescription = "SlowIncoming",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    WarningSnackState.FastIncoming -> {
                        Image(
                            painter = painterResource(R.mipmap.bg_radar_fast_incoming),
                            contentDescription = "FastIncoming",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    WarningSnackState.Safe -> {
                        Image(
                            painter = painterResource(R.mipmap.bg_radar_safe),
                            contentDescription = "Safe",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    else -> {}
                }
            }
        }
    }

}
