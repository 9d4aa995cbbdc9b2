package com.melnevel.globalapp.features.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsDynamicComposable {
    /**
     * Tinted the same gray as menuIcon so both 24dp icons match whatever the mipmap colors are; the
     * null contentDescription makes screen readers skip them.
     */
    internal val shareIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_share_2),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color(0xFF5B5B5B))
        )
    }
    
    internal val menuIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_menu),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color(0xFF5B5B5B))
        )
    }
}
