package com.melnevel.blelib.manager

/** Receives every log line of the device SDK. */
fun interface LoggerCallBack {
    fun onLog(tag: String, msg: String)
}
