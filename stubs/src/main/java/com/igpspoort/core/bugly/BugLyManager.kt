// Stand-in for the in-house crash-report module (core bugly), written for this project: a plain stand-in;
// starting it collects and sends nothing.
package com.igpspoort.core.bugly

import android.content.Context

object BugLyManager {
    fun init(context: Context, isDebug: Boolean, userId: Int) {
    }
}
