/*
 * Wraps the Crashlytics singleton so that exceptions, the user ID and custom keys are sent only
 * when Util.isCN() is false.
 */
package com.melnevel.globalapp.common.helper.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnevel.globalapp.common.Util

/**
 * 传递 Crashlytics 信息
 */
class FirebaseCrashlyticsHelper {
    /**
     * Read once when the instance is built, so this instance does not see a later change in
     * Util.isCN().
     */
    private val isCn = Util.isCN()

    fun recordException(throwable: Throwable) {
        if (isCn) return

        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * 设置唯一 ID
     */
    fun setUserId(userId: String) {
        if (isCn) return

        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    /**
     * 设置自定义的 key 用于追踪错误
     */
    fun setCustomKey(key: String, value: Long) {
        if (isCn) return

        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
