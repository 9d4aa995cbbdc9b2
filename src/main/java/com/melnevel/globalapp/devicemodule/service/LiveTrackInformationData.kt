/*
 * Keeps live-track settings in one private SharedPreferences file, each property reading and
 * writing its own key through the two helpers. Reads take the raw value from the preference map
 * and cast it to the property's type. Writes pick the editor method from the value's runtime type,
 * and a null value removes the key. Every write is applied asynchronously with apply().
 */
package com.melnevel.globalapp.devicemodule.service

import android.content.Context

import com.melnevel.globalapp.common.LogUtils

class LiveTrackInformationData(val context: Context) {
    private val SP_NAME = "LiveTrackInformationData"

    var realTimeTrackURL: String?
        get() = loadSharePreferenceCache<String>(context, "realTimeTrackURL")
        set(value) = saveSharePreferenceCache(value, context, "realTimeTrackURL")

    var fitId: Int?
        get() = loadSharePreferenceCache<Int>(context, "fitId")
        set(value) = saveSharePreferenceCache(value, context, "fitId")

    var realTimeTrackSentIndex: Int?
        get() = loadSharePreferenceCache<Int>(context, "realTimeTrackSentIndex")
        set(value) = saveSharePreferenceCache(value, context, "realTimeTrackSentIndex")

    /**
     * An absent key reads as true, so this getter never yields null despite its nullable type.
     */
    var is24HoursDelay: Boolean?
        get() = loadSharePreferenceCache<Boolean>(context, "is24HoursDelay") ?: true
        set(value) = saveSharePreferenceCache(value, context, "is24HoursDelay")

    /**
     * An absent key reads as false.
     */
    var isAutomaticallyOpen: Boolean?
        get() = loadSharePreferenceCache<Boolean>(context, "isAutomaticallyOpen") ?: false
        set(value) = saveSharePreferenceCache(value, context, "isAutomaticallyOpen")

    private inline fun <reified T> loadSharePreferenceCache(context: Context?, spName: String): T? {
        if (context != null) {
            val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            var result: T? = null
            if (sp != null) {
                // A missing key gives null. Because T is reified the cast is checked, so a value
                // stored under another type throws ClassCastException.
                result = sp.all[spName] as T?
            }
            return result
        }

        return null
    }

    private fun <T> saveSharePreferenceCache(value: T?, context: Context?, spName: String) {
        if (context != null) {
            val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            if (sp != null) {
                val editor = sp.edit()
                value.let { ccValue ->
                    if (ccValue == null) {
                        LogUtils.e("remove $spName cache")
                        editor.remove(spName)
                    } else {
                        // A value of any other type matches no branch, so the key is left as it
                        // was.
                        when (ccValue) {
                            is String -> editor.putString(spName, ccValue)
                            is Int -> editor.putInt(spName, ccValue)
                            is Long -> editor.putLong(spName, ccValue)
                            is Boolean -> editor.putBoolean(spName, ccValue)
                            is Float -> editor.putFloat(spName, ccValue)
                        }
                    }
                }

                editor.apply()
            }
        }
    }

}
