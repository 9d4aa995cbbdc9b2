package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Vertical map toolbar: a route-method button above a panel of map actions. Each optional icon
 * shows only when its show flag is true, and a null callback makes its tap a no-op.
 */
@Composable
fun MapActionMenu(
    currentSelectRouteMethodPainter: Painter,
    onSelectMapRouteMethodChange: () -> Unit,
    onSelectMapStyleClick: (() -> Unit)? = null,
    showMoreIcon: Boolean = false,
    wayType: Boolean,
    changeWayTypeClick: (() -> Unit)? = null,
    showReversalIcon: Boolean = false,
    onReversalClick: (() -> Unit)? = null,
    showStepBackIcon: Boolean = false,
    canStepBack: Boolean = false,
    onStepBackClick: (() -> Unit)? = null,
    showStepForwardIcon: Boolean = false,
    canStepForward: Boolean = false,
    onStepForwardClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    showMoveToCurrentLinePosition: Boolean = false,
    onMoveToCurrentLinePositionClick: (() -> Unit)? = null,
    onSearchClick: (() -> Unit)? = null,
) {
    // Fixed at 40.dp so the route-method button and the panel below line up at the same width.
    Column(
        modifier = Modifier
            .width(40.dp)
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This button shows whichever route method the caller passes in, and tapping it only
        // reports the tap upward.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { onSelectMapRouteMethodChange() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = currentSelectRouteMethodPainter,
                contentDescription = "change current route method",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color(0xFF414145))
            )
        }

        Spacer(Modifier.height(8.dp))
        // The empty click handler lets the panel take taps that land between icons, so they do not
        // reach what lies beneath it.
        Column(
            modifier = Modifier
                .width(40.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { }
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Map style is always the first entry and my-location is always the last. Every other
            // icon is optional and sits between them in this fixed order.
            MapActionIcon(false, R.mipmap.ic_select_map_style, false) {
                onSelectMapStyleClick?.invoke()
            }

            if (showMoreIcon) {
                val resId = R.mipmap.icon_round_trip
                // Tapping the round-trip icon calls changeWayTypeClick, not a callback named after
                // the icon.
                MapActionIcon(false, resId, false) {
                    changeWayTypeClick?.invoke()
                }
            }

            if (showReversalIcon) {
                val resId = R.mipmap.ic_reversal
                MapActionIcon(false, resId, false) {
                    onReversalClick?.invoke()
                }
            }

            if (showStepBackIcon) {
                // When stepping back is unavailable, the icon switches to a gray drawable, and the
                // same flag is passed on to MapActionIcon.
                val resId =
                    if (canStepBack) R.mipmap.ic_step_back else R.mipmap.ic_step_back_gray
                MapActionIcon(false, resId, canStepBack) {
                    onStepBackClick?.invoke()
                }
            }

            if (showStepForwardIcon) {
                val resId = if (canStepForward) R.mipmap.ic_step_forward
                else R.mipmap.ic_step_forward_gray
                MapActionIcon(false, resId, canStepForward) {
                    onStepForwardClick?.invoke()
                }
            }

            if (showMoveToCurrentLinePosition) {
                val resId = R.mipmap.ic_current_position
                MapActionIcon(false, resId, false) {
                    onMoveToCurrentLinePositionClick?.invoke()
                }
            }

            val resId = R.mipmap.ic_current_location
            MapActionIcon(false, resId, false) {
                onMoveToMyLocationClick?.invoke()
            }
        }
    }
}
