/*
 * Plays audio URIs one at a time through a single ExoPlayer. A caller can await one file with
 * playAudioFile, which suspends until that file ends, fails or is cancelled. A caller can also
 * queue a list with playAudioFiles, after which playNextAudio polls one URI whenever isPlaying is
 * false. When a file ends or errors, its listener clears isPlaying, resumes the waiting coroutine
 * and calls playNextAudio again, so the queue drains file by file.
 */
package com.eltalor.core.playvoice

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.LinkedList
import java.util.Queue
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AudioPlayer(context: Context) {
    private val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(context)
            .build()
    private val playQueue: Queue<Uri> = LinkedList()
    private val playMutex = Mutex() // 互斥锁
    private var isPlaying = false // 标志当前播放状态

    init {
        // 设置 ExoPlayer 的音频属性
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
        exoPlayer.setAudioAttributes(audioAttributes, false) // 设置音频属性，不由播放器处理音频焦点
    }

    /**
     * 播放下一个音频（如果有多个音频）。
     */
    private fun playNextAudio() {
        // A new coroutine is launched because the listener callbacks that call this are not
        // suspending. When it is called from inside playAudioFiles, the coroutine waits until that
        // caller releases the mutex.
        CoroutineScope(Dispatchers.Main).launch {
            // The lock stays held while playAudioFile suspends, so a further playAudioFiles call
            // waits until the current queued file finishes.
            playMutex.withLock {
                // If a direct playAudioFile call is playing, nothing is polled here; that file's
                // end handler calls this again.
                if (playQueue.isNotEmpty() && !isPlaying) {
                    // 从队列中获取下一个文件
                    val nextAudioUri = playQueue.poll()
                    nextAudioUri?.let {
                        playAudioFile(it) // 直接调用 suspend 方法
                    }
                }
            }
        }
    }

    /**
     * 播放单个音频文件，播放结束后返回。
     *
     * @param audioUri Uri，音频的文件路径。
     */
    suspend fun playAudioFile(audioUri: Uri) =
        suspendCancellableCoroutine<Unit> { continuation ->
            val playerListener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // 播放状态改变时判断是否为结束状态
                    if (playbackState == Player.STATE_ENDED) {
                        isPlaying = false // 播放结束时将状态设置为未播放
                        exoPlayer.removeListener(this) // 移除监听器
                        // Resuming first lets the coroutine holding the mutex finish and release
                        // it. For a queue of [a, b], a ends, the lock frees, and the new coroutine
                        // polls b.
                        continuation.resume(Unit) // 结束协程
                        playNextAudio() // 播放下一个文件
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // The player goes idle on an error, so end this file and move on.
                    isPlaying = false
                    exoPlayer.removeListener(this)
                    continuation.resume(Unit)
                    playNextAudio()
                }
            }

            exoPlayer.addListener(playerListener) // 添加监听器
            val mediaItem = MediaItem.fromUri(audioUri)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare() // 准备播放器
            exoPlayer.play() // 播放音频
            isPlaying = true // 设置播放状态为正在播放

            // 添加取消回调，以便在必要时释放资源
            continuation.invokeOnCancellation {
                exoPlayer.stop() // 停止播放
                exoPlayer.removeListener(playerListener) // 移除监听器
                isPlaying = false // 在取消播放时将状态设置为未播放
            }
        }

    /**
     * 播放多个音频文件，依次播放。
     *
     * @param audioUris Uri 列表，包含多个音频文件的路径。
     */
    suspend fun playAudioFiles(audioUris: List<Uri>) {
        playMutex.withLock {
            playQueue.addAll(audioUris) // 将文件添加到队列
            playNextAudio() // 开始或继续播放
        }
    }

    /**
     * 关闭ExoPlayer
    * */
    fun releasePlayer() {
        // The queue is left as it is here.
        exoPlayer.release()
    }
}
