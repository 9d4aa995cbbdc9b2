package com.melnevel.globalapp.main.radar.radar_detection

import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.main.radar.SelectRadarLightModeDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    private var playJob: Job? = null

    private var sound: Int = 0

    private var sound2: Int = 0

    private lateinit var soundPool: SoundPool


    @Composable
    private fun MiddleDottedLineView() {
        var middleDottedLineOffset by remember { mutableStateOf(0f) }

        // 中间虚线，循环向下滚动
        LaunchedEffect(Unit) {
            // This loop stops only when the effect is cancelled as the view leaves composition.
            while (true) {
                delay(80)
                // The offset alternates between 0 and 5 ((0+5)%10=5, then (5+5)%10=0), so every 80
                // ms the dashes jump 5dp, which reads as downward scrolling.
                middleDottedLineOffset = (middleDottedLineOffset + 5f) % 10f
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // There are 21 dashes at a 32dp pitch, each 24dp tall with an 8dp gap, spanning
            // 20*32+24=664dp.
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
    private fun playSoundAndVibrate(lvl: Int) {
        // 震动
        if (viewModel.isVibrationActivated) {
            val vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator)
            runCatching {
                // This is a 500 ms pulse. Amplitude must be 1..255, or createOneShot throws.
                // runCatching keeps a vibration failure from crashing the screen.
                vibrator.vibrate(VibrationEffect.createOneShot(500, 0xFE))
            }
        }

        // 播放提示音
        if (viewModel.isSoundActivated) {
            // Level 1 plays sound; every other level plays sound2.
            if (lvl == 1) {
                // Both channels play at full volume, priority 1, no loop, normal rate.
                soundPool.play(sound, 1f, 1f, 1, 0, 1f)
            } else {
                soundPool.play(sound2, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    private fun setKeepScreenOn(keepScreenOn: Boolean) {
        runCatching {
            if (keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private val newSelectRadarLightModeDialog: NewSelectRadarLightModeDialog by lazy { NewSelectRadarLightModeDialog() }

    private fun showToggleLampModeDialog() {
        val dialog = SelectRadarLightModeDialog.newInstance(viewModel.currentLightMode)
        dialog.setOnRadarLightModeChange { mode ->
            viewModel.writeSetting(mode)
        }
        dialog.show(supportFragmentManager, "")
    }

}
