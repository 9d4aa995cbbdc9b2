/*
 * Responds to a broadcast by re-sending user information to connected devices. It launches a
 * coroutine on the main dispatcher, takes the device service and its handler list from the
 * application, and skips any handler whose manager is null or not ready. For each remaining
 * handler, it calls configureUserInformation only if that device's time zone sync setting is on.
 */
package com.melnevel.globalapp.devicemodule.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TimeZoneChangeReceiver : BroadcastReceiver() {

    var igpDeviceService: IGPDeviceService? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // onReceive returns at once and the work runs later. A new MainScope is created for each
        // broadcast. Neither context nor intent is read.
        MainScope().launch {
            // If the service or its handler list is null, the coroutine ends and nothing is sent.
            val igpDeviceService = MelnevelApp.igpDeviceService ?: return@launch
            val allBleManagerHandler = igpDeviceService.allBleManagerHandler ?: return@launch
            // Re-send user information to every ready device that syncs its time zone
            allBleManagerHandler.forEach {
                val manager = it.manager
                if (manager == null || !manager.isReady) {
                    return@forEach
                }
                val constantConfigData = ConstantConfigData(it)
                val isUpdateTimeZone: Boolean = constantConfigData.isSyncTimeZone()
                // rawOffset is in milliseconds and leaves out daylight saving time, so this gives
                // seconds. For example, UTC+8 gives 28800. The value is only logged.
                val timeZoneOffset = Calendar.getInstance().timeZone.rawOffset / 1000
                LogUtils.e("time zone: $timeZoneOffset , isUpdateTimeZone = $isUpdateTimeZone")
                if (isUpdateTimeZone) {
                    it.configureUserInformation()
                }
            }
        }
    }
}
