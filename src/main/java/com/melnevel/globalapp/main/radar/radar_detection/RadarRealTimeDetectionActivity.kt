/*
 * Shows a live radar screen for a connected device in Compose: a title bar with the device image
 * and battery gauge, a road with moving vehicle markers, a full-screen warning background and
 * several bottom bars. The UI is placed in a ComposeView in onCreate, which also builds a
 * SoundPool with two clips and starts a coroutine that collects the view model's
 * warningSnackStateFlow and plays a clip per warning. The coroutine is cancelled and the pool
 * released in onDestroy. onResume copies the sound, vibration, dark-mode and keep-screen-on
 * preferences from LocalCacheManager into the view model, recolours the system bars and asks
 * whether the radar is on. onPause clears the vehicle list, and a back press first tries to switch
 * the radar off.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import android.content.Intent
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.blankj.utilcode.util.BarUtils
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.turnOnOrOffTheRadar
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.main.radar.RadarSettingActivity
import com.melnevel.globalapp.main.radar.SelectRadarLightModeDialog
import com.melnevel.globalapp.main.radar.taillightModeImageMap
import com.melnevel.globalapp.theme.QiWuTheme
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarColorUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Radar real-time detection screen: view model setup, sound pool loading,
 * warning collection, Compose content and lifecycle handling.
 */
class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    /**
     * Coroutine that collects warning states; started in onCreate on MainScope, which is not tied
     * to the activity lifecycle, so onDestroy must cancel it.
     */
    private var playJob: Job? = null

    /**
     * Sample ID returned by SoundPool.load for the sound2 resource; stays 0 until onCreate runs
     * and is used for SlowIncoming warnings and for level 1 in playSoundAndVibrate.
     */
    private var sound: Int = 0

    /**
     * Sample ID for the sound3 resource; used for FastIncoming warnings and for any level other
     * than 1 in playSoundAndVibrate.
     */
    private var sound2: Int = 0

    /**
     * Built in onCreate, so playSoundAndVibrate and the warning collector must not run before
     * onCreate; after onDestroy releases it, no more play calls may be made.
     */
    private lateinit var soundPool: SoundPool

    /**
     * Draws a vertical dashed white line whose segments shift down and back by 5dp, giving a
     * scrolling look over the road image.
     */
    @Composable
    private fun MiddleDottedLineView() {
        // Only ever holds 0 or 5, because each step adds 5 and wraps modulo 10.
        var middleDottedLineOffset by remember { mutableStateOf(0f) }

        // 中间虚线，循环向下滚动
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) starts this loop once per entry into composition and cancels it
            // when the view leaves, so the endless loop stops with the screen.
            while (true) {
                delay(80)
                // Worked steps: 0 becomes 5, then (5 + 5) % 10 = 0, then 5 again, so every 80 ms
                // the whole dash pattern jumps 5dp down or back up.
                middleDottedLineOffset = (middleDottedLineOffset + 5f) % 10f
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Segment i starts at i * 32dp plus the offset and is 24dp tall, leaving 8dp gaps; the
            // last of the 21 segments starts at 640dp, and anything past the box is clipped by its
            // parent.
            repeat(21) { index ->
                val item = 32

                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .height(24.dp)
                        .offset(
                            x = 0.dp,
                            y = (index * item + middleDottedLineOffset).dp
                        ).background(Color.White.copy(alpha = 0.6f))
                )
            }
        }
    }

    /**
     * 播放提示音的同时震动
     */
    internal fun playSoundAndVibrate(lvl: Int) {
        // 震动
        if (viewModel.isVibrationActivated) {
            // The vibrator is fetched on every call rather than cached.
            val vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator)
            // Any exception from vibrate is discarded, so a vibration failure never stops the
            // sound step below from running.
            runCatching {
                // One 500 ms pulse at amplitude 0xFE, near the top of the platform's 1 to 255
                // amplitude range.
                vibrator.vibrate(VibrationEffect.createOneShot(500, 0xFE))
            }
        }

        // 播放提示音
        if (viewModel.isSoundActivated) {
            // Level 1 plays the first clip; every other level, including 0 or negative values,
            // plays the second clip.
            if (lvl == 1) {
                // Arguments are left and right volume 1, priority 1, loop count 0 so the clip
                // plays once, and rate 1 for normal speed.
                soundPool.play(sound, 1f, 1f, 1, 0, 1f)
            } else {
                soundPool.play(sound2, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the window; onResume calls it with the cached
     * preference, and runCatching drops any failure to change the flags.
     */
    private fun setKeepScreenOn(keepScreenOn: Boolean) {
        runCatching {
            if (keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Built on first access and then reused for the rest of this activity instance.
     */
    internal val newSelectRadarLightModeDialog: NewSelectRadarLightModeDialog by lazy { NewSelectRadarLightModeDialog() }

    /**
     * Opens the light-mode picker with the current mode preselected; a chosen mode is passed
     * straight to viewModel.writeSetting. The bottom bar uses it only for SR30 devices.
     */
    private fun showToggleLampModeDialog() {
        val dialog = SelectRadarLightModeDialog.newInstance(viewModel.currentLightMode)
        dialog.onRadarLightModeChange = { mode ->
            viewModel.writeSetting(mode)
        }
        // Shown with an empty fragment tag.
        dialog.show(supportFragmentManager, "")
    }

    // Bottom bar that warns of a low battery and offers a close button.
    @Composable
    fun BottomLowBatteryView(onCloseClick: () -> Unit) {
        // Full-size box so the warning row can be aligned to the bottom edge over the other
        // layers.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 24.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        color = colorResource(id = R.color.color_ff3c1f),
                        RoundedCornerShape(8.dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        text = getString(R.string.low_battery_reminder),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
                Row {
                    // Remembered across recompositions so the last accepted tap time survives
                    // redraws; it starts at 0, so the first tap always passes the 800 ms check.
                    val lastClickTime = remember { Ref.LongRef() }
                    Image(
                        painter = painterResource(id = R.mipmap.white_close),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(enabled = true) {
                                // Ignore taps that come within 800 ms of the last accepted one.
                                val now = System.currentTimeMillis()
                                // Example: taps at 1000, 1500 and 1900 ms are accepted, ignored
                                // (500 ms gap) and accepted (900 ms after the last accepted tap),
                                // since only accepted taps update the stored time.
                                if (now - lastClickTime.element >= 800) {
                                    lastClickTime.element = now
                                    onCloseClick()
                                }
                            }
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                }
            }
        }
    }

    /**
     * Bottom bar with two 48dp buttons pushed to opposite ends: the left one opens
     * RadarSettingActivity, and the right one changes the light mode and is enabled only while
     * connected.
     */
    @Composable
    fun BottomOperationView() {
        Box(
            modifier = Modifier
                .fillMaxSize()
        )
        {

            // 下部ボタン
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter)
                ,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Settings button; its background and icon tint follow isBlackMode, and every
                // elevation is 0 so it draws flat.
                Button(
                    onClick = {
                        startActivity(
                            Intent(
                                this@RadarRealTimeDetectionActivity,
                                RadarSettingActivity::class.java
                            )
                        )
                    },
                    modifier = Modifier
                        .size(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, color = Color(0x0F000000)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (viewModel.isBlackMode) Color(0xFF404144) else Color.White
                    ),
                    contentPadding = PaddingValues(0.dp)
                   ) {
                    Image(
                        painterResource(id = R.mipmap.ic_radar_setting),
                        contentDescription = "setting",
                        colorFilter = ColorFilter.tint(
                            if (viewModel.isBlackMode) Color.White else Color.Black
                        )
                    )
                }

                // Read during composition and passed as the enabled flag, so the light-mode button
                // is disabled and drawn at 30% white while the device is not connected.
                val connect = viewModel.isConnect
                Button(
                    onClick = {
                        if (viewModel.isSR30) {
                            // SR30 devices use the local dialog; other devices load a dialog
                            // through SelectLightModeDialogLoader in a lifecycleScope coroutine,
                            // which is cancelled if the activity is destroyed first.
                            showToggleLampModeDialog()
                        } else {
                            lifecycleScope.launch {
                                SelectLightModeDialogLoader(this@RadarRealTimeDetectionActivity).load()
                            }
                        }
                    },
                    modifier = Modifier.size(48.dp),
                    enabled = connect,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, color = Color(0x0F000000)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (viewModel.isBlackMode) Color(0xFF404144) else Color.White,
                        disabledBackgroundColor = Color.White.copy(alpha = 0.3f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // For SR30 the icon is looked up from the current light mode, falling back to
                    // ic_always_on when the map has no entry; other devices always show
                    // ic_radar_mode.
                    val imgResId = if (viewModel.isSR30) {
                        taillightModeImageMap[viewModel.currentLightMode] ?: R.mipmap.ic_always_on
                    } else {
                        R.mipmap.ic_radar_mode
                    }
                    Image(
                        painterResource(id = imgResId),
                        contentDescription = "nothing",
                        colorFilter = ColorFilter.tint(
                            if (viewModel.isBlackMode) Color.White else Color.Black
                        )
                    )
                }

            }
        }
    }

    //断开提示
    @Composable
    fun BottomReconnectView(onReconnectClick: () -> Unit){
        // Full-width red bar shown when the connection is lost; a tap only forwards to
        // onReconnectClick, so the caller decides how to reconnect.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick ={
                        //重连
                        onReconnectClick.invoke()
                    } ,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, colorResource(R.color.color_ff3c1f)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  colorResource(R.color.color_ff3c1f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Connect icon followed by a 10dp gap and the reconnect text, all inside the
                    // button.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_connect_white),
                        contentDescription = "connect",
                        modifier = Modifier.size(20.45.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text =getString(R.string.reconnection_reminder),
                        color = Color.White,
                        fontSize = 14.sp
                    )

                }
            }

        }
    }

    /**
     * Title bar composable: draws the top app bar with the navigation icon,
     * the device image and the battery indicator.
     */
    @Composable
    fun TitleBarView() {
        // Maps the three battery states to a fill fraction of the gauge; the when has no else, so
        // it must stay exhaustive over BatteryStatus, and a new status needs a branch here and
        // below.
        val batteryPercent = when (viewModel.batteryPowerStatus) {
            BatteryStatus.Green -> { 1.0f }
            BatteryStatus.Yellow -> { 0.6f }
            BatteryStatus.Red -> { 0.1f }
        }
        // Colours match the fill fractions above: green for full, yellow for 0.6, red for 0.1.
        val batteryBackgroundColor = when (viewModel.batteryPowerStatus) {
            BatteryStatus.Green -> { Color(0xFF18BA37) }
            BatteryStatus.Yellow -> { Color(0xFFFFCA00) }
            BatteryStatus.Red -> { Color(0xFFFF3C1F) }
        }
        // App bar background follows isBlackMode; elevation 0 removes the shadow under the bar.
        TopAppBar (
            backgroundColor = if (viewModel.isBlackMode) { Color(0xFF212024) } else { Color(0xFFFFFFFF) },
            elevation = 0.dp
        ) {
            // Holds three children aligned independently: back icon at the start, device image in
            // the centre, battery at the end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Title bar left icon
                IconButton(
                    onClick = BackPressedClick(this@RadarRealTimeDetectionActivity),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp),
                    content = { BackIconView(this@RadarRealTimeDetectionActivity).Content() }
                )

                // Title bar center image
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .align(Alignment.Center)
                        .border(
                            width = 2.dp,
                            color = if (viewModel.isConnect) { Color(0xFF18BA37) } else { Color(0xFFC9C9C9) },
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Loads deviceImageUrl through Coil's current ImageLoader; drawn fully opaque
                    // when connected and at half alpha when not, matching the green or grey ring
                    // around it.
                    Image(
                        painter = rememberImagePainter(viewModel.deviceImageUrl, LocalImageLoader.current),
                        contentDescription = "",
                        modifier = Modifier
                            .size(44.dp)
                            .align(Alignment.Center),
                        alpha = if (viewModel.isConnect) { 1.0f } else { 0.5f }
                    )
                }

                // Title bar right center battery
                if (viewModel.batterInt != 0) {
                    // The battery gauge is drawn only when batterInt is non-zero. Inside this 27
                    // by 20dp box the fill is padded 4dp left, 5dp right, 6.5dp top and 6dp
                    // bottom, leaving an 18 by 7.5dp area. fillMaxWidth comes after the padding,
                    // so the fraction applies to that 18dp: Yellow at 0.6 gives about 10.8dp of
                    // fill.
                    Box(
                        modifier = Modifier
                            .size(width = 27.dp, height = 20.dp)
                            .align(Alignment.CenterEnd),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Battery outline image
                        Image(
                            painter = painterResource(id = R.mipmap.outline_battery),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize(),
                            colorFilter = ColorFilter.tint(
                                color = if (viewModel.isBlackMode) { Color.White } else { Color.Black }
                            )
                        )
                        // Fill level, width proportional to the battery status
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 4.dp, end = 5.dp)
                                .padding(top = 6.5.dp, bottom = 6.dp)
                                .fillMaxWidth(batteryPercent)
                                .background(
                                    color = batteryBackgroundColor,
                                    shape = RoundedCornerShape(1.dp)
                                )
                        )
                    }
                }
            }
        }
    }

    // Tip shown at the top while the radar is not turned on: a tappable row of text and an arrow icon.
    @Composable
    fun TopTurnedOnTipView() {
        // Full-width tip at the top; tapping it opens the system app-details settings page for
        // this package, with taps less than 800 ms after the last accepted one ignored.
        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
            // Time of the last accepted click, used to ignore clicks within 800 ms of it
            var lastPressTime by remember { mutableStateOf(0L) }
            // Paired with indication = null below, so a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .background(Color(0xFFF8EDEB))
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = interactionSource, indication = null, enabled = true
                ) {
                    val currentTime = System.currentTimeMillis()
                    // Same throttle as the low-battery close button: lastPressTime starts at 0, so
                    // the first tap always opens settings.
                    if (currentTime - lastPressTime >= 800) {
                        lastPressTime = currentTime
                        // A "package" URI built from this app's own packageName sends the settings
                        // screen to this app's details page.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                        startActivity(intent)
                    }
                }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    getString(R.string.current_radar_is_not_open),
                    color = Color(0xFFFF3C1F),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Arrow icon tinted with the same red as the text to mark the row as tappable.
                Image(
                    painter = painterResource(id = R.mipmap.another_right_arrow),
                    contentDescription = "close",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color(0xFFFF3C1F))
                )
            }
        }
    }

    /**
     * Draws the road background, the dotted centre line and one animated row per detected vehicle.
     */
    @Composable
    fun VehicleView(vehicles: List<RadarVehicle>) {
        // Density is needed to turn the measured pixel height into dp for the vehicle offsets.
        val density = LocalDensity.current
        LogUtils.d("雷达test-> 1 vehicles = ${vehicles.size}")

        // Starts at 0dp, so every vehicle row sits at -75dp until the first layout pass measures
        // the box and triggers a recomposition.
        var screenHeightDp by remember { mutableStateOf(0.dp) }

        Box(modifier = Modifier.fillMaxSize()) {
            // Road column is a 68dp strip centred horizontally, with the dashed line drawn on top
            // of the road image.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.fillMaxHeight().width(68.dp)) {
                    Image(
                        painter = painterResource(if (viewModel.isBlackMode) R.mipmap.bg_radar_road_dark else R.mipmap.bg_radar_road),
                        contentDescription = "bg",
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillBounds
                    )
                    MiddleDottedLineView()
                }
            }
            // Records the box height after each layout; vehicle positions are scaled against this
            // value.
            Box(
                modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates ->
                    screenHeightDp = with(density) { coordinates.size.height.toDp() }
                }
            ) {
                // Each vehicle keeps its own remembered lastDistance, tied to its position in this
                // loop; it is written back at the end of each pass, after the animation for this
                // pass has been chosen.
                vehicles.forEach { vehicle ->
                    var lastDistance by remember { mutableStateOf(-1) }
                    LogUtils.d("上次距离 lastDistance = ${lastDistance}, ${vehicle.distance}")

                    // Example: first pass (lastDistance -1) gives 1000 ms; last 5000 then 4000
                    // (closer or equal) gives 1000 ms; last 5000 then 6000 (farther) gives 0.
                    val duration = if (lastDistance == -1) {
                        1000
                    } else if (vehicle.distance <= lastDistance) {
                        1000
                    } else {
                        0
                    }

                    // The same three cases pick the spec: a 1000 ms linear tween when the vehicle
                    // is new or has come closer, and snap, which jumps at once, when it has moved
                    // farther away.
                    val animation: DurationBasedAnimationSpec<Float> = if (lastDistance == -1) {
                        tween(
                            duration, easing = LinearEasing
                        )
                    } else if (vehicle.distance <= lastDistance) {
                        tween(
                            duration, easing = LinearEasing
                        )
                    } else {
                        snap()
                    }
                    // Animates from the current animated value toward the new distance with the
                    // spec chosen above; a new target during a running tween redirects it.
                    val animatedDistance by animateFloatAsState(
                        targetValue = vehicle.distance.toFloat(),
                        animationSpec = animation,
                        label = "",
                        finishedListener = null
                    )
                    DeviceConstant.isSRmini(viewModel.deviceName)
                    // The offset scales distance to the measured height and then lifts it 75dp.
                    // Example: distance 7800 with a 600dp box gives 7800 / 15600 * 600 = 300dp,
                    // then 225dp; distance 0 gives -75dp, partly above the top. The row is 1500dp
                    // wide and centred, so it runs past both screen edges.
                    Row(
                        modifier = Modifier
                            .width(1500.dp)
                            .align(Alignment.TopCenter)
                            .offset(y = (animatedDistance / 15600f * screenHeightDp.value).dp - 75.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A vehicle with isShow false keeps its row and animation state but draws
                        // nothing.
                        if (vehicle.isShow) {
                            // dangerousLevel 1 picks the slow barrier and yellow car; any other
                            // level picks the fast barrier and red car.
                            val barrier =
                                if (vehicle.dangerousLevel == 1) R.mipmap.barrier_slow else R.mipmap.barrier_fast
                            val carIcon =
                                if (vehicle.dangerousLevel == 1) R.mipmap.ic_car_yellow else R.mipmap.ic_car_red
                            // Both barriers have weight 1, so they split the width left after the
                            // 54dp car and two 10dp gaps: (1500 - 74) / 2 = 713dp each.
                            Image(
                                painter = painterResource(barrier),
                                contentDescription = "",
                                modifier = Modifier.height(16.dp)
                                    .weight(1f),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(Modifier.width(10.dp))
                            Image(
                                painter = painterResource(carIcon),
                                contentDescription = "car",
                                modifier = Modifier.size(54.dp)
                            )
                            Spacer(Modifier.width(10.dp))
                            Image(
                                painter = painterResource(barrier),
                                contentDescription = "",
                                modifier = Modifier.height(16.dp)
                                    .weight(1f),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    //上次距离赋值
                    lastDistance = vehicle.distance
                }
            }
        }
    }

    // Fills the screen with a background and a radar image chosen by the warning state.
    @Composable
    fun WarningSnackBar(state: WarningSnackState) {
        // Remembered once and never reassigned, so the row background stays transparent.
        val warningSnackbarTransparent by remember {
            mutableStateOf(Color.Transparent)
        }
        // Returning the Column call is the same as returning Unit, since Column returns Unit.
        return Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(warningSnackbarTransparent),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SlowIncoming, FastIncoming and Safe each fill the screen with their own image;
                // any other state draws nothing, leaving only the transparent row.
                when (state) {
                    WarningSnackState.SlowIncoming -> {
                        Image(
                            painter = painterResource(R.mipmap.bg_radar_slow_incoming),
                            contentDescription = "SlowIncoming",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    WarningSnackState.FastIncoming -> {
                        Image(
                            painter = painterResource(R.mipmap.bg_radar_fast_incoming),
                            contentDescription = "FastIncoming",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    WarningSnackState.Safe -> {
                        Image(
                            painter = painterResource(R.mipmap.bg_radar_safe),
                            contentDescription = "Safe",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned across
     * configuration changes.
     */
    override fun initViewModel(): RadarRealTimeDetectionViewModel {
        return ViewModelProvider(this).get(RadarRealTimeDetectionViewModel::class.java)
    }

    /**
     * Turns the radar off and waits for the result before handing the back event to
     * onBackPressedDispatcher. If there is no handler or manager, the safe-call chain skips the
     * await, and any throwable is swallowed, so navigation always continues.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            // Turn the radar off before leaving; failures are ignored
            try {
                viewModel.currBleManagerHandler?.manager?.turnOnOrOffTheRadar(false)?.await()
            } catch (_: Throwable) {

            }
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Up to 100 clips may play at once, so rapid warnings overlap rather than cut each other
        // off.
        soundPool = SoundPool.Builder().setMaxStreams(100).build()
        // SoundPool.load is asynchronous, so a warning that arrives before loading finishes plays
        // nothing.
        sound = soundPool!!.load(this, R.raw.sound2, 1)
        sound2 = soundPool!!.load(this, R.raw.sound3, 1)

        // Collects on the main thread for as long as the job lives; unlike playSoundAndVibrate,
        // this path never vibrates.
        playJob = MainScope().launch {
            viewModel.warningSnackStateFlow.collect {
                // Plays once per warning emission at full volume on both channels, with no loop and
                // at normal rate, only when sound is enabled.
                if (viewModel.isSoundActivated) {
                    // Safe and any other state play no sound.
                    if (it == WarningSnackState.SlowIncoming) {
                        soundPool.play(sound, 1f, 1f, 1, 0, 1f)
                    } else if (it == WarningSnackState.FastIncoming) {
                        soundPool.play(sound2, 1f, 1f, 1, 0, 1f)
                    }
                }
            }
        }

        // The Compose tree is set up in code rather than from a layout;
        // RadarRealTimeDetectionContent receives this activity, and the value it returns is
        // invoked as the screen content.
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme(false, false) {
                RadarRealTimeDetectionContent(this)()
            }
        }

        setContentView(composeView)
    }

    override fun onDestroy() {
        // The collector is cancelled before the pool is released, so no play call can reach a
        // released SoundPool.
        playJob?.cancel()
        soundPool.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The preferences are re-read on every resume, so cache changes made while another screen
        // was on top take effect when this screen returns.
        viewModel.isSoundActivated = LocalCacheManager.instance.soundState
        viewModel.isVibrationActivated = LocalCacheManager.instance.vibState
        viewModel.isBlackMode = LocalCacheManager.instance.radarBlackModeState

        // Status bar colour follows dark mode, and dark status-bar icons are used only in light
        // mode so they stay readable.
        StateAppBar.setStatusBarLightMode(
            this,
            ContextCompat.getColor(this, if (viewModel.isBlackMode) R.color.color_242328 else R.color.white)
        )
        StatusBarColorUtils.setStatusBarDarkIcon(this, !viewModel.isBlackMode)

        // Navigation bar is black in dark mode and new_gray otherwise; onPause sets it back to
        // new_gray.
        BarUtils.setNavBarColor(
            this, ContextCompat.getColor(
                this,
                if (viewModel.isBlackMode) R.color.black else R.color.new_gray
            )
        )
        // Keep-screen-on follows the cached preference at each resume.
        setKeepScreenOn(LocalCacheManager.instance.radarScreenStaysOnState)

        lifecycleScope.launch {
            // Runs in lifecycleScope, so the check is cancelled if the activity is destroyed
            // before it finishes.
            viewModel.isRadarTurnedOn()
        }
    }

    override fun onPause() {
        // The navigation bar is reset to new_gray on every pause, whatever the dark-mode setting.
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.new_gray))
        // Clears the vehicles so markers from before the pause are not shown again on return.
        viewModel.resetVehicleList()
        super.onPause()
    }
}
