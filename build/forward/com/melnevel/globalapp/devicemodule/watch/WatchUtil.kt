// Forward declaration for P08 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.watch

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

object WatchUtil {
    fun setCurrentActivity(activity: Activity?) {
    }

    fun getCurrentActivity(): Activity? = null

    fun sendWatchNotification(category: String?, packageName: String?, title: String?, text: String?) {
    }

    fun delWatchSynGnssDate() {
    }

    fun watchBackgroundUpdate(scope: CoroutineScope, isBackground: Boolean) {
    }
}
