package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import kotlin.jvm.internal.Ref

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {
    // Bottom bar that warns of a low battery and offers a close button.
    @Composable
    fun BottomLowBatteryView(onCloseClick: () -> Unit) {
        // Fills the available space so the bar below can be aligned to its bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Padding comes before background, so the red rounded fill is inset 24 dp from each
            // side rather than spanning the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 24.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        color = colorResource(id = R.color.color_ff3c1f),
                        RoundedCornerShape(8.dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SpaceBetween, this group sits at the left and the close group at the right;
                // the 24 dp spacers keep both off the rounded ends.
                Row {
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        text = getString(R.string.low_battery_reminder),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
                Row {
                    // The holder lets the click lambda update the time it captured; starting at 0
                    // means the first tap always passes.
                    val lastClickTime = Ref.LongRef()
                    lastClickTime.element = remember { 0L }
                    Image(
                        painter = painterResource(id = R.mipmap.white_close),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(enabled = true) {
                                // Ignore taps that come within 800 ms of the last accepted one.
                                val now = System.currentTimeMillis()
                                // Example: accepted at 1000 ms, a tap at 1500 is ignored (500 <
                                // 800), one at 1800 is accepted.
                                if (now - lastClickTime.element >= 800) {
                                    lastClickTime.element = now
                                    onCloseClick()
                                }
                            }
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                }
            }
        }
    }
}
