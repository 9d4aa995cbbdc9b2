/*
 * Holds three clear-input icon lambdas that each draw the same icon_input_clear image at 24 by
 * 24dp with no content description, so they render identically and differ only in name.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsIGSComposeViewKt {
    /**
     * Unlike Image, Icon tints the image with the surrounding content colour, so the icon's look
     * follows where it is placed.
     */
    internal val searchBarClearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.icon_input_clear),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }

    internal val searchBarNewClearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.icon_input_clear),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }

    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.icon_input_clear),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }
}
