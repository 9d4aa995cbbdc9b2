/*
 * Holds two shared composable lambdas that each draw a 24 dp image from a mipmap resource: a back
 * icon and a device-add icon. Because they are object properties, each lambda is created once, and
 * every caller that invokes it reuses the same instance.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletons {
    /**
     * The content description "back" gives accessibility services a label, while addDeviceIcon's
     * is empty.
     */
    val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }

    /**
     * Same 24 dp size as backIcon, set with size() instead of width and height.
     */
    val addDeviceIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.device_add),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
