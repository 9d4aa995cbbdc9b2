/*
 * Records the screen into a video file in the app cache while the service runs, and hands that
 * file to the gallery when the service is destroyed. onStartCommand reads the capture permission
 * result and ride id from the intent, measures the screen and may go foreground. It then builds
 * the MediaProjection, a prepared MediaRecorder and a VirtualDisplay that mirrors the screen into
 * the recorder's surface, and starts recording. onDestroy releases the display, recorder and
 * projection in that order and then saves videoFilePath.
 */
package com.melnevel.globalapp.dynamic

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.util.SaveToGalleryUtils
import java.io.File
import java.io.IOException

class ScreenRecordService : Service() {

    private val TAG = "ScreenRecordService"

    // 媒体投影机
    private var mMediaProjection: MediaProjection? = null

    // 媒体录制
    private var mMediaRecorder: MediaRecorder? = null

    // 虚拟显示
    private var mVirtualDisplay: VirtualDisplay? = null

    // 屏幕宽度
    private var mScreenWidth = 0

    // 屏幕高度
    private var mScreenHeight = 0

    //屏幕像素
    private var mScreenDensity = 0

    // 录屏结果数据
    private var mResultCode = 0
    private var mResultData: Intent? = null
    private var isVideoSd = false // true = 低 ，false = 高

    /**
     * Set by createMediaRecorder, or left empty when the cache dir is null; onDestroy passes it to
     * the gallery save in either case.
     */
    private var videoFilePath = ""

    private var rideId: String = ""

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

    }

    /**
     * The display is released first so nothing more is drawn into the recorder surface. reset ends
     * the recording before release, and the file is saved only after all three are torn down.
     */
    override fun onDestroy() {  // 停止录屏
        super.onDestroy()
        LogUtils.e("onDestroy")
        mVirtualDisplay?.release()
        mMediaRecorder?.apply {
            setOnErrorListener(null)
            reset()
            release()
        }
        mMediaProjection?.stop()
        //保存录屏视频
        SaveToGalleryUtils.saveVideoToAlbum(this, videoFilePath)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing data extra leaves mResultData null, so createMediaProjection returns null and
        // no display gets created.
        mResultCode = intent.getIntExtra("resultCode", 1)
        mResultData = intent.getParcelableExtra("data")
        rideId = intent.getStringExtra("rideId") ?: ""
        // The screen size must be known and rideId set before createMediaRecorder builds the path
        // and video size. The recorder must also be prepared before createVirtualDisplay asks for
        // its surface.
        getScreenBaseInfo()
        startForegroundService("", "", "2D轨迹")

        mMediaProjection = createMediaProjection()
        mMediaRecorder = createMediaRecorder()
        mMediaProjection?.registerCallback(callback, null)
        try {
            mVirtualDisplay = createVirtualDisplay()
            // Only IllegalStateException is caught, for example after a failed prepare; the
            // service then stops itself and onDestroy still runs teardown and save.
            mMediaRecorder?.start()   // 开始录屏
        } catch (e: IllegalStateException) {
            // 捕获 IllegalStateException，表示 MediaRecorder 尚未正确初始化
            LogUtils.e("MediaRecorder start error: ${e.message}")
            stopSelf()   // 停止服务
        }

        return START_NOT_STICKY
    }

    /**
     * 创建 MediaRecorder
     */
    private fun createMediaRecorder(): MediaRecorder {
        val mediaRecorder = MediaRecorder()
        val ori = if (isVideoSd) {
            "SD"
        } else {
            "HD"
        }
        LogUtils.i("Create MediaRecorder")
        //recordPath

        val cacheDir = Utils.getApp().cacheDir

        // The path is <cache>/Movies/<SD|HD>_<rideId>.mp4, for example HD_42.mp4 for ride 42; an
        // empty rideId gives HD_.mp4.
        videoFilePath = cacheDir?.let { dir ->
            val filePath = File(dir, "Movies")
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
            "${dir.absolutePath}/Movies/${ori}_$rideId.mp4"
        } ?: ""


        val outputFile = File(videoFilePath)

        if (outputFile.exists()) {
            val result = outputFile.delete()
            LogUtils.d("createMediaRecorder 删除结果 $result")
        }

        // 设置视频源为屏幕捕获
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP) // 设置输出格式
        mediaRecorder.setOutputFile(videoFilePath) // 输出文件路径
        mediaRecorder.setVideoSize(mScreenWidth, mScreenHeight) // 设置视频大小
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)  // 视频编码器

        // Bitrate scales with pixel count: for 1080x2400 the HD branch gives 5*1080*2400 =
        // 12,960,000 bps at 60 fps, and the SD branch gives 2,592,000 bps at 30 fps.
        if (isVideoSd) {
            mediaRecorder.setVideoEncodingBitRate(mScreenWidth * mScreenHeight) //设置视频比特率*
            mediaRecorder.setVideoFrameRate(30)  // 帧率
        } else {
            mediaRecorder.setVideoEncodingBitRate(5 * mScreenWidth * mScreenHeight) //设置视频比特率*
            mediaRecorder.setVideoFrameRate(60)  // 帧率
        }

        // Prepare failures are only printed and the unprepared recorder is still returned, so the
        // error shows up when start is called.
        try {
            mediaRecorder.prepare()  // 准备 MediaRecorder
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return mediaRecorder
    }


    /**
     * 创建虚拟显示器并绑定到 MediaRecorder（录屏）
     * 将虚拟显示器的内容输出到 MediaRecorder 的 Surface，即输出录屏
     */
    private fun createVirtualDisplay(): VirtualDisplay? {
        // Returns null when there is no projection or when creation throws. The auto-mirror flag
        // makes the display copy the default screen into the recorder surface.
        return try {
            mMediaProjection?.createVirtualDisplay(
                TAG,
                mScreenWidth,
                mScreenHeight,
                mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mMediaRecorder?.surface,  // 输出到 MediaRecorder 的 Surface
                object : VirtualDisplay.Callback() {
                    override fun onPaused() {
                        super.onPaused()
                        LogUtils.e("onPaused")
                    }

                    override fun onResumed() {
                        super.onResumed()
                        LogUtils.e("onResumed")

                    }

                    override fun onStopped() {
                        super.onStopped()
                        LogUtils.e("onStopped")
                    }

                },
                null
            )
        } catch (e: Exception) {
            LogUtils.e("createVirtualDisplay error ${e.message}")
            null
        }
    }

    /**
     * 创建媒体投影机
     */
    private fun createMediaProjection(): MediaProjection? {
        LogUtils.i("Create MediaProjection")
        return if (mResultData != null) {
            (getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                .getMediaProjection(mResultCode, mResultData!!)
        } else null
    }

    /**
     * Registered in onStartCommand. When the projection ends, only the virtual display is released
     * here; the recorder is left for onDestroy.
     */
    val callback = object : MediaProjection.Callback() {
        override fun onStop() {
            LogUtils.d("MediaProjection 已停止")
            mVirtualDisplay?.release()
            mVirtualDisplay = null
        }
    }

    private fun getScreenBaseInfo() {


        mScreenWidth = ScreenUtils.getScreenWidth()
        // Subtracting the remainder rounds down to an even value, so 1081 becomes 1080, as H.264
        // frames need even dimensions.
        mScreenWidth -= mScreenWidth % 2

        mScreenHeight = ScreenUtils.getScreenHeight()
        mScreenHeight -= mScreenHeight % 2

        mScreenDensity = ScreenUtils.getScreenDensityDpi()
    }


    /**
     * 开启并设置前台服务
     */
    private fun startForegroundService(title: String, content: String, channelName: String) {

        // From Android 12 a foreground service cannot be started from the background, so the
        // method returns without a notification in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !AppUtils.isAppForeground()) {
            return
        }

        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(channelName)
        } else ""

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(title)
            .setContentText(content)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        // startForeground with the media-projection type runs only when the app is foreground and
        // Util.isCN() is true; otherwise no foreground notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppUtils.isAppForeground()) {
            if (Util.isCN()) {
                ServiceCompat.startForeground(
                    this,
                    1,
                    notificationBuilder,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                )
            }
        }

    }

    /**
     * 创建自定义消息管道，仅 Android 8.0+ 需要调用
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelName: String): String {
        // IMPORTANCE_NONE keeps this channel's notifications from being shown.
        val channelId = if (Util.isOEM()) "GPS BIKE" else "melneVel"
        val chan = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

}
