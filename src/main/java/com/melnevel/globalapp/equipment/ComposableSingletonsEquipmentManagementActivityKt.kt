/*
 * Holds shared Compose lambdas for the equipment screens: back and menu icons, a thin divider, two
 * small row labels, a white "add bike" label and an empty list item. Each is a top-level val, so
 * its lambda object is created once and passed around wherever that slot content is needed. The
 * RowScope-typed labels can only be invoked inside a Row, and the LazyItemScope one only as
 * lazy-list item content.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * The back arrow is drawn at a fixed 24 by 24 dp.
 */
internal val backIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = Modifier.size(24.dp, 24.dp)
    )
}

internal val addDeviceIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.mipmap.device_add),
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}

/**
 * The height of 0.2 dp makes a hairline, and the alpha of 0.3 fades the whole divider, including
 * the colour from the resource.
 */
internal val dividerLine: @Composable () -> Unit = {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.2.dp)
            .alpha(0.3f)
            .background(colorResource(id = R.color.divider_line_color))
    )
}

/**
 * Width plus height gives the same 24 by 24 dp result as the size call in backIcon, so backIcon2,
 * wheelSizeBackIcon and backIcon3 render the same as backIcon.
 */
internal val backIcon2: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp)
    )
}

internal val wheelSizeBackIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp)
    )
}

internal val backIcon3: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp)
    )
}

/**
 * No size modifier is set, so the image takes the size of the mipmap itself.
 */
internal val deviceMenuIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.device_menu),
        contentDescription = "Device Edit Button"
    )
}

/**
 * This label and removeEquipmentLabel share the same colour literal and 12 sp size, so changing
 * one alone makes them differ.
 */
internal val comebackEquipmentLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.comeback_equipment),
        color = Color(4280558376),
        fontSize = 12.sp
    )
}

internal val removeEquipmentLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.remove_quipment),
        color = Color(4280558376),
        fontSize = 12.sp
    )
}

/**
 * Emits nothing, so a lazy-list item given this content draws nothing.
 */
internal val emptyItem: @Composable LazyItemScope.() -> Unit = {}

/**
 * Vertical centring works only because the RowScope receiver supplies align with a vertical
 * Alignment.
 */
internal val addBikeLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.align(Alignment.CenterVertically),
        text = stringResource(R.string.add_bike),
        color = Color.White,
        fontSize = 16.sp
    )
}
