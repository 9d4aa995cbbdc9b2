/*
 * Holds the setting screen's back icon as one composable lambda in a singleton object, so every
 * caller reuses the same content instead of building a new lambda.
 */
package com.melnevel.globalapp.features.onlinesports.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsOnlineSettingActivityKt {

    // Back arrow icon shown in the setting screen's top bar
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }
}
