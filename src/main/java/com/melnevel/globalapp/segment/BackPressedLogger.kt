/*
 * Singleton back-press handler that writes one debug log line each time it is invoked with a
 * callback.
 */
package com.melnevel.globalapp.segment

import androidx.activity.OnBackPressedCallback
import com.melnevel.globalapp.common.LogUtils

object BackPressedLogger : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        LogUtils.d(" go back onBackPressed ====== ")
    }
}
