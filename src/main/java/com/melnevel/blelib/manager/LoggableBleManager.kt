package com.melnevel.blelib.manager

import android.content.Context
import android.util.Log
import java.io.File
import no.nordicsemi.android.ble.BleManager

/**
 * BleManager that writes the SDK's log lines to Logcat, to an optional log file and to an optional
 * [LoggerCallBack].
 */
abstract class LoggableBleManager(context: Context) : BleManager(context) {
    protected var mLogFile: File? = null
    protected var mLoggerCallBack: LoggerCallBack? = null

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
        mLogFile?.let { file ->
            runCatching { file.appendText("${System.currentTimeMillis()} $tag $msg\n") }
        }
        mLoggerCallBack?.onLog(tag, msg)
    }

    override fun log(priority: Int, message: String) {
        log("BleManager", message)
    }
}
