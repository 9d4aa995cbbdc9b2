// Stand-in for the in-house crash-report module (core bugly), written for this project: a plain stand-in that
// keeps what it was started with; no report is sent anywhere.
package com.igpspoort.core.bugly

import android.content.Context

object BugLyManager {
    var userId: Int? = null
        private set

    fun init(context: Context, isDebug: Boolean, userId: Int) {
        this.userId = userId
    }
}
