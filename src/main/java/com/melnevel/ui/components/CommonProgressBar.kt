package com.melnevel.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melnevel.ui.theme.AppTheme

/**
 * Reusable horizontal progress bar.
 *
 * @param progress  Current progress value 0-100 (animated)
 * @param modifier  Compose modifier for caller customisation
 * @param backgroundColor  Track background colour
 * @param progressColor  Filled segment colour
 * @param height  Bar height (default 12.dp)
 * @param cornerRadius  Track corner radius (default 100.dp = fully rounded)
 * @param animationDuration  Step animation duration in ms (default 500ms)
 */
@Composable
fun HorizontalProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(0xFFD9D9D9),
    progressColor: Color = Color(0xFFFF3C1F),
    height: Dp = 12.dp,
    cornerRadius: Dp = 100.dp,
    animationDuration: Int = 500
) {
    // Clamping keeps the width fraction within 0..1, so values below 0 show an empty bar and
    // values above 100 a full one. Each new value animates from the current position over
    // animationDuration ms.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 100f),
        animationSpec = tween(durationMillis = animationDuration),
        label = "progress_animation"
    )

    // Clipping here keeps the fill inside the track's rounded ends.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
    ) {
        // Progress uses a 0-100 scale, so it is divided by 100 for the width fraction: 72 fills
        // 0.72 of the track. Its own rounded shape rounds the fill's leading end.
        Box(
            modifier = Modifier
                .fillMaxWidth(animatedProgress / 100f)
                .height(height)
                .background(
                    color = progressColor,
                    shape = RoundedCornerShape(cornerRadius)
                )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalProgressBarPreview() {
    AppTheme(false) {
        Column {
            HorizontalProgressBar(progress = 72f)
        }
    }
}
