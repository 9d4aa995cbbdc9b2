// Forward declaration for P08 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.watch

import android.app.Activity

object WatchUtil {
    fun setCurrentActivity(activity: Activity?) {
    }
}
