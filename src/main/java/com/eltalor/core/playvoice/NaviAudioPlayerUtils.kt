package com.eltalor.core.playvoice

import android.net.Uri
import java.io.File

/***
 * 音频播放工具类，封装了Android的ExoPlayer播放器
 */
// 定义一个名为 NaviAudioPlayerUtils 的类
class NaviAudioPlayerUtils
    /**
     * Callers go through getInstance, which builds a new wrapper each time rather than caching
     * one.
     */
    private constructor(
        private val audioPlayer: AudioPlayer,
    ) {
    // 播放本地音频文件，接受一个 File 类型的参数 file
    suspend fun playLocalAudio(file: File) {
        // 将文件路径转换为 Uri
        val audioUri = Uri.fromFile(file)
        // 播放音频并等待播放结束
        audioPlayer.playAudioFile(audioUri)
    }

    companion object {
        // 为 NaviAudioPlayerUtils 类定义一个伴生对象，用于提供静态方法
        fun getInstance(audioPlayer: AudioPlayer): NaviAudioPlayerUtils =
            NaviAudioPlayerUtils(audioPlayer)
    }
}
