/*
 * Debug-logs a cancel-join failure's message, then calls toastErrorMessage2 on the same throwable.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage2

internal fun logCancelJoinError(e: Throwable) {
    LogUtils.d("clubActivityCancelJoin ====== ${e.message}")
    e.toastErrorMessage2()
}
