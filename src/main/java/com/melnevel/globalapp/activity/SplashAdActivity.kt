/*
 * Shows a launch advertisement, either an image or a muted video, and then hands off to an intent
 * supplied by the caller. A caller starts this screen through jump, passing a serialized StartAd
 * and the intent to open afterwards. onCreate reads both and starts a countdown. The countdown
 * finishing, a tap on the skip label, or a tap on the detail area all lead to jumpToMainActivity.
 * The skip label appears only once the image is loading, the video starts playing, or setup fails
 * or has no file. onDestroy cancels the timer and releases the player, so those fields are shared
 * between creation and teardown.
 */
package com.melnevel.globalapp.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.extensions.trackPageDuration
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.StartAd
import com.melnevel.globalapp.databinding.ActivitySplashAdsBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.yc.statusbar.bar.StateAppBar
import java.io.File

class SplashAdActivity : BaseActivity<BaseViewModel>() {

    /**
     * Ad read from the launching intent; when it is null, onCreate goes straight to the main
     * intent.
     */
    private var startAds: StartAd? = null
    /**
     * Intent started on leaving; the detail tap adds the ad link to it before it is started.
     */
    private var mainIntent: Intent? = null
    /**
     * Kept so that releaseSource can cancel the countdown.
     */
    private var timer: CountDownTimer? = null

    companion object {
        private const val START_AD = "start_ad"
        private const val MAIN_INTENT = "main_intent"

        @JvmStatic
        fun jump(yourActivity: Activity, startAd: StartAd, mainIntent: Intent) {
            val intent = Intent(yourActivity, SplashAdActivity::class.java)
            intent.putExtra(START_AD, startAd)
            intent.putExtra(MAIN_INTENT, mainIntent)
            yourActivity.startActivity(intent)
        }
    }

    /**
     * Must run before startAds or mainIntent is read; onCreate calls it first.
     */
    private fun init() {
        startAds = intent.getSerializableExtra(START_AD) as StartAd?
        mainIntent = intent.getParcelableExtra(MAIN_INTENT)
    }

    override fun initViewModel(): BaseViewModel {
        return viewModels<BaseViewModel>().value
    }


    /**
     * Created only for video ads and stays null for images, so the safe calls in releaseSource
     * skip it.
     */
    private var player: ExoPlayer? = null


    private lateinit var binding: ActivitySplashAdsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_ads)
        trackPageDuration(EventConstants.LAUNCH_ADVERTISEMENT_VIEW)
        if (startAds == null) {
            jumpToMainActivity()
            return
        }

        //显示
        val totalMillis = startAds!!.displayTime * 1000L
        timer = object : CountDownTimer(totalMillis,
            1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSkip.text = getString(R.string.skip)
                    .toString() + millisUntilFinished / 1000
            }

            override fun onFinish() {
                LogUtils.e("CountDownTimer onFinish")
                jumpToMainActivity()
            }
        }
        timer?.start()
        binding.tvSkip.setOnClickListener {
            jumpToMainActivity()
            EventTracker.trackEvent(EventConstants.LAUNCH_ADVERTISEMENT_SKIP_CLICK)
        }
        val linkUrl = startAds!!.linkUrl
        // The detail area stays hidden unless the ad carries a link.
        if (!linkUrl.isNullOrEmpty()) {
            binding.llJumpToDetail.visibility = View.VISIBLE
            binding.llJumpToDetail.setOnClickListener {
                LogUtils.d("AdsLinkUrl = $linkUrl")
                // The link is added to the main intent under "AdsLinkUrl" so the next screen
                // receives it.
                mainIntent?.putExtra("AdsLinkUrl", linkUrl)
                jumpToMainActivity()
                EventTracker.trackEvent(
                    EventConstants.LAUNCH_ADVERTISEMENT_DETAILS_CLICK,
                    EventProperties(launchAdvertisementId = startAds!!.id)
                )
            }
        }

        if (!startAds!!.fileUrl.isNullOrEmpty()) {
            try {
                // A type of 0 selects the image branch; any other value is handled as video.
                if (startAds!!.type == 0) {
                    //图片
                    binding.ivAd.visibility = View.VISIBLE
                    val imageUrl = startAds!!.fileUrl
                    binding.ivAd.load(imageUrl)
                    StateAppBar.translucentStatusBar(this, true)
                    showOperateView()
                } else {
                    //视频
                    player = ExoPlayer.Builder(this).build()
                    binding.playerView.player = player
                    // Zero volume keeps the ad silent.
                    player?.volume = 0f
                    val filePath = startAds!!.filePath
                    LogUtils.d("播放广告 ${startAds!!.fileUrl}, $filePath")
                    // With no local filePath the video streams from fileUrl; otherwise the local
                    // file is played through a file URI.
                    if (filePath == null) {
                        player?.addMediaItem(MediaItem.fromUri(startAds!!.fileUrl!!))
                    } else {
                        LogUtils.d("播放广告 本地文件")
                        player?.addMediaItem(MediaItem.fromUri(Uri.fromFile(File(filePath))))
                    }
                    player?.apply {
                        prepare()
                        playWhenReady = true
                    }
                    player?.addListener(object : Player.Listener {
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            super.onIsPlayingChanged(isPlaying)
                            LogUtils.d("耗时检测 94->  isPlaying = $isPlaying   playbackState = ${player!!.playbackState}")
                            // The player view and skip label are revealed only when playback
                            // actually begins, so a video that never plays keeps them hidden until
                            // the countdown ends.
                            if (isPlaying) {
                                binding.playerView.visibility = View.VISIBLE
                                StateAppBar.translucentStatusBar(this@SplashAdActivity, true)
                                showOperateView()
                            }
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            LogUtils.e("playbackState = $playbackState")
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            LogUtils.e("onPlayerError = $error")
                        }
                    })
                }
            } catch (e: Throwable) {
                showOperateView()
            }
        } else {
            showOperateView()
        }
    }

    fun showOperateView() {
        binding.tvSkip.visibility = View.VISIBLE
    }


    /**
     * Reached from the countdown, the skip tap or the detail tap; it starts the main intent with a
     * fade transition and closes this screen.
     */
    fun jumpToMainActivity() {
        startActivity(mainIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    /**
     * Cancelling the timer stops a later onFinish from starting the main intent after teardown;
     * the player is stopped before it is released.
     */
    private fun releaseSource() {
        timer?.cancel()
        player?.apply {
            stop()
            release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseSource()
    }

}
