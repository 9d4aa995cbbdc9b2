/*
 * Defines a shared composable that draws the black back icon at 24 by 24 dp.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Kept as a lambda value so it can be passed into any composable slot.
 */
internal val backIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp)
    )
}
