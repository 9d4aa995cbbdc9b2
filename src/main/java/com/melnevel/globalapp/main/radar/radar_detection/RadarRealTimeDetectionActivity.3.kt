package com.melnevel.globalapp.main.radar.radar_detection

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.main.radar.RadarSettingActivity
import com.melnevel.globalapp.main.radar.getTaillightModeImageMap
import kotlinx.coroutines.launch

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    @Composable
    fun BottomOperationView() {
        // The Box fills the screen so the button row, aligned to BottomCenter, sits at the bottom
        // edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
        )
        {

            // 下部ボタン
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter)
                ,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Opens radar settings on every tap, whether or not a device is connected.
                Button(
                    onClick = {
                        startActivity(
                            Intent(
                                this@RadarRealTimeDetectionActivity,
                                RadarSettingActivity::class.java
                            )
                        )
                    },
                    modifier = Modifier
                        .size(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, color = Color(0x0F000000)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (getViewModel().isBlackMode()) Color(0xFF404144) else Color.White
                    ),
                    contentPadding = PaddingValues(0.dp)
                   ) {
                    // The tint is the inverse of the button background, so the icon stays visible
                    // in both modes.
                    Image(
                        painterResource(id = R.mipmap.ic_radar_setting),
                        contentDescription = "setting",
                        colorFilter = ColorFilter.tint(
                            if (getViewModel().isBlackMode()) Color.White else Color.Black
                        )
                    )
                }

                // Read during composition and passed as enabled below, so the mode button is
                // disabled without a connection; the settings button has no such check.
                val connect = getViewModel().isConnect()
                // When disabled, the background is white at 30% alpha in both dark and light mode.
                Button(
                    onClick = {
                        if (getViewModel().isSR30()) {
                            // SR30 lets the user pick a lamp mode from a dialog; other radars
                            // switch mode straight from the button.
                            showToggleLampModeDialog()
                        } else {
                            // Runs in lifecycleScope, so the mode switch is cancelled if the
                            // activity is destroyed first.
                            lifecycleScope.launch {
                                getViewModel().switchRadarMode()
                            }
                        }
                    },
                    modifier = Modifier.size(48.dp),
                    enabled = connect,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, color = Color(0x0F000000)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (getViewModel().isBlackMode()) Color(0xFF404144) else Color.White,
                        disabledBackgroundColor = Color.White.copy(alpha = 0.3f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // For SR30 the icon follows the current light mode, falling back to the
                    // always-on icon when the mode has no entry in the taillight image map.
                    val imgResId = if (getViewModel().isSR30()) {
                        getTaillightModeImageMap()[getViewModel().getCurrentLightMode()] ?: R.mipmap.ic_always_on
                    } else {
                        R.mipmap.ic_radar_mode
                    }
                    Image(
                        painterResource(id = imgResId),
                        contentDescription = "nothing",
                        colorFilter = ColorFilter.tint(
                            if (getViewModel().isBlackMode()) Color.White else Color.Black
                        )
                    )
                }

            }
        }
    }

}
