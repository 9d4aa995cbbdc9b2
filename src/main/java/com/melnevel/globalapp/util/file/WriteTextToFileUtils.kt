package com.melnevel.globalapp.util.file

import com.melnevel.globalapp.util.Utils
import java.io.File

/**
 * Diagnostic logs written to text files in the app's files folder (one line per entry, with the
 * time), to be sent with a user's feedback.
 */
object WriteTextToFileUtils {
    private const val LIVE_TRACK_LOG = "live_track_log.txt"
    private const val SEND_URL_LOG = "send_url_log.txt"

    fun writeTextToFile(text: String) = append(LIVE_TRACK_LOG, text)

    fun writeTextToFileForSendUrl(text: String) = append(SEND_URL_LOG, text)

    @Synchronized
    private fun append(fileName: String, text: String) {
        runCatching {
            File(Utils.getApp().filesDir, fileName)
                .appendText("${Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")} $text\n")
        }
    }
}
