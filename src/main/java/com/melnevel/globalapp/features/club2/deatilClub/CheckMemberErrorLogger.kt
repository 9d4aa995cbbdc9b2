/*
 * Debug-logs a join-team failure's message, then calls toastErrorMessage on the same throwable.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage

internal fun logJoinTeamError(e: Throwable) {
    LogUtils.d("joinTeam ====== ${e.message}")
    e.toastErrorMessage()
}
