/*
 * Provides one shared back-arrow icon as a top-level composable lambda that screens can pass into
 * any `@Composable () -> Unit` slot.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Each use draws the same mipmap at a fixed 24×24 dp.
 */
internal val backIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.mipmap.icon_back_black_common),
        contentDescription = "back",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp),
    )
}
