/*
 * Holds one shared composable that draws the black back icon at 24 by 24 dp, built once so every
 * caller reuses the same lambda.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

internal object ComposableSingletonsBluetoothCommunicationActivityKt {
    /**
     * Exposes backIcon to Java as a plain static field with no getter.
     */
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }
}
