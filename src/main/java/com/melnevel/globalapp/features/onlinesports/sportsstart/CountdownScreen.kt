/*
 * Shows a full-screen countdown in which the number drops once per second while the digit pulses,
 * fades and tilts, then runs a callback when time runs out. AnimationBegin wraps CountdownScreen
 * in a gray box. CountdownScreen animates a millisecond count from timeInSec * 1000 down to 0 and
 * hands each value to AnimationElapsedTime. That function turns the value into the shown digit and
 * passes it, with looping scale, alpha and rotation values, to DisplayTime. ScaleProgressAnimation
 * is separate: it runs a one-shot float animation through a platform ValueAnimator and reports
 * each value and the end through callbacks.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * Default text size for DisplayTime; the countdown passes its own size based on 128 sp instead.
 */
val displayFontSize = 50.sp

@Composable
fun AnimationBegin(
    onCancel: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.new_gray)),
        contentAlignment = Alignment.TopStart
    ) {
        CountdownScreen(timeInSec = 3) {
            onCancel()
        }

    }
}

// 提供一个函数，用于显示动画
@Composable
private fun BoxScope.AnimationElapsedTime(elapsed: Int) {

    // Keyed on the whole second, so it recomputes only when that changes; elapsed 2500 gives 2500
    // / 1000 % 60 + 1 = 3, and elapsed 1999 gives 2.
    val secondCount = remember(elapsed / 1000) { elapsed / 1000 % 60 + 1 }
    val millisecondCount = remember(elapsed) { elapsed % 1000 }

    // All three looping values share one transition; scale and alpha reverse every 500 ms and
    // rotation every 400 ms, so the tilt drifts out of step with the pulse.
    val infiniteTransition = rememberInfiniteTransition()
    val scale by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 2.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        )
    )
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.5f, targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        )
    )
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -5f,
        animationSpec = infiniteRepeatable(
            animation = tween(400),
            repeatMode = RepeatMode.Reverse
        )
    )

    Row(modifier = Modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // The pulse applies only while the digit is below 10 and elapsed is not on an exact
        // second; at elapsed 0 the remainder is 0, so the last digit shows at plain 128 sp, while
        // a full pulse reaches 256 sp.
        val new = if (secondCount < 10 && millisecondCount != 0) {
            scale
        } else {
            1.0f
        }
        DisplayTime(
            num = secondCount.toString(),
            fontSize = 128.sp * new,
            textAlign = TextAlign.Center,
            alpha = alpha,
            rotationZ = rotation
        )
    }
}

@Composable
fun CountdownScreen(
    timeInSec: Int, onCancel: () -> Unit
) {
    // Starts at timeInSec, so the first target, timeInSec * 1000, is shown at once without
    // animating.
    var trigger by remember { mutableStateOf(timeInSec) }
    LogUtils.d("CountdownScreen  init time $timeInSec")

    // With a duration of timeInSec * 1000 ms and linear easing, the value falls by one per
    // millisecond; for 3 seconds it goes from 3000 to 0 over 3000 ms.
    val ela = animateIntAsState(
        targetValue = trigger * 1000, animationSpec = tween(
            durationMillis = timeInSec * 1000, easing = LinearEasing
        ), label = "", finishedListener = remember(key1 = onCancel) {
            {
                // Runs when the animation settles at its target; keying the remembered lambda on
                // onCancel keeps the same listener across recompositions until the callback
                // changes.
                onCancel()
                LogUtils.d("CountdownScreen 倒计时 ======  $it")
            }
        }
    )
    // Keyed on Unit, so it runs once after the first composition; dropping trigger to 0 here is
    // what starts the countdown.
    DisposableEffect(Unit) {
        LogUtils.d("CountdownScreen  DisposableEffect ")
        trigger = 0
        onDispose {

        }// on dispose block
    }

    // 水平垂直 居中
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.new_red))
            .padding(start = 10.dp, end = 10.dp),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            AnimationElapsedTime(ela.value)
        }
    }
}

@Composable
fun RowScope.DisplayTime(
    num: String,
    fontSize: TextUnit = displayFontSize,
    textAlign: TextAlign = TextAlign.End,
    alpha: Float,
    rotationZ: Float
) {
    // The looping alpha is applied to the white resource color rather than to the layer.
    val color = colorResource(R.color.white).copy(alpha = alpha)
    LogUtils.d(" ======== 旋转 ===== $rotationZ")
    // weight(1f) lets the text take the row's remaining width, and graphicsLayer applies the tilt
    // without changing layout.
    Text(
        text = num,
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically).graphicsLayer(
                rotationZ = rotationZ
            ),
        color = color,
        fontSize = fontSize,
        textAlign = textAlign
    )
}

@Composable
fun ScaleProgressAnimation(onUpdate: (Float) -> Unit, finish: () -> Unit, begin: Float, end: Float) {
    // remember has no keys, so the animator, with its captured begin, end and callbacks, is built
    // once and later arguments are ignored.
    val animator = remember {
        ValueAnimator.ofFloat(begin, end).apply {
            duration = 500

            // The cast to Float holds because the animator comes from ofFloat.
            addUpdateListener { value ->
                onUpdate(value.animatedValue as Float)
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 在动画结束时执行其他操作
                    finish()
                    LogUtils.d("Animation ended")
                }
            })
        }
    }
    // The key is the same remembered animator, so start runs once per entry into composition.
    LaunchedEffect(animator) {
        animator.start()
    }
}

private fun formatTime(time: Int): String {
    // Zero-pads to at least two digits: 7 becomes 07, while 123 stays 123.
    return String.format("%02d", time)
}
