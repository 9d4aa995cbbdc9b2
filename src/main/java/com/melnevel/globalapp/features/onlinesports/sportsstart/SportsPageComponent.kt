/*
 * Builds the Compose screen shown before an online ride starts: a native map view, a GPS signal
 * indicator, a settings button, a debounced start button and a transparent top bar over a
 * white-to-clear gradient. SportsStartContent is the entry point. It takes all screen state and
 * callbacks from its caller and only forwards clicks, keeping local state just for the
 * start-button debounce and the scale animation. The map view is added only after MapComponent's
 * delayed flag turns true. When scaleBegin is true, a red circle is drawn above everything else
 * and grown by ScaleProgressAnimation.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.segment.MapToolBox
import kotlinx.coroutines.delay

@Composable
fun GpsSignalStrength(signalStrength:Int){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Levels 0 and 1 share the weak icon. Any value outside 0..3, negative or above 3, also
        // falls back to the weak icon.
        val img=when(signalStrength){
            0,1-> R.mipmap.ic_gps_signal_weak
            2-> R.mipmap.ic_gps_signal_middle
            3-> R.mipmap.ic_gps_signal_strong
            else-> R.mipmap.ic_gps_signal_weak
        }
        Image(
            painter = painterResource(img),
            contentDescription ="gps signal",
            modifier = Modifier
                .width(83.dp)
                .height(40.dp))
        // The hint depends on the raw value rather than the chosen icon. A value of 4 shows the
        // weak icon without the hint, while -1 shows both.
        if(signalStrength<=1){
            Box(
                modifier= Modifier
                    .padding(top=8.dp)
                    .background(
                        color = colorResource(R.color.black).copy(alpha = 0.8f),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 7.5.dp)
            ) {
                Text(
                    stringResource(R.string.gps_weak_moving_open_area),
                    color = colorResource(R.color.white),
                    fontSize = 10 .sp
                )
            }
        }
    }
}

@Composable
fun MapComponent(mapHelper:LifecycleMapHelper,mapTouchEvent:((isTouch:Boolean)->Unit)?=null){
    // This flag is kept through rememberSaveable, so once it is true it stays true across
    // configuration changes and recreation. After that, the 200 ms wait only delays setting a flag
    // that is already set.
    var isShowMap by rememberSaveable(init = IsShowMapInitializer)
    // The constant key makes this effect run once each time MapComponent enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        LogUtils.d("isShowMap->  true")
        delay(200)
        isShowMap=true
    }
    LogUtils.d("isShowMap-> 是否显示  $isShowMap")

    if(isShowMap) {
        // The factory runs only when the AndroidView first enters composition. So the touch
        // listener is registered once, before the map's view is returned to be hosted.
        // mapTouchEvent may be null, and SportsStartContent passes none.
        AndroidView(
            factory = {
                mapHelper.mapInterface.setMapTouchListen(MapTouchCallback(mapTouchEvent))
                mapHelper.mapInterface.getView()
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun SportsStartContent(
    mapHelper: LifecycleMapHelper,

    totalMileage:Double,
    signalStrength:Int,
    scaleBegin:Boolean,

    onBackClicked:()->Unit,
    onBackCurrLocationClick:()->Unit,
    onMapStyleSelectClick:()->Unit,
    onRideStartClick: () -> Unit,
    onSettingClick:()->Unit,
    onGroupRideClick:()->Unit,)
{
    val context = androidx.compose.ui.platform.LocalContext.current
    val density = LocalDensity.current
    // StatusBarUtils returns a pixel count, which is converted here with the current density. For
    // example, 72 px at density 3.0 becomes 24 dp.
    val statusBarHeightDp = with(density) {
        StatusBarUtils.getStatusBarHeight2(context).toDp()
    }
    
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {

        // Children of this Box are stacked in declaration order. The gradient and top bar declared
        // after the map area are therefore drawn over its top edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)) // 设置整个页面的背景颜色
                .padding(top = statusBarHeightDp) // 设置顶部内边距
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white)),
                contentAlignment = Alignment.TopStart
            ) {
                MapComponent(
                    mapHelper
                )

                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                ) {
                    // The caller's callbacks are wrapped in new lambdas, so MapToolBox invokes
                    // them indirectly.
                    MapToolBox(
                        { onBackCurrLocationClick() },
                        { onMapStyleSelectClick() },
                        true
                    )
                }

                // 中间的内容
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    GpsSignalStrength(signalStrength)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(Modifier.width(16.dp))

                        // Remembered so the same interaction source and ripple are reused across
                        // recompositions of the settings button.
                        val interactionSettingSource = remember { MutableInteractionSource() }
                        val settingRipple = rememberRipple(
                            color = colorResource(R.color.text_pressed) // ripple 颜色
                        )

                        Image(
                            painter = painterResource(R.mipmap.ic_online_start_setting),
                            contentDescription = "setting",
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(
                                    interactionSource = interactionSettingSource,
                                    indication = settingRipple,
                                    onClick = { onSettingClick() }
                                )
                        )

                    }

                }

                // 底部中心的图像，800 毫秒内的重复点击被忽略
                var lastClickTime by remember { mutableStateOf(0L) }
                // Remembered for the same reason as the settings source. With indication set to
                // null below, the start button shows no press feedback.
                val interactionSource = remember { MutableInteractionSource() }

                Image(
                    painter = painterResource(R.mipmap.ic_start_ride),
                    contentDescription = "start_ride",
                    modifier = Modifier
                        .padding(bottom = 36.dp)
                        .size(80.dp)
                        .align(Alignment.BottomCenter)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            onClick = {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - 800 >= lastClickTime) {
                                    // lastClickTime starts at 0, so the first click always passes.
                                    // After an accepted click at 1000 ms, a click at 1500 ms is
                                    // ignored because 1500 - 800 = 700 is below 1000. A click at
                                    // 1800 ms passes because 1000 >= 1000.
                                    onRideStartClick.invoke()
                                    // This is updated only on accepted clicks, so ignored clicks
                                    // do not extend the 800 ms window.
                                    lastClickTime = currentTime
                                }
                            }
                        )
                )
            }

            // This is a 48 dp band that fades from white to transparent behind the top bar, whose
            // own background is transparent.
            Box(
                modifier = Modifier
                    .fillMaxWidth() // 设置渐变区域的宽度
                    .height(48.dp) // 设置渐变区域的高度
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.White, // 顶部颜色
                                Color.Transparent // 底部颜色
                            )
                        )
                    )
            ) {
                SportsStartTopBar({onBackClicked.invoke()
                })
            }

        }

        // This overlay sits in the outermost Box, which has no status-bar padding. Because it is
        // declared last, it draws above the map, the controls and the top bar.
        if (scaleBegin){
            // This state lives inside the if block. It is forgotten when scaleBegin turns false
            // and starts again at 1f the next time it turns true.
            var scale by remember { mutableStateOf(1f) }
            // onUpdate writes each new value into scale. finish does nothing here, so the circle
            // keeps its last size while scaleBegin stays true.
            ScaleProgressAnimation(
                onUpdate = { scale = it },
                finish = { },
                begin = 1.0f,
                end = 25.0f
            )
            Box(
                modifier = Modifier
                    .wrapContentSize() // 根据内容自动设置大小
                    .padding(bottom = 48.dp) // 设置与底部的距离
                    .align(Alignment.BottomCenter) // 将子 `Box` 对齐到底部中心
            ) {
                // At the end value of 25, this 80 dp circle is drawn about 2000 dp across. Its
                // layout size stays 80 dp, because scale affects only drawing.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .height(80.dp)
                        .width(80.dp)
                        .scale(scale)
                        .background(
                            color = colorResource(R.color.new_red), // 设置背景颜色
                            shape = CircleShape // 设置形状为圆形
                        ),
                ) {
                }

            }

        }

    }


}

@Composable
fun SportsStartTopBar(
    onBackClicked:()->Unit,
){
    // The transparent background and zero elevation let the gradient Box behind show through with
    // no shadow. The title and back icon content come from
    // ComposableSingletonsSportsPageComponentKt.
    androidx.compose.material.TopAppBar(
        title = ComposableSingletonsSportsPageComponentKt.onlineSportTitle,
        navigationIcon = {
            IconButton(onClick = { onBackClicked() }, content = ComposableSingletonsSportsPageComponentKt.backIcon)
        },
        backgroundColor = Color.Transparent, // 设置整个 TopAppBar 背景色
        contentColor = colorResource(R.color.color_242328),
        elevation = 0.dp
    )
}
