/*
 * Logging calls go straight to android.util.Log. A shared flag, set by initTimber, makes tag()
 * build a per-call tag from a fresh stack trace instead of the fixed one.
 */
package com.melnevel.globalapp.common

import android.util.Log

/**
 * App-wide log: one tag, message text as given. initTimber turns on the call-site tag (file:line)
 * that each line carries.
 */
object LogUtils {
    private const val TAG = "Melnevel"
    private var withCallSite = false

    @JvmStatic
    fun initTimber() {
        withCallSite = true
    }

    @JvmStatic
    fun d(msg: Any?) {
        Log.d(tag(), msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) {
        Log.i(tag(), msg.toString())
    }

    @JvmStatic
    fun w(msg: Any?) {
        Log.w(tag(), msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(tag(), msg.toString())
    }

    @JvmStatic
    fun e(throwable: Throwable?, tag: String, method: String) {
        Log.e(TAG, "$tag.$method: ${throwable?.message}", throwable)
    }

    private fun tag(): String {
        if (!withCallSite) return TAG
        // Index 2 skips tag() itself and the public logging method, which lands on their caller; a
        // shallower trace falls back to the plain tag.
        val caller = Throwable().stackTrace.getOrNull(2) ?: return TAG
        return "$TAG(${caller.fileName}:${caller.lineNumber})"
    }
}
