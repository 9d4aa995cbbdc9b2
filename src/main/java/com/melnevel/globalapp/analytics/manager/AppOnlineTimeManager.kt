/*
 * Counts how long the app stays in the foreground and reports the running total as the
 * APP_EXIT_RETURN event. Process onStart opens a session by setting startTime, and process onStop
 * closes it through onAppBackgrounded. A separate count of live activities calls
 * onAppAboutToBeKilled when the last one is destroyed. Both paths add the session to
 * totalOnlineTime, save the total to SharedPreferences and report it. The saved total is cleared
 * only after a successful report, so time that was skipped or failed to send carries into the next
 * report, even after a restart.
 */
package com.melnevel.globalapp.analytics.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils

/**
 * 该类的作用是监听app生命周期，当app进入后台或程序关闭的时候，上报在线时间
 */
class AppOnlineTimeManager(application: Application) {
    companion object {
        private const val PREF_NAME = "AppOnlineTimePrefs"
        private const val KEY_TOTAL_ONLINE_TIME = "totalOnlineTime"
    }

    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private var totalOnlineTime: Long = 0  // 总在线时间，从SharedPreferences中获取，单位：毫秒
    /**
     * 0 means no foreground session is open; onAppAboutToBeKilled relies on this to avoid counting
     * a session that is already closed.
     */
    private var startTime: Long = 0  // 本次在线时间开始时间戳(即本次启动时间)，单位：毫秒
    private var activityCount: Int = 0   // 活动中的Activity数量

    init {
        // 在内部进行初始化操作
        totalOnlineTime = getSavedOnlineTime()
        LogUtils.d("恢复上次保存的在线时长: $totalOnlineTime")

        // 监听lifecycle的命令
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The process owner dispatches this when the first activity starts.
            override fun onStart(owner: LifecycleOwner) {
                startTime = System.currentTimeMillis()
                LogUtils.d("应用程序已进入前台")
            }

            // The process owner dispatches this only after the last activity has stopped.
            override fun onStop(owner: LifecycleOwner) {
                onAppBackgrounded()
            }
        })

        // 监听应用的生命周期
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityCount++
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityCount--
                LogUtils.d("onActivityDestroyed: activityCount = $activityCount")
                // A configuration change destroys and recreates an activity, so the count can
                // briefly reach 0 without the app closing; that case is skipped.
                if (activityCount == 0 && !activity.isChangingConfigurations) {
                    // 所有Activity已 销毁
                    LogUtils.d("所有Activity已销毁")
                    onAppAboutToBeKilled()
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    private fun clearOnlineTime() {
        val editor = sharedPreferences.edit()
        editor.remove(KEY_TOTAL_ONLINE_TIME)
        editor.apply()
    }

    private fun getSavedOnlineTime(): Long {
        return sharedPreferences.getLong(KEY_TOTAL_ONLINE_TIME, 0)
    }

    /**
     * 上报在线时长
     * @param onlineTime 在线时长 ms
     * @param startTime 开始时间戳 ms
     * @param endTime 结束时间戳 ms
     */
    private fun reportOnlineTime(onlineTime: Long, startTime: Long, endTime: Long) {
        // Integer division truncates, so 3999 ms becomes 3 s and falls under the 4-second cutoff
        // below; the total stays saved and grows until a later report.
        val s = onlineTime / 1000
        LogUtils.d("上报在线时间: $s seconds, startTime: $startTime, endTime: $endTime, 时长：${endTime - startTime}")
        //--- 上报在线时间到服务器

        // 判断如果在线时间小于4秒，就不上报
        if (s < 4) {
            LogUtils.d("上报在线时间小于4秒，不上报")
            return
        }

        // Duration is the accumulated total, including time restored from earlier runs, while
        // startTime is only this session's start, so endTime minus startTime can be less than the
        // duration. Times are truncated to seconds here.
        EventTracker.trackEvent(
            EventConstants.APP_EXIT_RETURN,
            EventProperties(
                duration = s.toInt(),
                startTime = startTime / 1000,
                endTime = endTime / 1000
            ),
            onComplete = { success ->
                if (success) {
                    // The reset happens only on success; on failure the total remains in memory
                    // and in preferences.
                    LogUtils.d("上报在线时间成功: $s seconds, 时长：${endTime - startTime}")

                    // 重置在线时间
                    resetOnlineTimeData()
                }
            })
    }

    // 重置在线时间
    internal fun resetOnlineTimeData() {
        // Clears both the in-memory state and the stored total; it is internal so other code in
        // the module can trigger it.
        totalOnlineTime = 0
        startTime = 0
        clearOnlineTime()
    }

    private fun saveOnlineTime(time: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(KEY_TOTAL_ONLINE_TIME, time)
        // commit writes synchronously on the calling thread, which here is the lifecycle
        // callback's thread.
        editor.commit() // 使用 commit() 而不是 apply() 确保立即保存
    }

    fun onAppAboutToBeKilled() {
        // 让变量startTime 和 总在线时长累计在线时长，并上报服务器
        if (this.startTime == 0L) {
            LogUtils.d("应用程序即将被杀死，但是应用没有进入前台")
            return
        }

        val currentTime = System.currentTimeMillis()
        val sessionTime = currentTime - this.startTime
        // 累计在线时长
        this.totalOnlineTime += sessionTime
        LogUtils.d("应用程序即将被杀死。在线持续时间: $sessionTime ms")
        saveOnlineTime(this.totalOnlineTime)
        reportOnlineTime(this.totalOnlineTime, this.startTime, currentTime)
    }

    /**
     * Example: a restored total of 10000 ms plus a 5000 ms session gives 15000 ms, reported as 15
     * s. The total is saved before reporting so it survives a failed send.
     */
    fun onAppBackgrounded() {
        val endTime = System.currentTimeMillis()
        val currentSessionTime = endTime - this.startTime
        // 累计在线时长
        this.totalOnlineTime += currentSessionTime
        LogUtils.d("应用程序已进入后台。在线持续时间: $currentSessionTime ms")

        saveOnlineTime(this.totalOnlineTime)
        reportOnlineTime(this.totalOnlineTime, this.startTime, endTime)
        // Marks the session closed so a later onAppAboutToBeKilled does not add it again.
        this.startTime = 0
    }
}
