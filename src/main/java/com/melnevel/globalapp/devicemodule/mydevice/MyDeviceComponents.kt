/*
 * Two composables render a device's connection state: ConnectingText shows a label whose trailing
 * dots cycle on a timer, and ConnectionStatusIcon maps a ConnectStatus to a 20 dp icon. They share
 * no state; each reads only its own parameters and remembered values.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay

@Composable
fun ConnectingText(
    modifier: Modifier = Modifier,
    connectingText: String = "连接中",
    connectingDotCount: Int = 3,
    connectingDotDelay: Long = 500L, // 每个点的停留时间
    textStyle: TextStyle = TextStyle.Default.copy(
        color = Color.Black,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal
    )
) {
    // Starts at 0, so the first frame shows the label without dots until the effect sets it to 1.
    var connectingDots by remember { mutableStateOf(0) }

    // 启动组合的动画
    LaunchedEffect(Unit) {
        while (true) {
            // With count 3 and delay 500 the dots go 1, 2, 3, each held 500 ms, then back to 1; 0
            // never returns.
            for (i in 0 until connectingDotCount) {
                connectingDots = i + 1
                delay(connectingDotDelay) // 停留 connectingDotDelay 毫秒
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart // Align text to the top start of the container
    ) {
        // Logs on each recomposition, which happens on every dot change.
        LogUtils.d("connectingDotCount - connectingDots = $connectingDots")
        Text(
            text = connectingText + ".".repeat(connectingDots),
            style = textStyle
        )
    }
}


@Composable
fun ConnectionStatusIcon(connectState:ConnectStatus) {

    when (connectState){
        // DeviceConnected is grouped with connecting, so only DeviceReady or Bonded show the
        // connected image.
        ConnectStatus.DeviceConnecting, ConnectStatus.DeviceConnected-> {
            LogUtils.d("连接中 转圈 ->connectState = $connectState")
            // Same drawable as the disconnected case, told to rotate.
            RotatingIcon(
                iconPainter = painterResource(R.mipmap.ic_reconnect),
                modifier = Modifier.size(20.dp),
                rotate = true
            )
        }
        ConnectStatus.DeviceDisconnected,ConnectStatus.DeviceFailedToConnect -> {
            Image(
                painter = painterResource(R.mipmap.ic_reconnect),
                contentDescription = "reconnect",
                modifier = Modifier.size(20.dp)
            )
        }
        ConnectStatus.DeviceReady -> {
            Image(
                painter = painterResource(R.mipmap.ic_connected),
                contentDescription = "connected",
                modifier = Modifier.size(20.dp)
            )
        }
        // Renders exactly like DeviceReady.
        ConnectStatus.Bonded -> {
            Image(
                painter = painterResource(R.mipmap.ic_connected),
                contentDescription = "connected",
                modifier = Modifier.size(20.dp)
            )
        }
        // Other states show no icon
        else -> {
        }
    }
}
