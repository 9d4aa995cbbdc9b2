/*
 * Reads and writes boolean device settings. Most are kept in a private SharedPreferences file
 * named ConstantConfigData under fixed keys, each getter giving its own default when the key is
 * absent. The auto-sync flag instead goes through LocalCacheManager, under the handler's
 * key_is_auto_sync or a shared default key when no handler is given.
 */
package com.melnevel.globalapp.devicemodule.service

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.manager.LocalCacheManager

class ConstantConfigData(val bleHandler: DeviceBleManagerHandler? = null) {

    /**
     * Taken from the application through Utils.getApp, so an instance can be created without
     * passing a Context.
     */
    val context: Context = Utils.getApp()!!

    fun getDisplayIncompatibleFeaturesSwitch(): Boolean {
        // Defaults to true until first set; isAutoDelete below defaults to false.
        return loadSharePreferenceCache(context, "displayIncompatibleFeaturesSwitch", true)
    }

    fun setDisplayIncompatibleFeaturesSwitch(value: Boolean) {
        saveSharePreferenceCache(value, context, "displayIncompatibleFeaturesSwitch")
    }

    fun isAutoDelete(): Boolean {
        return loadSharePreferenceCache(context, "isAutoDelete", false)
    }

    fun setAutoDelete(value: Boolean) {
        saveSharePreferenceCache(value, context, "isAutoDelete")
    }

    fun setAutoSync(value: Boolean) {
        LocalCacheManager.getInstance()
            .saveIsAutoSyncToSp(bleHandler?.key_is_auto_sync ?: ("is_auto_sync"), value)
    }

    fun isAutoSync(): Boolean {
        return LocalCacheManager.getInstance()
            .getIsAutoSyncFromSp(bleHandler?.key_is_auto_sync ?: "is_auto_sync")
    }

    fun setSyncTimeZone(value: Boolean) {
        saveSharePreferenceCache(value, context, "isSyncTimeZone")
    }

    fun isSyncTimeZone(): Boolean {
        return loadSharePreferenceCache(context, "isSyncTimeZone", true)
    }


    //返回一个设置缓存
    private fun loadSharePreferenceCache(
        context: Context?,
        spName: String,
        defaultValue: Boolean
    ): Boolean {
        val sharedPreferences =
            context?.getSharedPreferences("ConstantConfigData", Context.MODE_PRIVATE) ?: return false
        // Reads through the all map and casts, which holds because saveSharePreferenceCache only
        // ever writes Booleans under these keys; a null context gives false even where the default
        // is true.
        return (sharedPreferences.all[spName] ?: defaultValue) as Boolean
    }

    //写入一个设置缓存
    private fun saveSharePreferenceCache(value: Boolean, context: Context?, spName: String) {
        context?.getSharedPreferences("ConstantConfigData", Context.MODE_PRIVATE)?.run {
            edit().apply {
                this.putBoolean(spName, value)
                // apply() commits in the background, but the in-memory map is updated at once, so
                // a following load sees the new value.
                apply()
            }
        }
    }
}
