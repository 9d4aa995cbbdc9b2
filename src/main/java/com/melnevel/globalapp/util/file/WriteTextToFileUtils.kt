package com.melnevel.globalapp.util.file

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 把排查问题用的日志追加写到应用目录下的文本文件
 */
object WriteTextToFileUtils {

    private const val LIVE_TRACK_FILE = "live_track_log.txt"

    private const val SEND_URL_FILE = "send_url_log.txt"

    /** 实时追踪日志 */
    fun writeTextToFile(text: String) = append(LIVE_TRACK_FILE, text)

    /** 下发url给设备的日志 */
    fun writeTextToFileForSendUrl(text: String) = append(SEND_URL_FILE, text)

    @Synchronized
    private fun append(fileName: String, text: String) {
        runCatching {
            val dir = File(Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir, "log")
            dir.mkdirs()
            File(dir, fileName).appendText("${TimeUtils.getNowString()} $text\n")
        }
    }
}
