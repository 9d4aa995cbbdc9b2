/*
 * Installs itself as the process-wide handler for uncaught exceptions, reports each crash to
 * Firebase Crashlytics, then either exits the app or relaunches it depending on how recent the
 * previous crash was. init must run first: it captures the existing default handler and then
 * registers this one. On a crash, uncaughtException tags the report with a user id and a
 * timestamp, records the exception, and pauses for one second in total. It reads the previously
 * stored crash time before storing a new one, then compares the gap with two minutes.
 */
package com.melnevel.globalapp.crash

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseCrashlyticsHelper
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 崩溃重启：
 * 1、收集错误信息，并且发送到服务端
 * 2、判断上次崩溃时间，（如果已经在2分钟内崩溃过，就直接退出应用）
 *  （如果是两次崩溃的间隔时间不小于2分钟，就应该让app重启）
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private val PATH = Utils.getApp().filesDir?.absolutePath + "/melneVel_crash_log/"

        /**
         * Synchronized lazy creation gives concurrent first callers the same single handler.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }

    private var mContext: Context? = null

    private var launcherClass: Class<*>? = null

    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    private val firebaseCrashlyticsHelper by lazy { FirebaseCrashlyticsHelper() }

    fun init(context: Context, launcherClass: Class<*>) {
        mContext = context.applicationContext
        this.launcherClass = launcherClass
        // The previous handler is read before the replacement on the next line, because reading it
        // afterwards would return this object.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun saveCrashInfoToFile(e: Throwable) {
        val filePath = PATH
        val file = File(filePath)
        if (!file.exists()) file.mkdirs()
        val currentTime = System.currentTimeMillis()
        val fileName =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(currentTime))
        val filePath2 = filePath + fileName + ".log"
        val crashLogFile = File(filePath2)
        try {
            val writer = PrintWriter(BufferedWriter(FileWriter(crashLogFile)))
            writer.println(fileName)
            writer.print("Android版本号 :")
            writer.println(Build.VERSION.RELEASE)
            writer.print("手机型号 :")
            writer.println(Build.MODEL)
            writer.print("CUP架构 :")
            writer.println(Build.SUPPORTED_ABIS.joinToString("、"))
            writer.print("Flavors :")
            writer.println("global")
            writer.print("VersionName :")
            writer.println(AppUtils.getAppVersionName())
            e.printStackTrace(writer)
            writer.close()
        } catch (e2: IOException) {
            LogUtils.e("dump crash info error")
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {

        // firebase  收集错误
        firebaseCrashlyticsHelper.setUserId(UserIdentity().userId.toString())
        // The value is wall-clock epoch milliseconds at the moment the crash is handled.
        firebaseCrashlyticsHelper.setCustomKey("时间戳",System.currentTimeMillis())
        firebaseCrashlyticsHelper.recordException(e)

        //等待 firebase 收集错误
        Thread.sleep(800L)

        //计算崩溃时间间隔
        val lastCrashTime = LocalCacheManager.getInstance().getCrashTime().getOrNull() ?: 0L
        // This must follow the read above, since reading afterwards would yield an interval near
        // zero and always exit. With no stored time the fallback of 0 makes the interval the full
        // epoch milliseconds, so the app relaunches.
        LocalCacheManager.getInstance().saveCrashTime()
        val crashTimeInterval = System.currentTimeMillis() - lastCrashTime

        // With the earlier 800 ms sleep, this makes a 1000 ms pause before exiting or relaunching.
        Thread.sleep(200L)

        // For example, a previous crash 90 s ago gives 90000, which is below 120000, so the app
        // exits instead of relaunching.
        if (crashTimeInterval < 2 * 60 * 1000L) {
            LogUtils.d("kill app --- 崩溃时间间隔 小于2分钟  crashTimeInterval = $crashTimeInterval")
            // 两次crash在2分钟之内，直接杀进程退出
            AppUtils.exitApp()
        } else {
            LogUtils.d("kill app 然后重启")
            AppUtils.relaunchApp(true)

        }
    }

}
