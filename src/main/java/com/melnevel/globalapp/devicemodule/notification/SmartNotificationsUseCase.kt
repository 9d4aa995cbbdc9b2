/*
 * Keeps the smart-notification settings and two app lists for the device module. Four boolean
 * switches are read and written in one private preferences file, and each getter goes back to the
 * preferences on every access, so it reflects the latest save. The installed-app list is built
 * from launcher activities. That list and a separate list of apps not to receive notifications are
 * stored as JSON files in the app's internal files directory, always written and read on the IO
 * dispatcher. A missing file, or a read or parse failure, makes the loaders return an empty list
 * instead of throwing.
 */
package com.melnevel.globalapp.devicemodule.notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class SmartNotificationsUseCase {
    /**
     * Defaults differ: the access-permission switch reads false until saved, while the SMS,
     * all-apps and incoming-call switches read true until saved.
     */
    val notificationAccessPermissionSwitchFromSP: Boolean
        get() = Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .getBoolean("notification_access_permission_switch", false)

    val smsNotificationSwitchFromSP: Boolean
        get() = Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .getBoolean("sms_notification_switch", true)

    val allAppsNotificationSwitchFromSP: Boolean
        get() = Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .getBoolean("all_apps_notification_switch", true)

    val incomingCallNotificationSwitchFromSP: Boolean
        get() = Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .getBoolean("incoming_call_notification_switch", true)

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences change at once, so the
     * getters above see the new value immediately.
     */
    fun saveNotificationAccessPermissionSwitchToSP(value: Boolean) {
        Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("notification_access_permission_switch", value)
            .apply()
    }

    fun saveSmsNotificationSwitchToSP(value: Boolean) {
        Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("sms_notification_switch", value)
            .apply()
    }

    fun saveAllAppsNotificationSwitchToSP(value: Boolean) {
        Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("all_apps_notification_switch", value)
            .apply()
    }

    fun saveIncomingCallNotificationSwitchToSP(value: Boolean) {
        Utils.getApp().getSharedPreferences("igs_smart_notifications", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("incoming_call_notification_switch", value)
            .apply()
    }

    fun getAllInstalledApps(context: Context): List<InstalledAppBean> {
        val packageManager: PackageManager = context.packageManager
        // Before Android 11 (R) package visibility is not filtered, so the check counts as passed;
        // from R on, QUERY_ALL_PACKAGES must be granted or the method returns an empty list.
        val canQueryAllPackages: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.checkSelfPermission(Manifest.permission.QUERY_ALL_PACKAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        LogUtils.d("canQueryAllPackages: $canQueryAllPackages")

        if (canQueryAllPackages) {
            // Querying MAIN/LAUNCHER activities lists only apps with a launcher entry; an app
            // exposing two launcher activities yields two entries with the same package name.
            val intent = Intent(Intent.ACTION_MAIN, null).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            return packageManager.queryIntentActivities(intent, 0).mapNotNull { resolveInfo ->
                val appName: CharSequence? = resolveInfo.loadLabel(packageManager)
                val packageName: String? = resolveInfo.activityInfo.packageName
                // Entries whose label or package name is null are dropped by mapNotNull.
                if (appName != null && packageName != null) {
                    InstalledAppBean(appName.toString(), packageName, true)
                } else null
            }.sortedBy { it.name.lowercase() }
        } else {
            LogUtils.d("无法获取应用列表：缺少QUERY_ALL_PACKAGES权限或查询未满足")
            return emptyList()
        }
    }

    /**
     * Returns true only when the package's ApplicationInfo carries FLAG_SYSTEM; a package that
     * cannot be found, such as one uninstalled after the list was built, returns false.
     */
    fun isSystemApp(packageName: String): Boolean {
        return try {
            val applicationInfo = Utils.getApp().packageManager.getApplicationInfo(packageName, 0)
            // 如果应用标志包含FLAG_SYSTEM，则为系统应用
            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    suspend fun saveInstalledAppsListToFile(appList: List<InstalledAppBean>) {
        // 在IO线程执行文件存储操作
        withContext(Dispatchers.IO) {
            try {
                // The whole list becomes one JSON array and writeText replaces any earlier file
                // content; only IOException is caught, so other failures reach the caller.
                val json = Gson().toJson(appList)
                val filename = "notification_installed_apps.json"
                val file = File(Utils.getApp().filesDir, filename)
                file.writeText(json)
            }catch (e: IOException) {
                LogUtils.e("保存文件失败")
            }
        }
    }

    /**
     * Reads the same filename that saveInstalledAppsListToFile writes; a missing file returns an
     * empty list without logging anything.
     */
    suspend fun getInstalledAppsListFromFile(): List<InstalledAppBean> {
        return withContext(Dispatchers.IO) {
            try {
                val filename = "notification_installed_apps.json"
                val file = File(Utils.getApp().filesDir, filename)
                if(!file.exists()){
                    return@withContext emptyList()
                }else{
                    val text = file.readText()
                    // The anonymous TypeToken subclass keeps the generic List<InstalledAppBean>
                    // type, so Gson builds InstalledAppBean objects rather than generic maps.
                    val type = object : com.google.common.reflect.TypeToken<List<InstalledAppBean>>() {}.type
                    Gson().fromJson<List<InstalledAppBean>>(text, type)
                }
            } catch (e: IOException) {
                // 处理文件读取异常
                LogUtils.e("读取文件失败")
                emptyList()
            } catch (e: Exception) {
                // 处理其他异常
                LogUtils.e("处理其他异常")
                emptyList()
            }

        }
    }

    /**
     * The exclusion list has its own file, so saving it leaves the installed-app list untouched;
     * each save overwrites the file in full.
     */
    suspend fun saveNotReceiveNotificationAppListToFile(appList: List<InstalledAppBean>) {
        // 在IO线程执行文件存储操作
        withContext(Dispatchers.IO) {
            try {
                val json = Gson().toJson(appList)
                val filename = "not_receive_notification_apps.json"
                val file = File(Utils.getApp().filesDir, filename)
                file.writeText(json)
            }catch (e: IOException) {
                LogUtils.e("保存文件失败")
            }
        }
    }

    /**
     * Parses the same way as the installed-app loader, but failures print a stack trace instead of
     * logging through LogUtils, and still return an empty list.
     */
    suspend fun getNotReceiveNotificationAppListFromFile(): List<InstalledAppBean> {
        return withContext(Dispatchers.IO) {
            try {
                val filename = "not_receive_notification_apps.json"
                val file = File(Utils.getApp().filesDir, filename)
                if (!file.exists()) {
                    return@withContext emptyList()
                } else {
                    val text = file.readText()
                    val type = object : com.google.common.reflect.TypeToken<List<InstalledAppBean>>() {}.type
                    Gson().fromJson<List<InstalledAppBean>>(text, type)
                }
            } catch (e: IOException) {
                // 处理文件读取异常
                e.printStackTrace()
                emptyList()
            } catch (e: Exception) {
                // 处理其他异常
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * After deletion the next getNotReceiveNotificationAppListFromFile call finds no file and
     * returns an empty list; when the file is already absent, only a debug line is logged.
     */
    suspend fun clearNotReceiveNotificationAppListFile() {
        withContext(Dispatchers.IO) {
            val fileName = "not_receive_notification_apps.json"
            val file = File(Utils.getApp().filesDir, fileName)
            
            if (file.exists()) {
                file.delete()
            } else {
                LogUtils.d("FileDeletion File does not exist: ${file.absolutePath}")
            }
        }
    }
}
