package com.melnevel.globalapp.main.fragment.management

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A horizontal progress bar with rounded ends: the track, then the filled part for [progress]
 * (0 to 1). The track colour is trackColor or backgroundColor, the fill colour color or
 * indicatorColor; [height] and [cornerRadius] default to the modifier's height and a pill shape.
 */
@Composable
fun LinearRoundedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color? = null,
    indicatorColor: Color? = null,
    trackColor: Color? = null,
    backgroundColor: Color? = null,
    height: Dp? = null,
    cornerRadius: Dp? = null
) {
    val shape = if (cornerRadius != null) RoundedCornerShape(cornerRadius) else RoundedCornerShape(50)
    val sized = if (height != null) modifier.height(height) else modifier
    Box(
        sized
            .clip(shape)
            .background(trackColor ?: backgroundColor ?: Color(0xFFF2F2F2))
    ) {
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .clip(shape)
                .background(color ?: indicatorColor ?: Color(0xFFFF3C1F))
        )
    }
}
