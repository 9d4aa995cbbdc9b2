/*
 * Tells whether the phone runs Android 13 (API 33) or later.
 */
package com.melnevel.globalapp.util

import android.os.Build

object AndroidVersion {
    @JvmStatic
    fun isAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
