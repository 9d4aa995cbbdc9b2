/*
 * Shows a 24 by 24 dp title bar icon chosen from the view model's isShake flag: the ok image while
 * shaking is on, and the move image otherwise. The content description is a fixed string and does
 * not come from resources.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

@Composable
fun TitleBarMoveIcon(activity: MoreDeviceActivity) {
    val modifier = Modifier.width(24.dp).height(24.dp)
    Image(
        painter = painterResource(id = if (activity.viewModel.isShake) R.mipmap.ic_ok else R.mipmap.ic_move),
        contentDescription = "move", modifier = modifier
    )
}
