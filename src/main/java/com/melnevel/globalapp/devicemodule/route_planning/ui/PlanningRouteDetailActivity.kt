package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

// 全局常量 Composable 实例
private val shareIconLambda: @Composable () -> Unit = {
    Image(
        painterResource(R.mipmap.ic_share_2),
        contentDescription = null,
    )
}

/**
 * No size is set, so the image draws at its intrinsic size. The null description means screen
 * readers skip it.
 */
private val menuIconLambda: @Composable () -> Unit = {
    Image(
        painterResource(R.mipmap.icon_menu),
        contentDescription = null,
    )
}

private val emptyLambda: @Composable () -> Unit = {}
