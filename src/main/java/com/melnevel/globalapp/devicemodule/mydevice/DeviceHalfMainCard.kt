/*
 * Draws one half-width device card: a name, type and battery block, a device image, a connection
 * status icon and an optional red dot when firmware can be updated. The connection status decides
 * the look: connected cards get a shadow, and all other cards get a translucent white overlay. The
 * whole card and the status icon each have a tap handler with its own 800 ms throttle. The icon's
 * handler calls onReconnectClick only when the device failed to connect or was disconnected. With
 * isBlank set, the card is replaced by an empty placeholder.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R

@Composable
fun DeviceHalfMainCard(
    modifier: Modifier = Modifier,
    isBlank: Boolean = false,
    deviceName: String,
    deviceType: String,
    batteryLevel: Int,
    connectState: ConnectStatus,
    devImageUrl: String?,
    generation: Int = 4,
    isMainDevice: Boolean,
    isFirmwareUpdatable: Boolean,
    onDeviceClick: () -> Unit = {},
    onReconnectClick: () -> Unit = {}
) {
    // The blank case keeps the caller's modifier, so an empty slot takes the same size and place
    // in the layout as a real card would.
    if (isBlank) {
        Spacer(modifier = modifier)
        return
    }
    // Only DeviceReady and Bonded count as connected. Every other status, failures included, gets
    // no shadow and gets the dim overlay.
    val isConnected = connectState == ConnectStatus.DeviceReady || connectState == ConnectStatus.Bonded
    Box(
        modifier = modifier
            .then(
                if (isConnected) Modifier.shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(16.dp),
                    ambientColor = Color(0xFF1E0300).copy(alpha = 0.2f),
                    spotColor = Color(0xFF1E0300).copy(alpha = 0.2f)
                ) else Modifier
            )
            .background(colorResource(R.color.white), RoundedCornerShape(16.dp))
    ) {
        // ignore clicks that come within 800 ms of the previous one
        var lastDeviceClickTime by remember { mutableStateOf(0L) }
        // The source is remembered so the same one is reused across recompositions, and indication
        // = null shows no ripple on a tap.
        val deviceInteractionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .height(156.dp)
                .fillMaxWidth()
                .padding(start = 12.dp, top = 4.dp, end = 0.dp, bottom = 6.dp)
                .clickable(
                    interactionSource = deviceInteractionSource,
                    indication = null,
                    enabled = true
                ) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // For example, with the last accepted tap at 10,000 ms, a tap at 10,500 gives
                    // 9,700 >= 10,000, which is false, so it is dropped. A tap at 10,800 gives
                    // 10,000 >= 10,000 and fires. The starting value of 0 lets the first tap
                    // through.
                    if (currentTimeMillis - 800 >= lastDeviceClickTime) {
                        onDeviceClick()
                        lastDeviceClickTime = currentTimeMillis
                    }
                }
        ) {
            // Children of this Box are stacked in order, so later ones are drawn above this block.
            HalfMainCardItem(deviceName, deviceType, batteryLevel, isMainDevice, isConnected)
            Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                // The image is loaded from a URL that may be null and sits at the bottom-right
                // corner in a 90 dp square.
                Image(
                    painter = rememberImagePainter(data = devImageUrl),
                    contentDescription = "device card",
                    modifier = Modifier
                        .size(90.dp, 90.dp)
                        .offset(x = 0.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
            // dim the card while the device is not connected
            if (!isConnected) {
                // The overlay comes after the text block and image but before the status icon and
                // update dot, so only the first two are dimmed.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            colorResource(R.color.white).copy(alpha = 0.5f),
                            RoundedCornerShape(16.dp)
                        )
                )
            }
            // This timestamp is separate from the card's, so the two throttles do not block each
            // other.
            var lastReconnectClickTime by remember { mutableStateOf(0L) }
            val reconnectInteractionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 4.dp)
                    .clickable(
                        interactionSource = reconnectInteractionSource,
                        indication = null,
                        enabled = true
                    ) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - 800 >= lastReconnectClickTime) {
                            if (connectState == ConnectStatus.DeviceFailedToConnect
                                || connectState == ConnectStatus.DeviceDisconnected
                            ) {
                                onReconnectClick()
                            }
                            lastReconnectClickTime = currentTimeMillis
                        }
                    }
            ) {
                ConnectionStatusIcon(connectState)
            }
            if (isFirmwareUpdatable) {
                // The dot is composed last, so it is drawn above everything else, in the top-right
                // corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 12.dp)
                        .size(8.dp)
                        .background(Color.Red, CircleShape)
                )
            }
        }
    }
}
