/*
 * Draws a device detail card in Compose: a white rounded panel anchored to the bottom of an outer
 * box, holding the device text and a connection icon, with a 140dp device image loaded through
 * Coil aligned vertically centred at the right end. The connection status decides whether the
 * panel has a shadow and whether tapping the icon asks for a reconnect. Each of the three
 * clickable areas keeps its own remembered timestamp and ignores taps that come within 800 ms of
 * its last accepted one. Util.isCN() and Util.isGlobal() decide where the version and battery row
 * is placed.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.theme.deviceCardFamily

// Device detail card: device name, type, version and battery, the connection icon and the device image.
@Composable
fun DeviceBaseDetailCard(
    modifier: Modifier = Modifier,
    deviceName: String,
    isMainDevice: Boolean,
    deviceType: String,
    versionStr: String,
    connectState: ConnectStatus,
    batteryLevel: Int,
    deviceIconUrl: String,
    generation: Int = 4,
    modeString: String?,
    remainTimeString: String?,
    onReconnectClick: () -> Unit = {},
    onDeviceClick: () -> Unit = {}
) {
    // Only DeviceReady and Bonded count as connected. Every other status removes the shadow and is
    // passed to DeviceVersionAndBattery as not connected.
    val isConnected = connectState == ConnectStatus.DeviceReady
            || connectState == ConnectStatus.Bonded

    // copy replaces the colour's alpha with 0.2, so the same faint shade is used for both the
    // ambient and the spot shadow.
    val shadowColor = Color(0xFF1E0300).copy(alpha = 0.2f)
    // When the device is not connected this is the empty Modifier, so the later then() call adds
    // nothing and the panel is drawn flat.
    val cardShadowMod = if (isConnected) Modifier.shadow(
        elevation = 4.dp, RoundedCornerShape(16.dp), ambientColor = shadowColor, spotColor = shadowColor
    ) else Modifier

    // The outer box wraps the height of its tallest child. The panel is pinned to the bottom
    // centre and the image to the centre end, so the image overlaps the panel's right side.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Device info card with name, type, version, battery info
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .then(cardShadowMod)
                .background(colorResource(R.color.white), RoundedCornerShape(16.dp)),
        ) {
            // The value is remembered across recompositions and starts at 0, so the first tap
            // always passes the check, since the current time minus 800 is far above 0.
            var deviceLastClickTime by remember { mutableStateOf(0L) }
            val deviceInteraction = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .clickable(
                        interactionSource = deviceInteraction,
                        indication = null,
                        onClick = {
                            val currentClickTime = System.currentTimeMillis()
                            // Ignore duplicate click events
                            if ((currentClickTime - 800) < deviceLastClickTime) {
                                // The timestamp is not updated on a dropped tap, so the window
                                // runs from the last accepted tap. For example, with the last tap
                                // at 10,000 ms, a tap at 10,500 gives 9,700 < 10,000 and is
                                // dropped. A tap at 10,900 gives 10,100, which is not below
                                // 10,000, so it is accepted.
                                return@clickable
                            }
                            onDeviceClick()
                            deviceLastClickTime = currentClickTime
                        }
                    )
            ) {
                // The 80dp end padding keeps the text out of the right-hand area, where the device
                // image overlaps the panel.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 80.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Device name
                    Text(
                        text = deviceName, modifier = Modifier.padding(top = 6.dp, bottom = 2.dp),
                        color = colorResource(R.color.black).copy(0.9f), fontSize = 27.sp,
                        fontFamily = deviceCardFamily, maxLines = 1
                    )
                    // The row holds the optional main-device mark and the type, and in the CN case
                    // also the version and battery.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Main device icon
                        if (isMainDevice) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_main_device),
                                contentDescription = "main device",
                                modifier = Modifier.size(12.dp)
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                        // Device type
                        Text(text = deviceType, color = colorResource(R.color.black_alpha_60), fontSize = 12.sp)
                        Spacer(modifier = Modifier.width(10.dp))
                        // The CN and Global checks are independent. When isCN() is true the
                        // version and battery sit inline here, and when isGlobal() is true they go
                        // on their own line below.
                        if (Util.isCN()) {
                            // Device versionStr and battery (CN)
                            DeviceVersionAndBattery(batteryLevel, isConnected, versionStr)
                        }
                    }
                    if (Util.isGlobal()) {
                        // A 4dp gap separates the Global version and battery line from the type
                        // row above.
                        Spacer(modifier = Modifier.height(4.dp))
                        DeviceVersionAndBattery(batteryLevel, isConnected, versionStr)
                    }
                    // Device working mode
                    if (modeString != null) {
                        // A null modeString leaves this row out, but an empty string still draws
                        // the icon with blank text.
                        ImageAndTextItem(
                            icon = R.mipmap.ic_device_mode,
                            title = modeString,
                            modifier = Modifier.padding(top = 6.dp)
                        )
                    }
                    // Device working time
                    if (remainTimeString != null) {
                        // The remaining-time row follows the same rule: it is skipped only on
                        // null.
                        ImageAndTextItem(
                            icon = R.mipmap.ic_device_time,
                            title = remainTimeString,
                            modifier = Modifier.padding(top = 6.dp)
                        )
                    }
                }

                // Connection state icon
                var reconnectLastClickTime by remember { mutableStateOf(0L) }
                // This has its own interaction source and timestamp, so taps on the connection
                // icon and on the card body do not debounce each other.
                val connectStateInteraction = remember { MutableInteractionSource() }
                Box(modifier = Modifier
                        .align(Alignment.BottomStart)
                        .clickable (
                            interactionSource = connectStateInteraction,
                            indication = null,
                            onClick = {
                                val currentClickTime = System.currentTimeMillis()
                                // Ignore duplicate click events
                                if ((currentClickTime - 800) < reconnectLastClickTime) {
                                    // Any accepted tap resets the timestamp, even when the status
                                    // does not lead to a reconnect, so it also opens a new 800 ms
                                    // window.
                                    return@clickable
                                }
                                // Reconnect only when the device is disconnected or failed to connect
                                if (connectState == ConnectStatus.DeviceFailedToConnect
                                    || connectState == ConnectStatus.DeviceDisconnected) {
                                    // onReconnectClick fires only for these two statuses. Taps
                                    // while connected or in any other status do nothing beyond
                                    // updating the timestamp.
                                    onReconnectClick()
                                }
                                reconnectLastClickTime = currentClickTime
                            }
                        )) {
                    // The icon is chosen from the same connectState that decides both the
                    // reconnect check and the shadow.
                    ConnectionStatusIcon(connectState)
                }
            }
        }

        // Device image
        Box(modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = 14.dp)) {
            val context = LocalContext.current
            val imageLoader = LocalImageLoader.current
            // The request is built from the current context and deviceIconUrl, and the painter
            // loads it through the ImageLoader provided by LocalImageLoader.
            val painter = rememberImagePainter(
                request = ImageRequest.Builder(context).data(deviceIconUrl).build(),
                imageLoader
            )
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            // The image is a fixed 140dp square. With indication set to null, its clickable shows
            // no ripple on tap, the same as the card body and the connection icon.
            Image(
                painter = painter,
                contentDescription = "device detail main card",
                modifier = Modifier
                    .size(140.dp)
                    .clickable (
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            val currentClickTime = System.currentTimeMillis()
                            // Ignore duplicate click events
                            if ((currentClickTime - 800) < lastClickTime) {
                                return@clickable
                            }
                            lastClickTime = currentClickTime
                        }
                    )
            )
        }
    }
}
