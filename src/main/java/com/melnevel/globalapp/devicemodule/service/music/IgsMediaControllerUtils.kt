/*
 * Bridges the phone's active media session to connected wearables. It reads title, artist,
 * position, duration, play state and music-stream volume from a MediaController, then pushes them
 * to a watch through CreekManager and to IGS BG2 devices through their BLE managers. Callers first
 * hand over a controller with setController, then call getMusicInfoSendToCreekWatch, or a volume
 * method that calls it, whenever something changes. Each snapshot is emitted to a 500 ms
 * DebounceExecutor whose action sends it to both targets. Transport methods act on the stored
 * controller and do nothing while none is set.
 */
package com.melnevel.globalapp.devicemodule.service.music

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Build
import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Media
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Music
import com.melnevel.globalapp.util.DebounceExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Instances come only from create. audioManager may be null, in which case current volume reads as
 * 0, max volume as 25, and volume adjustments have no effect.
 */
class IgsMediaControllerUtils private constructor(private val audioManager: AudioManager? = null) {
    companion object {
        fun create(audioManager: AudioManager?): IgsMediaControllerUtils {
            return IgsMediaControllerUtils(audioManager)
        }

        // 告诉码表 app 没有通知访问权限
        fun tellDeviceNoNotificationPermissionForBg2() {
            LogUtils.d("告诉设备app无通知访问权限")
            // Runs on a fresh MainScope for each call. Only BG2 devices whose manager reports
            // ready are told; the others are only logged.
            MainScope().launch {
                MelnevelApp.igpDeviceService?.allBleManagerHandler?.let { allBleManagerHandler ->
                    allBleManagerHandler
                        .filter { DeviceConstant.isIGSBG2(it.deviceInfo?.deviceName) }.forEach {
                            if (it.manager?.isReady == true) {
                                it.manager?.musicControlDelegate?.tellDeviceNoNotificationPermission()
                                    ?.retry(0)?.await()
                            } else {
                                LogUtils.d("发送音乐信息到设备->码表 失败，设备未连接")
                            }
                        }
                }
            }
        }
    }


    private var mMediaController: MediaController? = null
    /**
     * Read once on first use and cached, so a later change to the stream's maximum is not seen. 25
     * is used when there is no AudioManager.
     */
    internal val mMaxVolume by lazy {
        audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 25
    }

    // 主线程
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Every emitted MusicBean ends up here. The action sends the same snapshot to the watch first,
     * then starts the BG2 send as a coroutine on scope.
     */
    private val musicSendDebounce = DebounceExecutor<MusicBean>(500, action = { musicBean ->
        sendMusicInfoToWatch(musicBean)
        sendMusicInfoToBg2(musicBean)
    })

    /**
     * Built once on first access. If it comes back empty, because there is no application context
     * or the permission is missing, it stays empty for the lifetime of this object.
     */
    internal val installedApps: List<Pair<String, String>> by lazy {
        getInstalledApps(MelnevelApp.mApplication)
    }

    /**
     * Returns (packageName, label) pairs for every launcher activity. A package with several
     * launcher activities appears more than once, and the lookup in sendMusicInfoToBg2 takes the
     * first match.
     */
    private fun getInstalledApps(context: Context?): List<Pair<String, String>> {
        if (context == null) {
            return emptyList()
        }

        val packageManager: PackageManager = context.packageManager
        val apps = mutableListOf<Pair<String, String>>()

        // From Android 11 on, without QUERY_ALL_PACKAGES the method returns an empty list rather
        // than querying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.checkSelfPermission(Manifest.permission.QUERY_ALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }

        val i = Intent(Intent.ACTION_MAIN, null)
        i.addCategory(Intent.CATEGORY_LAUNCHER)

        val allApps: List<ResolveInfo> = packageManager.queryIntentActivities(i, 0)
        for (ri in allApps) {
            val appName = ri.loadLabel(packageManager)?.toString() ?: ""
            val packageName = ri.activityInfo.packageName ?: ""
            apps.add(Pair(packageName, appName))
        }
        return apps
    }

    // 获取音乐信息
    private fun getMusicInfo(): MusicBean? {
        // Returns null without a controller or without metadata, so callers send nothing in those
        // cases rather than a blank track.
        val mMediaController = mMediaController ?: return null
        val mMediaMetadata = mMediaController.metadata ?: return null
        val playbackState = mMediaController.playbackState
        val isPlaying = playbackState?.state == PlaybackState.STATE_PLAYING
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        val musicName = mMediaMetadata.getString(
            MediaMetadata.METADATA_KEY_TITLE
        ) ?: ""

        val singerName = mMediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""

        // getLong yields 0 when the key is absent, so a track without a duration is sent with
        // total time 0.
        val duration = mMediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
        // Falls back to 1 ms when there is no playback state. That becomes 0 s after the division
        // by 1000 in both senders.
        val position = this.mMediaController?.playbackState?.position ?: 1L

        val maxVolume = mMaxVolume
        val packageName = mMediaController.packageName
        LogUtils.d("getMusicInfo -> ${mMediaController.packageName}, trackName: $musicName, artistName: $singerName,currentPosMs: ${position}" + ", duration: $duration, isPlaying: $isPlaying, currentVolume: $currentVolume, maxVolume = $maxVolume, packageName = $packageName")
        return MusicBean(
            musicName, singerName, position, duration, isPlaying, currentVolume, packageName
        )
    }


    // 发送数据到设备
    private fun sendMusicInfoToBg2(musicBean: MusicBean) {
        scope.launch {
            val bean = musicBean
            val maxVolume = mMaxVolume
            LogUtils.d("发送音乐信息到设备->码表 开始 $bean, maxVolume: $maxVolume")
            runCatching {
                // The player name shown on the device is the launcher label of the controller's
                // package, or an empty string when no entry matches.
                val app = installedApps.find {
                    it.first == bean.packageName
                }?.second ?: ""
                MelnevelApp.igpDeviceService?.allBleManagerHandler?.let { allBleManagerHandler ->
                    allBleManagerHandler
                        .filter { DeviceConstant.isIGSBG2(it.deviceInfo?.deviceName) }.forEach {
                            if (it.manager?.isReady == true) {
                                val command = it.manager?.musicControlDelegate
                                    ?.sendMusicInfoToDevice(
                                        Media.player_message.newBuilder()
                                            .setPlayerName(app)
                                            .setPlayerState(if (bean.isPlaying) Media.PLAYER_STATE.PLAYING else Media.PLAYER_STATE.PAUSED)
                                            .setElapsedTime((bean.currentPosMs / 1000).toInt())
                                            .setVolumeCur(bean.currentVolume)
                                            .setVolumeMax(mMaxVolume).build(),
                                        Media.track_message.newBuilder()
                                            .setArtist(bean.singerName).setTitle(bean.musicName)
                                            .setTotalTime(bean.totalPosMs.toInt() / 1000).build()
                                    )
                                command?.retry(0)?.await()
                            } else {
                                LogUtils.d("发送音乐信息到设备->码表 失败，设备未连接")
                            }
                        }
                }
            }.onSuccess {
                LogUtils.d("发送音乐信息到设备->码表 成功")
            }.onFailure {
                LogUtils.d("发送音乐信息到设备->码表 异常 $it")
            }
        }
    }


    private fun sendMusicInfoToWatch(musicBean: MusicBean) {
        val maxVolume = mMaxVolume
        LogUtils.d("发送音乐信息到设备->手表 开始 $musicBean, maxVolume: $maxVolume")
        // Volume is sent as an integer percentage of the maximum, e.g. current 7 with max 15 gives
        // 700 / 15 = 46. A zero maximum yields 0 instead of dividing by zero.
        val progressVolume = if (mMaxVolume != 0) {
            (musicBean.currentVolume) * 100 / (mMaxVolume)
        } else {
            0
        }
        runCatching {
            val musicInList = Music.protocol_music_control_operate().apply {
                switchFlag = true
                status = if (musicBean.isPlaying) Enums.music_status.MUSIC_STATUS_PLAY
                else Enums.music_status.MUSIC_STATUS_PAUSE
                curTime = (musicBean.currentPosMs / 1000).toInt()
                totalTime = musicBean.totalPosMs.toInt() / 1000
                volume = progressVolume
                // Kotlin's toByteArray defaults to UTF-8, so title and artist go out as UTF-8
                // bytes.
                musicName = ByteString.copyFrom(musicBean.musicName.toByteArray())
                singerName = ByteString.copyFrom(musicBean.singerName.toByteArray())
            }

            // Both callbacks only log; the error code and message are not passed on.
            CreekManager.sInstance.setMusic(musicInList, {
                LogUtils.d("手表音乐信息设置 ====== 成功 ")
            }, { i: Int, _: String ->
                LogUtils.d("手表音乐信息设置 ====== 失败")
            })

        }.onFailure {
            LogUtils.d("手表音乐信息设置 ====== 异常")
        }
    }

    // 清除音乐信息，也需要发送到设备
    fun clearMusicInfoSendToCreekWatch() {
        // Dropping the controller means later getMusicInfo calls return null until setController
        // supplies a new one.
        mMediaController = null
        // The blank bean reaches the devices as an empty, paused track with position, duration and
        // volume all 0.
        musicSendDebounce.emit(MusicBean("", "", 0, 0, false, 0, ""))
    }

    // 获取音乐信息 也需要发送到设备 (防抖)
    fun getMusicInfoSendToCreekWatch() {
        val musicBean = getMusicInfo()
        // Nothing is emitted when getMusicInfo returns null, so a missing controller or missing
        // metadata leaves the devices showing their last values.
        if (musicBean != null) musicSendDebounce.emit(musicBean)
    }

    //   音乐控制
    inner class VolumeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the volume-changed broadcast triggers a refresh; any other action delivered to
            // this receiver is ignored.
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                LogUtils.d("VolumeChangeReceiver Current Volume: ${audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)}")
                getMusicInfoSendToCreekWatch()
            }
        }
    }

    /**
     * Lazy, so every access returns the same receiver instance.
     */
    val volumeChangeReceiver: VolumeChangeReceiver by lazy {
        VolumeChangeReceiver()
    }



    fun setController(controller: MediaController) {
        val mPackageName = controller.packageName// 播放器包名
        val mPlaybackState = controller.playbackState?.state// 播放器播放状态
        val mMediaMetadata = controller.metadata// 音乐名和歌手
        LogUtils.d("setController -> $controller, ${mPackageName}，${mPlaybackState}，${mMediaMetadata}")
        // A controller without metadata is ignored and the previous one is kept. The same instance
        // is not stored again. Storing a controller sends nothing, so a separate
        // getMusicInfoSendToCreekWatch call is needed to update the devices.
        if (controller.metadata == null || mMediaController == controller) return
        mMediaController = controller
    }

    fun pauseMusic() {
        mMediaController?.transportControls?.pause()
    }

    fun playMusic() {
        mMediaController?.transportControls?.play()
    }

    fun nextSong() {
        mMediaController?.transportControls?.skipToNext()
    }

    fun previousSong() {
        mMediaController?.transportControls?.skipToPrevious()
    }

    fun togglePlayPause() {
        // With no controller, isPlaying is false, and playMusic then does nothing through its
        // null-safe chain.
        val isPlaying = mMediaController?.playbackState?.state == PlaybackState.STATE_PLAYING
        if (isPlaying) {
            pauseMusic()
        } else {
            playMusic()
        }
    }

    /**
     * Each repetition moves the volume one step and shows the system volume UI. A step of 0 or
     * less skips the loop but still sends the current state.
     */
    fun lowerVolume(step: Int = 1) {
        repeat(step) {
            // 降低音量
            audioManager?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI
            )
        }
        // Sends the resulting volume and track state, passing through the debounce like every
        // other update.
        getMusicInfoSendToCreekWatch()
    }

    fun raiseVolume(step: Int = 1) {
        repeat(step) {
            // 增加音量
            audioManager?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI
            )
        }
        getMusicInfoSendToCreekWatch()
    }

    // 在当前音量基础上调整音量
    fun setVolume(volume: Int) {
        // volume is a relative change, e.g. current 8 with volume -3 requests 5. With no
        // AudioManager, nothing is changed or sent.
        if (audioManager != null) {
            // 获取当前音量
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            LogUtils.d("设置音量-> Current Volume: $currentVolume, " + "Set Volume: $volume")
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume + volume,
                AudioManager.FLAG_SHOW_UI
            )
            getMusicInfoSendToCreekWatch()
        }
    }

}
