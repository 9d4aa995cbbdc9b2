package com.melnevel.globalapp.main.radar.radar_detection

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    // Tip shown at the top while the radar is not turned on: a tappable row of text and an arrow icon.
    @Composable
    fun TopTurnedOnTipView() {
        // Fills the screen but aligns the tip to the top-start corner, so the row sits at the top.
        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
            // Time of the last accepted click, used to ignore clicks within 800 ms of it
            var lastPressTime = remember { 0L }
            // The shared source is passed with indication = null, so the row gets no press ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .background(Color(0xFFF8EDEB))
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = interactionSource, indication = null, enabled = true
                ) {
                    val currentTime = System.currentTimeMillis()
                    // With lastPressTime at 0 the first click always passes. After a click at 1000
                    // ms, one at 1500 ms is dropped (500 < 800) and one at 1800 ms opens settings
                    // again, so quick repeat taps don't stack several settings screens.
                    if (currentTime - lastPressTime >= 800) {
                        lastPressTime = currentTime
                        // Opens the system app-details screen for this app, using a "package:" URI
                        // built from packageName, where the user can change this app's settings.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                        startActivity(intent)
                    }
                }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    getString(R.string.current_radar_is_not_open),
                    color = Color(0xFFFF3C1F),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Image(
                    painter = painterResource(id = R.mipmap.another_right_arrow),
                    contentDescription = "close",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color(0xFFFF3C1F))
                )
            }
        }
    }
}
