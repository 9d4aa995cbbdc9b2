package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Route detail screen composables: the map action menu that stacks the location,
// map style and zoom/fullscreen icons, and a single map action icon with an
// optional divider line.

@Composable
fun LineDetailsMapActionMenu(
    isFullScreen: Boolean,
    onSelectMapStyleClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    onFullScreenClick: ((Boolean) -> Unit)? = null,
) {
    // SpaceBetween with a 144dp minimum height spreads the three icons evenly to the top and
    // bottom padding.
    Column(
        modifier = Modifier
            .width(48.dp)
            .heightIn(144.dp)
            .background(
                color = Color.White.copy(alpha = 1f),
                shape = RoundedCornerShape(4.dp)
            )
            // Swallows clicks so they don't reach the map underneath
            .clickable {}
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null callback still leaves the icon clickable with a ripple, but the tap does nothing.
        MapActionIcon(imgResId = R.mipmap.ic_current_position) { onMoveToMyLocationClick?.invoke() }
        MapActionIcon(imgResId = R.mipmap.ic_select_map_style) { onSelectMapStyleClick?.invoke() }
        // The last icon has no divider below it. The callback gets the requested state, not the
        // current one: tapping while fullscreen passes false. The icon shows zoom-out while
        // fullscreen.
        MapActionIcon(
            showLine = false,
            imgResId = if (isFullScreen) R.mipmap.ic_map_zoom_out else R.mipmap.ic_map_zoom_in
        ) { onFullScreenClick?.invoke(!isFullScreen) }
    }
}

/**
 * Emits the icon and optional divider straight into the caller's layout with no wrapper, so it
 * depends on a parent Column to stack them vertically.
 */
@Composable
fun MapActionIcon(
    showLine: Boolean = true,
    imgResId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(id = imgResId),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(color = colorResource(id = R.color.text_pressed)),
                enabled = enabled,
                onClick = onClick
            )
    )
    // The divider adds 12.5dp below the icon: 6 + 0.5 + 6.
    if (showLine) {
        Spacer(modifier = Modifier.height(6.dp))
        Spacer(
            modifier =
            Modifier
                .height(0.5.dp)
                .width(22.dp)
                .background(Color(0xFFD9D9D9))
        )

        Spacer(modifier = Modifier.height(6.dp))
    }
}
