package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Back icon, 24dp square
internal val backIcon: @Composable () -> Unit = {
    val icon = Modifier
            .width(24.dp)
            .height(24.dp)
    Image(
        painter = painterResource(id = R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = icon
    )
}
