/*
 * Supplies the back and help icons for a watch-scan screen as composable lambdas kept in object
 * vals, so each is built once and reused. Each draws a fixed 24 dp image from mipmap resources,
 * with no shared state or call order.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsWatchScanActivityKt {

    internal val backIcon: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }

    /**
     * Passes an empty contentDescription, unlike backIcon, and sizes the image with one
     * size(24.dp) call instead of width plus height.
     */
    internal val helpIcon: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.mipmap.black_circle_ask),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
