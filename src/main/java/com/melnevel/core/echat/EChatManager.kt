package com.melnevel.core.echat

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import com.melnevel.core.echat.bean.EChatUserInfo
import com.melnevel.core.echat.bean.ExChatParamConfig
import com.melnevel.globalapp.common.Constants

/**
 * Customer-service chat (CN builds): keeps the visitor's details and opens the chat page of the
 * service for a company.
 */
object EChatManager {
    private var application: Application? = null
    private var isDebug = false
    var isInitialized = false
        private set
    var userInfo: EChatUserInfo? = null
        private set

    fun initConfig(application: Application, isDebug: Boolean) {
        this.application = application
        this.isDebug = isDebug
    }

    fun initSDK(application: Application) {
        this.application = application
        isInitialized = true
    }

    /** True in the app's main process (the one named after the package). */
    fun isMainProcess(): Boolean {
        val context = application ?: com.blankj.utilcode.util.Utils.getApp()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }

    fun setUserInfo(userInfo: EChatUserInfo) {
        this.userInfo = userInfo
    }

    /** Opens the chat with [companyId]'s service in a browser page. */
    fun openChat(context: Context, companyId: Long, config: ExChatParamConfig) {
        val uri = Uri.parse("${Constants.BASE_H5_URL}/echat").buildUpon()
            .appendQueryParameter("companyId", companyId.toString())
            .appendQueryParameter("visitorId", userInfo?.uid ?: "")
            .appendQueryParameter("tag", config.eChatTag ?: "")
            .build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openChat(context: Context, companyId: Int, config: ExChatParamConfig) = openChat(context, companyId.toLong(), config)
}
