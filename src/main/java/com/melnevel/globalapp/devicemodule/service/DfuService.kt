/*
 * Plugs device firmware updates into the Nordic DFU library's base service, choosing which
 * activity its notification opens from the connected device's generation, and turning debug mode
 * off.
 */
package com.melnevel.globalapp.devicemodule.service

import android.app.Activity
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> {
        LogUtils.d("DfuBaseService---666  getNotificationTarget ")
        // Generation 4 and generation 1 devices open the firmware update screen
        return if (MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.iGPDeviceType?.generation != 4 &&
            MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.iGPDeviceType?.generation != 1){
            // A null anywhere in the chain leaves generation null, which is unequal to both 4 and
            // 1, so this screen is also the fallback.
            FirmwareDetectionActivity::class.java
        }else{
            LogUtils.d("DfuBaseService---666  getNotificationTarget  4代 ")
            UpdateFirmwareActivity::class.java
        }

    }

    override fun isDebug(): Boolean {
        return false
    }
}
