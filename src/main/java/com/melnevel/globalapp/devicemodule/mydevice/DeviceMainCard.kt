/*
 * Draws one device as a rounded white card that gets a soft shadow only while the device counts as
 * connected. Inside a padded box, a text column shows the name, the type with an optional
 * main-device badge, and a battery gauge. A status icon sits at the bottom-start, the device image
 * at the center-end, and a red dot at the top-end when a firmware update is flagged. The card body
 * and the status icon each keep their own remembered timestamp of the last accepted tap, which
 * debounces their callbacks separately.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.deviceCardFamily

// Device card with name, type, battery, connection status and device icon.
@Composable
fun DeviceMainCard(
    modifier: Modifier = Modifier,
    deviceName: String,
    deviceType: String,
    connectState: ConnectStatus,
    batteryLevel: Int,
    deviceIconUrl: String,
    generation: Int = 4,
    isMainDevice: Boolean,
    isFirmwareUpdatable: Boolean,
    onReconnectClick: () -> Unit = {},
    onDeviceClick: () -> Unit = {}
) {
    // Both DeviceReady and Bonded count as connected; this single flag decides both the shadow and
    // whether the battery gauge may appear.
    val isConnected = connectState == ConnectStatus.DeviceReady || connectState == ConnectStatus.Bonded
    Box(
        modifier = modifier
            .then(
                if (isConnected) {
                    // A disconnected card gets no shadow and only the flat white background, which
                    // sets it apart from connected cards.
                    Modifier.shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(16.dp),
                        ambientColor = Color(0xFF1E0300).copy(alpha = 0.2f),
                        spotColor = Color(0xFF1E0300).copy(alpha = 0.2f)
                    )
                } else Modifier
            )
            .background(colorResource(R.color.white), RoundedCornerShape(16.dp))
    ) {
        // Starts at 0, so the first tap always passes the check, because the current epoch time
        // minus 800 is far above 0.
        var lastDeviceClickTime by remember { mutableStateOf(0L) }
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp, end = 12.dp, top = 13.dp, bottom = 13.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // ignore clicks within 800 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with the last accepted tap at t=1000, a tap at 1700 gives 900 < 1000
                // and is dropped, while a tap at 1800 gives 1000 >= 1000 and fires. Only accepted
                // taps move the timestamp, so rapid tapping does not keep extending the window.
                if (currentTimeMillis - 800 >= lastDeviceClickTime) {
                    onDeviceClick()
                    lastDeviceClickTime = currentTimeMillis
                }
            }) {
            // The 80dp end padding stops the text column short of the right edge, where the device
            // image is drawn.
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(end = 80.dp)) {
                // maxLines = 1 keeps a long name to a single line instead of pushing the rows
                // below it downward.
                Text(
                    text = deviceName,
                    color = colorResource(R.color.black).copy(alpha = 0.9f),
                    fontSize = 30.sp,
                    fontFamily = deviceCardFamily,
                    maxLines = 1
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The badge and its 2dp gap are added only for the main device, so the
                        // type text otherwise starts flush left.
                        if (isMainDevice) {
                            Image(
                                painter = painterResource(R.mipmap.ic_main_device),
                                contentDescription = "main device",
                                modifier = Modifier.size(12.dp)
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                        Text(
                            text = deviceType,
                            color = colorResource(R.color.black_alpha_60),
                            fontSize = 12.sp
                        )
                    }
                    // A level of exactly 0 hides the whole gauge and percentage, the same as being
                    // disconnected.
                    if (batteryLevel != 0 && isConnected){
                        Spacer(modifier = Modifier.width(17.dp))
                        // This Box stacks the fill bar and the border image on top of each other,
                        // both aligned to the start.
                        Box(
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Row (
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            )
                            {
                                // The 2.2dp inset moves the fill inside the left edge of the
                                // border outline.
                                Spacer(modifier = Modifier.width(2.2.dp))
                                // The fill width is 13dp scaled by the percentage: 50 gives 6.5dp
                                // and 100 gives 13dp. Levels below 10 turn the fill red.
                                Box(
                                    modifier = Modifier
                                        .size(width = (13.0f * (batteryLevel / 100.0f)).dp, height = 6.8.dp)
                                        .background(
                                            color = Color(if (batteryLevel < 10) 0xFFFA3E3E else 0xFF3E3E3E),
                                            shape = RoundedCornerShape(1.dp)
                                        )
                                )
                            }
                            // Declared after the fill, so the border is drawn on top of it. Below
                            // 10 percent it is tinted a semi-transparent red; otherwise it is
                            // tinted black.
                            Image(
                                painter = painterResource(R.mipmap.battery_border),
                                contentDescription = "battery border",
                                modifier = Modifier
                                    .size(width = 20.dp, height = 10.dp),
                                colorFilter = ColorFilter.tint(color = Color(if (batteryLevel < 10) 0xAAFA3E3E else 0xFF000000 ))
                            )
                        }
                        Spacer(modifier = Modifier.width(4.dp))
                        // Shows the raw integer level followed by a percent sign, with no rounding
                        // or clamping.
                        Text(
                            text = "${batteryLevel}%",
                            color = colorResource(R.color.black_alpha_60),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // This timestamp is separate from the card's, so a tap on the status icon and a tap on
            // the card body are debounced independently.
            var lastReconnectClickTime by remember { mutableStateOf(0L) }
            // Pinned to the bottom-start of the padded box, so the status icon is the only
            // reconnect tap target.
            Box(modifier = Modifier
                .align(Alignment.BottomStart)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // ignore clicks within 800 ms of the previous one
                    val currentTimeMillis = System.currentTimeMillis()
                    // The timestamp is updated even when the state does not allow a reconnect, so
                    // any accepted tap starts a new 800 ms quiet window.
                    if (currentTimeMillis - 800 >= lastReconnectClickTime) {
                        // Reconnect fires only after a failed connection or a disconnect. Taps in
                        // connected or intermediate states do nothing.
                        if (connectState == ConnectStatus.DeviceFailedToConnect || connectState == ConnectStatus.DeviceDisconnected) {
                            onReconnectClick()
                        }
                        lastReconnectClickTime = currentTimeMillis
                    }
                }) {
                ConnectionStatusIcon(connectState = connectState)
            }
            // The image loader comes from the composition local, so whatever loader is provided
            // higher in the tree is used for the device icon.
            val imageLoader = LocalImageLoader.current
            // The image is drawn at 114dp at the center-end of the padded box. FillHeight scales
            // it to the box height, so wide icons may extend past it horizontally.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(
                            deviceIconUrl
                        )
                        .build(),
                    imageLoader = imageLoader,
                    onExecute = ImagePainter.ExecuteCallback.Default
                ),
                contentDescription = "device card",
                modifier = Modifier
                    .size(114.dp)
                    .align(Alignment.CenterEnd),
                contentScale = ContentScale.FillHeight
            )
            //右上小红点
            if (isFirmwareUpdatable){
                // The 8dp red dot sits at the top-end corner of the padded content box, above the
                // device image, and appears only when isFirmwareUpdatable is true.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 0.dp, end = 0.dp)
                        .size(8.dp)
                        .background(
                            color = Color.Red,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
