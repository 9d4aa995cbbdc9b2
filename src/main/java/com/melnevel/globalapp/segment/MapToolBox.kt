package com.melnevel.globalapp.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionIcon

/**
 * The map's tool panel (bottom end of a map screen): back to the current position / the whole
 * line, and the map-style switch. enableMapChange greys the style switch out. The compass is the
 * map's own; showCompass and showDrawPolygonTool are taken for the callers that pass them, and no
 * caller hands a polygon-drawing action, so no tool is drawn for it.
 */
@Composable
fun MapToolBox(
    locateClick: () -> Unit,
    switchMapModeClick: () -> Unit,
    enableMapChange: Boolean = true,
    showDrawPolygonTool: Boolean = false,
    showCompass: Boolean = false,
) {
    Column(
        modifier = Modifier
            .padding(end = 16.dp, bottom = 16.dp)
            .width(40.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MapActionIcon(showLine = true, imgResId = R.mipmap.ic_select_map_style, enabled = enableMapChange, onClick = switchMapModeClick)
        MapActionIcon(showLine = false, imgResId = R.mipmap.ic_current_position, onClick = locateClick)
    }
}
