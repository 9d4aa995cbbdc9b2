package com.melnevel.globalapp.common

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.UserIdentity

object CommonTools {
    /**
     * Signs the user out on this phone: forgets the account, its tokens and cached data, and starts
     * the app again at its first screen.
     */
    @JvmStatic
    fun logOff(activity: Activity) {
        UserIdentity().apply {
            clear()
            clearLiveTrackCache()
        }
        AppCacheDiskManager.getInstance().clear()
        MelnevelApp.userID = 0
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
