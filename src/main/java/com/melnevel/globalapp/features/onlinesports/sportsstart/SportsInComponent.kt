/*
 * Draws a white panel with rounded top corners. From top to bottom it shows the current speed, a
 * row of three stats (elapsed time, average speed and distance), a row of controls and an optional
 * countdown hint. All figures arrive as parameters, and every user action leaves through a
 * callback. The panel never changes `isLock` or `sportState` itself, so the caller must pass new
 * values for the controls to switch. The only local state is two remembered tooltip flags and one
 * remembered last-click timestamp per tap button. The timestamps drop taps that come less than 800
 * ms after the last accepted one.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * Part of the sports-start screen: the bottom panel with speed, time and
 * distance readouts and the pause, restart, save, lock and camera controls.
 */
@Composable
fun BottomContent(
    onCameraClicked: () -> Unit, // 相机按钮
    sportSaveDialog: () -> Unit, // 运动保存弹窗
    totalTime: Int, // 运动时间
    totalDistance: Float, // 总里程
    speed: Float, // 当前速度
    onPauseClick: () -> Unit, // 暂停按钮
    onRestartClick: () -> Unit, // 恢复按钮
    sportState: OnlineState, // 运动状态
    isLock: Boolean, // 是否锁屏
    screenLockClick: (Boolean) -> Unit, // 锁屏
    countdownText: String, // 倒计时文字
    longPressStateClick: (Boolean) -> Unit // 长按状态回调
) {
    // Only the top two corners are rounded, so the panel can sit flush against the bottom of the
    // screen while its top edge looks like a sheet.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(R.color.white),
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.spd),
            fontSize = 14.sp,
            color = colorResource(R.color.color_7c7c7e)
        )

        // Both texts align by baseline, so the 14sp unit sits on the same text baseline as the
        // 48sp number. A plain bottom alignment would not do this, because the two font sizes have
        // different descent.
        Row(
            modifier = Modifier.padding(start = 40.dp, end = 16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // How `speed` is formatted is left to the `getSpeed` extension. The unit label comes
            // from `getSpeedUnit`, so the number and the unit are produced separately.
            Text(
                text = speed.getSpeed(),
                modifier = Modifier.alignByBaseline(),
                fontSize = 48.sp,
                color = colorResource(R.color.black),
                fontFamily = dinFamily
            )
            Text(
                text = getSpeedUnit(),
                modifier = Modifier.alignByBaseline(),
                fontSize = 14.sp,
                color = colorResource(R.color.color_494A4E)
            )
        }

        Spacer(Modifier.height(12.dp))
        // Each of the three stat columns has weight 1f, so they share the width left over after
        // the fixed gaps and dividers equally.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 运动时间
            Column(
                modifier = Modifier
                    .padding(
                        start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp
                    )
                    .weight(1f)
            ) {
                Text(
                    text = "运动时长",
                    fontSize = 10.sp,
                    color = colorResource(R.color.color_7c7c7e)
                )
                // `totalTime` is handed straight to `secondToTime`, so it is treated here as a
                // count of seconds.
                Text(
                    text = DigitalDisplayUtil.secondToTime(totalTime),
                    fontSize = 22.sp,
                    color = colorResource(R.color.color_242328),
                    fontFamily = dinFamily
                )
            }
            // A 4dp gap, then a 1dp by 32dp divider, then another 4dp gap separate adjacent stat
            // columns. The same pattern repeats before the distance column.
            Spacer(Modifier.width(4.dp))
            Spacer(
                Modifier
                    .width(1.dp)
                    .height(32.dp)
                    .background(colorResource(R.color.black_alpha_6))
            )
            Spacer(Modifier.width(4.dp))

            // 平均速度
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp, top = 4.dp, end = 4.dp, bottom = 4.dp
                    )
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.sport_avg_speed),
                    fontSize = 10.sp,
                    color = colorResource(R.color.color_7c7c7e)
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    // The average is total distance divided by total time, computed on each
                    // recomposition. For example, 1500f / 300 gives 5.0 per second, which is then
                    // formatted by `getSpeed`. The zero check matters because Float division by
                    // Int 0 does not throw; it yields Infinity or NaN, which would reach the
                    // formatter. The "0.0" fallback is a literal and does not pass through
                    // `getSpeed`.
                    Text(
                        text = if (totalTime != 0) (totalDistance / totalTime).getSpeed() else "0.0",
                        modifier = Modifier.alignByBaseline(),
                        fontSize = 22.sp,
                        color = colorResource(R.color.black),
                        fontFamily = dinFamily
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = getSpeedUnit(),
                        modifier = Modifier.alignByBaseline(),
                        fontSize = 10.sp,
                        color = colorResource(R.color.color_494A4E)
                    )
                }
            }
            Spacer(Modifier.width(4.dp))
            Spacer(
                Modifier
                    .width(1.dp)
                    .height(32.dp)
                    .background(colorResource(R.color.black_alpha_6))
            )
            Spacer(Modifier.width(4.dp))

            // 总里程
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.mileage1),
                    fontSize = 10.sp,
                    color = colorResource(R.color.color_7c7c7e)
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    // The string template wraps whatever `getDistance` returns. The unit is
                    // rendered beside it as its own smaller text.
                    Text(
                        text = "${totalDistance.getDistance()}",
                        modifier = Modifier.alignByBaseline(),
                        fontSize = 22.sp,
                        color = colorResource(R.color.black),
                        fontFamily = dinFamily
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = getDistanceUnit(),
                        modifier = Modifier.alignByBaseline(),
                        fontSize = 10.sp,
                        color = colorResource(R.color.color_494A4E)
                    )
                }
            }
        }

        // Full-width hairline that separates the stats from the control row.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.black_alpha_6))
        )
        Spacer(Modifier.height(16.dp))

        // Both tooltip flags are remembered here, before the `isLock` branch. This gives them a
        // fixed place in composition, so they keep their values when the panel switches between
        // the locked and unlocked layouts.
        var isSavePopupVisible by remember { mutableStateOf(false) }
        var isLockPopupVisible by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // 锁屏按钮/保存按钮(长按)
            if (isLock) {
                // 锁屏状态
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This 32dp box reserves room for the tooltip and its arrow. Showing or hiding
                    // the tooltip therefore does not move the button below it. The empty 32dp
                    // column in the START branch keeps the pause button at the same height.
                    Column(
                        modifier = Modifier.height(32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (isLockPopupVisible) {
                            Box(
                                modifier = Modifier
                                    .background(
                                        colorResource(R.color.black).copy(alpha = 0.5f),
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = stringResource(R.string.long_press_unlock),
                                    fontSize = 12.sp,
                                    color = colorResource(R.color.white)
                                )
                            }
                            // Small arrow under the tooltip bubble, pointing down at the
                            // long-press button.
                            Image(
                                painter = painterResource(R.mipmap.ic_online_arrow),
                                contentDescription = "arrow",
                                modifier = Modifier.size(
                                    10.dp, 4.dp
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // true marks this as the unlock variant, and its completion unlocks the
                    // screen.
                    CircularProgressButton(
                        {
                            // The flag flips on every call, whatever boolean the button reports.
                            // If the button reports both the start and the end of a press, the
                            // tooltip shows and then hides again.
                            isLockPopupVisible = !isLockPopupVisible
                            // The raw long-press state is passed on to the caller unchanged,
                            // alongside the local tooltip toggle.
                            longPressStateClick.invoke(it)
                        },
                        true
                    ) { screenLockClick(false) }
                }

            } else {
                // 锁屏按钮
                Column {
                    // 800ms 内的重复点击被忽略
                    var lastLockClickTime by remember { mutableStateOf(0L) }
                    // Passing `indication = null` with its own interaction source removes the
                    // ripple from the image tap.
                    val lockInteractionSource = remember { MutableInteractionSource() }
                    Image(
                        painter = painterResource(R.mipmap.ic_online_lock),
                        contentDescription = "lock",
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = lockInteractionSource,
                                indication = null
                            ) {
                                val currentTimeMillis = System.currentTimeMillis()
                                // The timestamp starts at 0, so the first tap always passes.
                                // Example: after a tap accepted at 10,000 ms, a tap at 10,500
                                // gives 9,700 < 10,000 and is dropped. A tap at 10,800 gives
                                // 10,000 >= 10,000 and is accepted. Only accepted taps update the
                                // timestamp, so dropped taps never extend the window.
                                if (currentTimeMillis - 800 >= lastLockClickTime) {
                                    screenLockClick.invoke(true)
                                    lastLockClickTime = currentTimeMillis
                                }
                            }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Only START, PAUSE, AUTO_PAUSE and STOP are handled. In any other state, no
                // middle control is drawn between the lock and camera buttons.
                if (sportState == OnlineState.START) {
                    // 暂停按钮，运动中
                    Spacer(modifier = Modifier.width(48.dp))
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 与长按提示区等高的占位
                        Column(
                            modifier = Modifier.height(32.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // This timestamp is remembered inside the START branch, so it is discarded
                        // when the state leaves START. The debounce starts fresh the next time the
                        // branch is composed.
                        var lastPauseClickTime by remember { mutableStateOf(0L) }
                        val pauseInteractionSource = remember { MutableInteractionSource() }
                        Image(
                            painter = painterResource(R.mipmap.ic_online_start),
                            contentDescription = "pause",
                            modifier = Modifier
                                .size(80.dp)
                                .clickable(
                                    interactionSource = pauseInteractionSource,
                                    indication = null
                                ) {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - 800 >= lastPauseClickTime) {
                                        onPauseClick.invoke()
                                        lastPauseClickTime = currentTimeMillis
                                    }
                                }
                        )
                    }
                    // Equal 48dp spacers on both sides centre the 80dp pause button between the
                    // 48dp lock and camera buttons.
                    Spacer(modifier = Modifier.width(48.dp))
                } else if (sportState == OnlineState.PAUSE || sportState == OnlineState.AUTO_PAUSE
                    || sportState == OnlineState.STOP) {
                    // 开始,结束按钮，暂停中
                    Spacer(modifier = Modifier.width(24.dp))
                    // With weight 1f this row takes all the space between the lock and camera
                    // buttons. `SpaceBetween` then pushes the save button to its left end and the
                    // restart button to its right end.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // 保存按钮
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(
                                modifier = Modifier.height(32.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                if (isSavePopupVisible) {
                                    Box(
                                        modifier = Modifier
                                            .background(
                                                colorResource(R.color.black).copy(alpha = 0.5f),
                                                shape = RoundedCornerShape(4.dp)
                                            )
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        Text(
                                            text = stringResource(R.string.long_press_save),
                                            fontSize = 12.sp,
                                            color = colorResource(R.color.white)
                                        )
                                    }
                                    Image(
                                        painter = painterResource(R.mipmap.ic_online_arrow),
                                        contentDescription = "arrow",
                                        modifier = Modifier.size(
                                            10.dp, 4.dp
                                        )
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // The `false` argument selects the non-unlock variant. When the long
                            // press completes, it opens the save dialog instead of unlocking the
                            // screen.
                            CircularProgressButton(
                                {
                                    // Same toggle-on-every-call behaviour as the unlock tooltip,
                                    // but this one drives the save tooltip flag.
                                    isSavePopupVisible = !isSavePopupVisible
                                    longPressStateClick.invoke(it)
                                },
                                false,
                                {
                                    sportSaveDialog.invoke()
                                }
                            )
                        }

                        // The restart tap uses the same 800 ms debounce as the other tap buttons.
                        // The timestamp is kept only while a paused or stopped state keeps this
                        // branch composed.
                        var lastRestartClickTime by remember { mutableStateOf(0L) }
                        val restartInteractionSource = remember { MutableInteractionSource() }
                        Image(
                            painter = painterResource(R.mipmap.ic_online_stop),
                            contentDescription = "play",
                            modifier = Modifier
                                .size(80.dp)
                                .clickable(
                                    interactionSource = restartInteractionSource,
                                    indication = null
                                ) {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - 800 >= lastRestartClickTime) {
                                        onRestartClick.invoke()
                                        lastRestartClickTime = currentTimeMillis
                                    }
                                }
                        )
                    }
                    Spacer(modifier = Modifier.width(24.dp))
                }

                // 拍照
                Column {
                    // The camera button is drawn in every unlocked state, whatever `sportState`
                    // is.
                    var lastCameraClickTime by remember { mutableStateOf(0L) }
                    val cameraInteractionSource = remember { MutableInteractionSource() }
                    Image(
                        painter = painterResource(R.mipmap.ic_online_photo),
                        contentDescription = "photo",
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = cameraInteractionSource,
                                indication = null
                            ) {
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - 800 >= lastCameraClickTime) {
                                    onCameraClicked.invoke()
                                    lastCameraClickTime = currentTimeMillis
                                }
                            }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The countdown hint needs both conditions: the state is AUTO_PAUSE or STOP, and the text
        // is non-empty. A manual PAUSE never shows it, even when text is passed in.
        if ((sportState == OnlineState.AUTO_PAUSE || sportState == OnlineState.STOP)
            && countdownText.isNotEmpty()) {
            // This runs on every recomposition that draws the hint, not only when the text
            // changes.
            LogUtils.d(" 倒计时文字 ===== ${countdownText}")
            Box(
                modifier = Modifier
                    .background(
                        colorResource(R.color.black).copy(alpha = 0.5f),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = countdownText,
                    fontSize = 12.sp,
                    color = colorResource(R.color.white)
                )
            }
        }
    }
}
