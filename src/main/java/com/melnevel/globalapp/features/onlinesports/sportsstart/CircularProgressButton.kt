/*
 * Turns a press on a white box into a timed hold: a finger down reports true through onclick and
 * starts a three-second linear animation that feeds the progress state drawn by CircularProgress.
 * Lifting or cancelling reports false and resets the progress. A hold that lasts the full run
 * calls finish with true. The centred image depends on black.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlin.jvm.internal.Ref

/**
 * A white box that shows a stop image and, while pressed, runs a progress
 * animation and reports press and release through [onclick].
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CircularProgressButton(
    onclick:((boolean:Boolean) -> Unit)? = null,
    black: Boolean,
    finish:((boolean:Boolean) -> Unit)? = null
) {
    // Progress runs from 0 to 1 and is written only by the animation callback; release sets it
    // back to 0.
    var progress by remember { mutableStateOf(0f) }
    var isPressed by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.White)
            .pointerInteropFilter { motionEvent ->
                when (motionEvent.action) {
                    // A press sets isPressed, which makes the animation part of the composition
                    // and so starts it.
                    android.view.MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        onclick?.let { it(isPressed) }
                    }

                    // Release or cancel clears isPressed, which takes StartProgressAnimation out
                    // of the composition, so the next press starts again from 0.
                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                        onclick?.let { it(false) }
                        isPressed = false
                        progress = 0f
                    }
                }
                // Returning true claims every motion event for this box, including events it does
                // not handle.
                true
            },
        contentAlignment = Alignment.Center
    ) {
        LogUtils.d(" 是否被点击了 ===== ${isPressed}")
        if (isPressed) {
            StartProgressAnimation(onUpdate = {
                progress = it
            },finish)
            CircularProgress(progress,black)
        }
        val imgRes = if (black) R.mipmap.ic_online_lock_black else R.mipmap.ic_online_end
        // Remembered so the last accepted click time survives recomposition.
        var lastClickTime = remember { Ref.LongRef() }
        Image(
            painter = painterResource(id = imgRes), contentDescription = "stop",
            modifier = Modifier
                .size(80.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    enabled = true
                ) {
                    val currentClickTime = System.currentTimeMillis()
                    // A click counts only if at least 800 ms have passed since the last one: with
                    // a last click at 1000, a click at 1500 gives 700 < 1000 and is skipped, while
                    // one at 1900 gives 1100 and is recorded.
                    if ((currentClickTime - 800) >= lastClickTime.element) {
                        lastClickTime.element = currentClickTime
                    }
                })
    }
}

@Composable
fun StartProgressAnimation(onUpdate: (Float) -> Unit, function: ((boolean: Boolean) -> Unit)? = null) {
    // Keyed on Unit, so it runs once each time it enters the composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        var isFinish = false
        val animationDuration = 3000L // 3秒
        val animatable = Animatable(0f)
        animatable.animateTo(
            targetValue = 1f, animationSpec = tween(
                durationMillis = animationDuration.toInt(), easing = LinearEasing
            )
        ) {
            onUpdate(value)
            // isFinish limits the finish callback to one call per run, even if several frames
            // report a value at or near 1.
            if ((value >= 1f || value >= 0.99999f) && !isFinish) {
                isFinish=true
                LogUtils.d("  value ====== ${value}")
                function?.let { it(true) }
            }
        }
    }
}
