/*
 * Shows a light-gray card with a short hint line above a looping Lottie animation. The animation
 * is loaded from a URL and hosted in Compose through AndroidView.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.melnevel.globalapp.R

/**
 * The url is read only inside the AndroidView factory, which runs when the view first enters
 * composition. A later change of url therefore doesn't reload the animation while the view stays
 * on screen.
 */
@Composable
fun MotionDetectPromotionView(url: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.screen_display_go_to_remind_you),
            color = Color(0xFF7C7C7E),
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The animation view has a fixed 138 by 189 dp size and is centered horizontally, unlike
        // the start-aligned text above it.
        AndroidView(
            factory = { context: Context ->
                LottieAnimationView(context).apply {
                    // INFINITE repeats the animation without end, and RESTART makes each pass jump
                    // back to the first frame rather than play in reverse.
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                    setAnimationFromUrl(url)
                    playAnimation()
                }
            },
            modifier = Modifier
                .width(138.dp)
                .height(189.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}
