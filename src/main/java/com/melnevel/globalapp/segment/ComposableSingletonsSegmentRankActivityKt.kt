/*
 * Holds two parameterless composable lambdas: a leaderboard title in the theme's subtitle1 style
 * and a back image. As object vals, each one is built once and then reused.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

object ComposableSingletonsSegmentRankActivityKt {
    internal val leaderboardTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.leaderboard),
            style = typography.subtitle1
        )
    }

    /**
     * Width and height are fixed at 24 dp, so the drawable is fitted into that square whatever its
     * intrinsic size.
     */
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
