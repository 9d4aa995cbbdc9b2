/*
 * Builds the in-workout screen of an online sports session as one Compose layout. A map area fills
 * the space left above a fixed-height bottom panel of workout stats and controls, and a start
 * animation is drawn over both. The caller owns all workout state and passes it in as values and
 * callbacks. This code only reads those values and forwards taps, keeping its own state just for a
 * click throttle and the start animation. The screen-lock flag switches the map area between an
 * interactive mode, with map tools and a settings button, and a locked mode where a transparent
 * overlay swallows taps. startSport is called only once the opening scale animation reports
 * completion.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.segment.MapToolBox

/**
 * Stacks three layers inside a full-size Box: the map column, then the bottom panel inside it,
 * then the start circle, so later children draw over earlier ones.
 */
@Composable
fun SportsInContent(
    mapHelper: LifecycleMapHelper,//地图实例
    signalStrength: Int,//信号强度
    onCameraClicked: () -> Unit,//摄像机回调事件
    onBackCurrLocationClick: () -> Unit, //返回当前位置回调事件
    onMapStyleSelectClick: () -> Unit,  //地图类型-选择回调事件
    sportSaveDialog: () -> Unit,    //保存运动数据
    settingClick: () -> Unit, //运动设置页事件
    startSport: () -> Unit, // 启动运动
    totalTime: Int, // 总计时间
    totalDistance: Float, //总计距离
    speed: Float,//速度
    onPauseClick: () -> Unit,//运动暂停点击事件
    onRestartClick: () -> Unit, //运动暂停中恢复运动点击事件
    sportState: OnlineState, //运动状态
    screenLockClick: (lock: Boolean) -> Unit, //屏幕锁定事件
    screenLockState: Boolean, //屏幕锁定状态 true 屏幕锁定状态
    countdownText: String, // 倒计时文字
    longPressStateClick: (unlock: Boolean) -> Unit, // 可以住按钮按住后的状态回调,-当按钮按下进度100时为true,否则为false,此事件用于解锁流程状态判断
    mapTouchEvent: (touchEvent: Boolean) -> Unit, // 地图触摸事件,用于同步解锁屏幕时的流程超时倒计时动画
) {
    // The status bar height is read in pixels and converted with the current density, so the
    // top-left and top-right controls always sit 8 dp below the bar whatever the screen density.
    val statusBarHeight = with(LocalDensity.current) {
        StatusBarUtils.getStatusBarHeight2(LocalContext.current).toDp()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f),
            ) {
                // The map is composed first in this Box, so the tools, signal indicator and lock
                // overlay declared after it draw on top of it; mapTouchEvent is handed straight
                // through.
                MapComponent(mapHelper, mapTouchEvent)
                if (!screenLockState) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                    ) {
                        // The tool box exists only while the screen is unlocked, so its
                        // current-location and map-style callbacks cannot fire during a lock.
                        MapToolBox(
                            { onBackCurrLocationClick() },
                            { onMapStyleSelectClick() },
                            showCompass = true,
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = statusBarHeight + 8.dp)
                        .align(Alignment.TopStart)
                ) {
                    // The signal indicator sits outside both lock checks and stays visible in
                    // either mode.
                    GpsSignalStrength(signalStrength)
                }
                if (!screenLockState) {
                    Box(
                        modifier = Modifier
                            .padding(start = 0.dp, top = statusBarHeight + 8.dp, end = 16.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        // This is remembered state, so the 800 ms throttle survives
                        // recomposition of this scope.
                        var lastClickTime by remember { mutableStateOf(0L) }
                        Image(
                            painter = painterResource(id = R.mipmap.ic_online_start_setting),
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true,
                                    onClick = {
                                        val nowTime = System.currentTimeMillis()
                                        if (nowTime - lastClickTime >= 800) {
                                            // The time is stored only when a tap is accepted, so
                                            // ignored taps do not extend the window; taps at t,
                                            // t+500 and t+900 ms fire settingClick at t and t+900
                                            // only.
                                            settingClick()
                                            lastClickTime = nowTime
                                        }
                                    }
                                ),
                            contentDescription = "setting"
                        )
                    }
                }
                // Declared after the map, tools and indicator, this full-size overlay covers the
                // whole map area while locked and consumes its taps. It lies inside the weighted
                // Box, though, so the bottom panel stays reachable.
                if (screenLockState) {
                    // This is a non-remembered throttle. Here it
                    // only limits how often the intercepted tap is logged.
                    var lastClickTime = 0L
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.transparent))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true,
                                onClick = {
                                    val nowTime = System.currentTimeMillis()
                                    if (nowTime - lastClickTime >= 800) {
                                        // Because lastClickTime is a plain local, it starts again
                                        // at 0 whenever this block recomposes, so the first
                                        // intercepted tap after that is always logged.
                                        LogUtils.d("====== 屏幕锁定点击事件拦截 ======== ")
                                        lastClickTime = nowTime
                                    }
                                }
                            )
                    ) {

                    }
                }
            }
            // The panel height is fixed at 366 dp and the map Box takes whatever height remains
            // through its weight of 1, so on a short screen the map shrinks rather than the panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(366.dp)
                    .background(colorResource(id = R.color.black).copy(alpha = 0.1f))
            ) {
                // Arguments are passed by position, so their order must follow BottomContent's
                // parameter list. The lock flag and both lock callbacks go to this panel, which
                // the lock overlay does not cover.
                BottomContent(
                    onCameraClicked,
                    sportSaveDialog,
                    totalTime,
                    totalDistance,
                    speed,
                    onPauseClick,
                    onRestartClick,
                    sportState,
                    screenLockState,
                    screenLockClick,
                    countdownText,
                    longPressStateClick
                )
            }
        }
        // 缩放动画持有的状态，默认是原本的大小（伸展效果，默认为指定的缩放值最大值）
        val scaleAnimation = remember { mutableStateOf(20f) }
        // Remembered flag that turns true once the start animation finishes; from then on the red
        // circle below is left out of composition for as long as this screen stays composed.
        var smallBegin = remember { mutableStateOf(false) }
        // Each value reported through the first callback is written into scaleAnimation, which
        // drives the circle's scale. The second callback is the completion point, where startSport
        // runs first and the flag that hides the circle is set after it.
        ScaleProgressAnimation(
            { value ->
                scaleAnimation.value = value
            },
            {
                startSport()
                smallBegin.value = true
            },
            20f,
            1f
        )
        if (!smallBegin.value) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(bottom = 56.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // The circle is 80 dp across and is scaled about its centre, so at the initial
                // scale of 20 it spans 80 × 20 = 1600 dp, wider than most phone screens. It is
                // anchored 56 dp above the bottom edge.
                Box(
                    modifier = Modifier
                        .height(80.dp)
                        .width(80.dp)
                        .scale(scaleAnimation.value)
                        .background(color = colorResource(id = R.color.new_red), shape = CircleShape),
                    contentAlignment = Alignment.Center,
                ) {

                }
            }
        }
    }
}


/**
 * 数字滚动文本组件
 */
@Composable
fun NumberScrollingText(
    textModifier: Modifier,
    number: String,
    textStyle: TextStyle,
) {
    // Shows number as a single Text with the given modifier and style; no scrolling or animation
    // happens in this body.
    Text(
        modifier = textModifier,
        text = number,
        style = textStyle
    )
}
