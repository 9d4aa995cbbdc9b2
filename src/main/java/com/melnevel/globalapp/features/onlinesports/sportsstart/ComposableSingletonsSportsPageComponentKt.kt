/*
 * Holds two composable lambdas for the sports page top bar: a title text read from string
 * resources in subtitle1 style, and a 24 by 24 dp back image. Keeping them as object-level values
 * lets callers pass the same lambda instances on every recomposition instead of creating new ones.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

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

/**
 * Both values are internal, so only code in this module can use them as top bar slots.
 */
object ComposableSingletonsSportsPageComponentKt {

    // Title text of the sports page top bar
    internal val onlineSportTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.online_sport), style = typography.subtitle1
        )
    }

    // Back icon of the sports page top bar
    internal val backIcon: @Composable () -> Unit = {
        val modifier = Modifier.width(24.dp).height(24.dp)
        Image(
            painter = painterResource(
                    R.mipmap.icon_back_black_common
                ), contentDescription = "back", modifier = modifier
        )
    }
}
