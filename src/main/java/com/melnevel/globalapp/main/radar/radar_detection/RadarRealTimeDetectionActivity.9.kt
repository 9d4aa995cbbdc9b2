package com.melnevel.globalapp.main.radar.radar_detection

import android.media.SoundPool
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.melnevel.blelib.ktx.turnOnOrOffTheRadar
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarColorUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Radar real-time detection screen: view model setup, sound pool loading,
 * warning collection, Compose content and lifecycle handling.
 */
class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    private var soundPool: SoundPool? = null
    private var sound: Int = 0
    private var sound2: Int = 0
    private var playJob: Job? = null

    override fun initViewModel(): RadarRealTimeDetectionViewModel {
        return ViewModelProvider(this).get(RadarRealTimeDetectionViewModel::class.java)
    }

    override fun onBackPressed() {
        lifecycleScope.launch {
            // Turn the radar off before leaving; failures are ignored
            try {
                viewModel.currBleManagerHandler?.manager?.turnOnOrOffTheRadar(false)?.await()
            } catch (_: Throwable) {

            }
            // Leaving goes through the dispatcher inside the coroutine, so it happens only after
            // the radar-off attempt finishes or throws.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stream limit of 100 lets rapid warnings overlap instead of cutting each other off.
        soundPool = SoundPool.Builder().setMaxStreams(100).build()
        sound = soundPool!!.load(this, R.raw.sound2, 1)
        sound2 = soundPool!!.load(this, R.raw.sound3, 1)

        // MainScope is not tied to this activity's lifecycle, so the job must be cancelled in
        // onDestroy or collection keeps running after the screen is gone.
        playJob = MainScope().launch {
            viewModel.warningSnackStateFlow.collect {
                // Plays once per emission at full volume on both channels, with no loop and at
                // normal rate.
                soundPool?.play(sound, 1f, 1f, 1, 0, 1f)
            }
        }

        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme(false, false) {
                RadarContent(this)
            }
        }

        setContentView(composeView)
    }

    override fun onDestroy() {
        playJob?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Settings are reread on every resume so changes made on other screens apply when
        // returning.
        viewModel.setSoundActivated(LocalCacheManager.instance.soundState)
        viewModel.setVibrationActivated(LocalCacheManager.instance.vibState)
        viewModel.setBlackMode(LocalCacheManager.instance.radarBlackModeState)

        StateAppBar.setStatusBarLightMode(
            this,
            ContextCompat.getColor(this, if (viewModel.isBlackMode()) R.color.color_242328 else R.color.white)
        )
        StatusBarColorUtils.setStatusBarDarkIcon(this, !viewModel.isBlackMode())

        BarUtils.setNavBarColor(
            this, ContextCompat.getColor(
                this,
                if (viewModel.isBlackMode()) R.color.black else R.color.new_gray
            )
        )
        setKeepScreenOn(LocalCacheManager.instance.radarScreenStaysOnState)

        lifecycleScope.launch {
            viewModel.isRadarTurnedOn()
        }
    }

    override fun onPause() {
        // Restores the default bar color, which onResume may have turned black.
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.new_gray))
        viewModel.resetVehicleList()
        super.onPause()
    }
}
