package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    /**
     * Title bar composable: draws the top app bar with the navigation icon,
     * the device image and the battery indicator.
     */
    @Composable
    fun TitleBarView() {
        // The fill shows three fixed steps taken from batteryPowerStatus, not the exact batterInt
        // value. Both maps here are exhaustive, so a new status value must be added to each before
        // this compiles.
        val batteryPercent = when (viewModel.batteryPowerStatus) {
            BatteryStatus.Green -> { 1.0f }
            BatteryStatus.Yellow -> { 0.6f }
            BatteryStatus.Red -> { 0.1f }
        }
        val batteryBackgroundColor = when (viewModel.batteryPowerStatus) {
            BatteryStatus.Green -> { Color(0xFF18BA37) }
            BatteryStatus.Yellow -> { Color(0xFFFFCA00) }
            BatteryStatus.Red -> { Color(0xFFFF3C1F) }
        }
        // Zero elevation keeps the bar flat against the page background chosen by isBlackMode.
        TopAppBar (
            backgroundColor = if (viewModel.isBlackMode) { Color(0xFF212024) } else { Color(0xFFFFFFFF) },
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Title bar left icon
                IconButton(
                    onClick = titleBarIconClick(this@RadarRealTimeDetectionActivity),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp),
                    content = titleBarIconContent(this@RadarRealTimeDetectionActivity)
                )

                // Title bar center image
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .align(Alignment.Center)
                        .border(
                            width = 2.dp,
                            color = if (viewModel.isConnect) { Color(0xFF18BA37) } else { Color(0xFFC9C9C9) },
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The 44 dp image sits inside the 56 dp circle, leaving 6 dp on each side
                    // clear of the 2 dp border. When disconnected it is drawn at half opacity,
                    // matching the grey border.
                    Image(
                        painter = rememberImagePainter(viewModel.deviceImageUrl, LocalImageLoader.current),
                        contentDescription = "",
                        modifier = Modifier
                            .size(44.dp)
                            .align(Alignment.Center),
                        alpha = if (viewModel.isConnect) { 1.0f } else { 0.5f }
                    )
                }

                // Title bar right center battery
                if (viewModel.batterInt != 0) {
                    // Drawn only when batterInt is non-zero, so a zero hides the whole battery
                    // icon rather than showing an empty one. The fill inside is a 27x20 dp box.
                    // Padding leaves 27 - 4 - 5 = 18 dp wide and 20 - 6.5 - 6 = 7.5 dp high.
                    // fillMaxWidth then takes its fraction of that 18 dp, so Yellow fills about
                    // 10.8 dp. The padding has to come first for the fraction to apply to the
                    // inner width. Background comes after the fraction so only the filled part is
                    // coloured.
                    Box(
                        modifier = Modifier
                            .size(width = 27.dp, height = 20.dp)
                            .align(Alignment.CenterEnd),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Battery outline image
                        Image(
                            painter = painterResource(id = R.mipmap.outline_battery),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize(),
                            colorFilter = ColorFilter.tint(
                                color = if (viewModel.isBlackMode) { Color.White } else { Color.Black }
                            )
                        )
                        // Fill level, width proportional to the battery status
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 4.dp, end = 5.dp)
                                .padding(top = 6.5.dp, bottom = 6.dp)
                                .fillMaxWidth(batteryPercent)
                                .background(
                                    color = batteryBackgroundColor,
                                    shape = RoundedCornerShape(1.dp)
                                )
                        )
                    }
                }
            }
        }
    }
}
