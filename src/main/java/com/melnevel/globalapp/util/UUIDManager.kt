/*
 * Returns an identifier for this installation. On first use it generates a random UUID and stores
 * it in private shared preferences, so later calls return the same string.
 */
package com.melnevel.globalapp.util

import android.content.Context
import java.util.UUID

class UUIDManager {
    companion object {
        private const val PREF_NAME = "MyPrefs"
        private const val PREF_KEY_DEVICE_UUID = "device_uuid"

        fun getDeviceUUID(context: Context): String {
            val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            var deviceUUID = preferences.getString(PREF_KEY_DEVICE_UUID, null)

            if (deviceUUID == null) {
                // 如果设备的 UUID 不存在，则生成一个新的 UUID 并存储
                deviceUUID = UUID.randomUUID().toString()
                // apply() writes asynchronously, so the value is returned before the write reaches
                // disk.
                preferences.edit().putString(PREF_KEY_DEVICE_UUID, deviceUUID).apply()
            }

            return deviceUUID
        }
    }
}
