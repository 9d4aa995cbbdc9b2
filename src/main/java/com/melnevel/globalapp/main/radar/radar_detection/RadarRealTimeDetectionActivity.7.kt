package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    /**
     * Draws the road background, the dotted centre line and one animated row per detected vehicle.
     */
    @Composable
    fun VehicleView(vehicles: List<RadarVehicle>) {
        val density = LocalDensity.current
        LogUtils.d("雷达test-> 1 vehicles = ${vehicles.size}")

        // This stays 0 dp until the overlay is first laid out, so every row starts at −75 dp for
        // that frame.
        var screenHeightDp by remember { mutableStateOf(0.dp) }

        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // This is a fixed 68 dp road strip centred horizontally and stretched to full
                // height.
                Box(modifier = Modifier.fillMaxHeight().width(68.dp)) {
                    Image(
                        painter = painterResource(if (viewModel.isBlackMode()) R.mipmap.bg_radar_road_dark else R.mipmap.bg_radar_road),
                        contentDescription = "bg",
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillBounds
                    )
                    MiddleDottedLineView()
                }
            }
            // The overlay measures its own height; that height is the scale for every vehicle's
            // vertical position.
            Box(
                modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates ->
                    screenHeightDp = with(density) { coordinates.size.height.toDp() }
                }
            ) {
                // The remembered lastDistance is keyed by call position, so each slot's history
                // follows the list index rather than a particular vehicle. It holds −1 until the
                // first pass.
                vehicles.forEach { vehicle ->
                    var lastDistance by remember { mutableStateOf(-1) }
                    LogUtils.d("上次距离 lastDistance = ${lastDistance}, ${vehicle.distance}")

                    // The first sighting, or a distance that stays or shrinks, glides over 1000
                    // ms. A growing distance jumps at once.
                    val duration = if (lastDistance == -1) {
                        1000
                    } else if (vehicle.distance <= lastDistance) {
                        1000
                    } else {
                        0
                    }

                    // This mirrors the duration rule. snap() ignores the 0 duration, so a larger
                    // distance repositions the row without sliding.
                    val animation: DurationBasedAnimationSpec<Float> = if (lastDistance == -1) {
                        tween(
                            duration, easing = LinearEasing
                        )
                    } else if (vehicle.distance <= lastDistance) {
                        tween(
                            duration, easing = LinearEasing
                        )
                    } else {
                        snap()
                    }
                    val animatedDistance by animateFloatAsState(
                        targetValue = vehicle.distance.toFloat(),
                        animationSpec = animation,
                        label = "",
                        finishedListener = null
                    )
                    DeviceConstant.isSRmini(viewModel.getDeviceName())
                    Row(
                        modifier = Modifier
                            .width(1500.dp)
                            .align(Alignment.TopCenter)
                            .offset(y = (animatedDistance / 15600f * screenHeightDp.value).dp - 75.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A hidden vehicle still keeps its row and animation state; only the
                        // images are dropped.
                        if (vehicle.isShow) {
                            // A dangerousLevel of 1 picks the slow/yellow images. Any other value,
                            // including 0, picks fast/red.
                            val barrier =
                                if (vehicle.dangerousLevel == 1) R.mipmap.barrier_slow else R.mipmap.barrier_fast
                            val carIcon =
                                if (vehicle.dangerousLevel == 1) R.mipmap.ic_car_yellow else R.mipmap.ic_car_red
                            // Both barriers use weight 1, so they split the width left beside the
                            // car and spacers equally, keeping the car centred.
                            Image(
                                painter = painterResource(barrier),
                                contentDescription = "",
                                modifier = Modifier.height(16.dp)
                                    .weight(1f),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(Modifier.width(10.dp))
                            Image(
                                painter = painterResource(carIcon),
                                contentDescription = "car",
                                modifier = Modifier.size(54.dp)
                            )
                            Spacer(Modifier.width(10.dp))
                            Image(
                                painter = painterResource(barrier),
                                contentDescription = "",
                                modifier = Modifier.height(16.dp)
                                    .weight(1f),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    //上次距离赋值
                    lastDistance = vehicle.distance
                }
            }
        }
    }
}
