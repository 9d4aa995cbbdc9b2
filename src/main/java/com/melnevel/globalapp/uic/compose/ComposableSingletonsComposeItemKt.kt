/*
 * Provides a reusable composable lambda that draws the ic_description image at 15dp with an empty
 * content description.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsComposeItemKt {
    /**
     * Image draws the resource untinted, so it keeps its own colours.
     */
    internal val descriptionIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_description),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )
    }
}
