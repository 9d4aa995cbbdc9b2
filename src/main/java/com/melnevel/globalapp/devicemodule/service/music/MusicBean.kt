/*
 * Holds a playback snapshot: track and singer names, position and duration in milliseconds,
 * playing state, volume and player package.
 */
package com.melnevel.globalapp.devicemodule.service.music

data class MusicBean (
    /**
     * 曲名
     */
    var musicName: String,

    /**
     * 歌手名称
     */
    var singerName: String,

    /**
     * 当前播放位置
     */
    var currentPosMs: Long,

    /**
     * 总的时长
     */
    var totalPosMs: Long,

    /**
     * 是否正在播放
     */
    var isPlaying: Boolean,
    /**
     * 音量
     */
    val currentVolume:Int,
    /**
     * 当前播放器的包名
     */
    val packageName:String
)
