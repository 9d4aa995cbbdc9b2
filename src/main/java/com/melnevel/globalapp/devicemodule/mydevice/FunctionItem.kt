/*
 * Renders one device function row from a FunctionInfoBean and the device's
 * DeviceBleManagerHandler. A null bean leaves an empty placeholder. A tap is debounced, runs the
 * bean's own click callback, then logs it and sends an analytics event tagged with the device
 * name. A small dot marks the firmware-detection row while the handler's firmwareNeedUpdate
 * LiveData holds true.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean

// Draws one clickable function row for a device, with its icon, title,
// optional subtitle and firmware-update marker.
@Composable
fun FunctionItem(
    modifier: Modifier = Modifier,
    functionInfoBean: FunctionInfoBean?,
    deviceBleManagerHandler: DeviceBleManagerHandler
) {
    // A null bean still yields a full-width Spacer carrying the caller's modifier, so the slot
    // stays in the layout with no content and no click handling.
    if (functionInfoBean == null) {
        Spacer(modifier = modifier.fillMaxWidth())
        return
    }
    deviceBleManagerHandler.isNeedRefreshAGPSItem
    val interactionSource = remember { MutableInteractionSource() }
    // Debounce: clicks within 800 ms of the previous one are ignored
    var lastClickTime by remember { mutableStateOf(0L) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(colorResource(id = R.color.white), RoundedCornerShape(16.dp))
            .clickable(interactionSource = interactionSource, indication = null, enabled = true) {
                val currentTime = System.currentTimeMillis()
                // The window runs from the last accepted click, because ignored taps never update
                // lastClickTime. With lastClickTime 10000, a tap at 10500 gives 9700 < 10000 and
                // is dropped. A tap at 10900 gives 10100 and goes through. The first tap always
                // passes against the initial 0.
                if (currentTime - 800 < lastClickTime) return@clickable
                // onClick is nullable. When it is absent, the tap is still logged and tracked.
                functionInfoBean.onClick?.invoke()
                LogUtils.d("设备功能点击了-> " + functionInfoBean.name)
                // The event records the function name and a fixed page label. deviceName is passed
                // through as null when the handler has no deviceInfo.
                EventTracker.trackEvent(
                    EventConstants.FUNCTION_SETTING_CLICK,
                    EventProperties(
                        deviceName = deviceBleManagerHandler.deviceInfo?.deviceName,
                        functionSettingType = functionInfoBean.name,
                        functionSettingPosition = "设备详情页"
                    )
                )
                // The timestamp is stored only after the callback and tracking finish, so a
                // throwing onClick leaves it unchanged.
                lastClickTime = currentTime
            },
        contentAlignment = Alignment.CenterStart
    ) {

        Row(
            modifier = Modifier.padding(start = 20.dp, end = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = functionInfoBean.img),
                contentDescription = "product item",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start
            ) {
                // The title wraps to at most three lines and is then ellipsized.
                Text(
                    text = functionInfoBean.name,
                    color = colorResource(id = R.color.black).copy(alpha = 0.9f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // The subtitle line is composed only when subTitle is non-null, and it is cut to
                // one ellipsized line.
                functionInfoBean.subTitle?.let {
                    Text(
                        text = it,
                        color = colorResource(id = R.color.black).copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

        }
        // The row is recognized by comparing its displayed name with the localized
        // firmware-detection string. observeAsState subscribes this composable to the LiveData, so
        // the dot appears or disappears on each change. It yields null before any value is posted,
        // and == true treats that null as no update. The dot sits at the box's top start, 10dp in.
        if (functionInfoBean.name == stringResource(R.string.firmware_detection) &&
            deviceBleManagerHandler.firmwareNeedUpdate.observeAsState().value == true
        ) Box(
            modifier = Modifier.padding(start = 10.dp),
            contentAlignment = Alignment.TopStart
        ) { Box(Modifier.size(6.dp).background(colorResource(id = R.color.color_FF4B27), CircleShape)) }
    }
}
