package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Because backIcon is a var, reassigning it changes the back icon for every later reader. The icon
 * is 24 by 24 dp.
 */
object ComposableSingletonsSensorDetailActivity {
    // Mutable single instance of the back icon lambda
    internal var backIcon: @Composable (() -> Unit) = {
        Image(painter = painterResource(id = R.mipmap.icon_back_black_common),
            "back",
            Modifier
                .width(24.dp)
                .height(24.dp))
    }
}
