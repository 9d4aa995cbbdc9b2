/*
 * Firebase initialisation entry point that returns early when Util.isCN() is true.
 */
package com.melnevel.globalapp.common.helper.firebase

import android.content.Context
import com.melnevel.globalapp.common.Util

/**
 * Firebase 帮助类
 */
class FirebaseHelper {
    fun initFirebase(
        applicationContext: Context
    ) {
        if (Util.isCN()) return
    }
}
