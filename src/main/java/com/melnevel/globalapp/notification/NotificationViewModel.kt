/*
 * Reads and writes a device's notification switches in SharedPreferences, exposes the loaded set
 * through LiveData, and picks a BLE handler lazily. Each address gets its own preferences file,
 * "notification" plus the address, holding one JSON string under switchInfoSpKey.
 * getNotificationSwitch posts what was saved, while setNotificationSwitch only saves.
 */
package com.melnevel.globalapp.notification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class NotificationViewModel : BaseViewModel() {
    /**
     * Set this through setMDeviceAddress before mBleManagerHandler is first read, because the lazy
     * delegate keeps its first result and later address changes never switch handlers.
     */
    private var mDeviceAddress: String? = null

    private val switchInfoSpKey = "switchInfo"

    val notificationSwitchInfo: MutableLiveData<NotificationSwitchInfo> =
        MutableLiveData<NotificationSwitchInfo>()

    // With an explicit address, use that device's handler; otherwise fall back to the current one
    val mBleManagerHandler: DeviceBleManagerHandler? by lazy {
        if (getMDeviceAddress() != null) {
            // This is null when igpDeviceService is null, and the lookup result is used as is,
            // with no fallback to currBleManagerHandler.
            MelnevelApp.igpDeviceService?.getBleManagerHandlerByAddress(getMDeviceAddress()!!)
        } else {
            currBleManagerHandler
        }
    }

    fun getMDeviceAddress(): String? {
        return mDeviceAddress
    }

    fun getNotificationSwitch(context: Context, address: String) {
        // The file name matches the one setNotificationSwitch builds, so reads find what writes
        // saved for the same address.
        val sp = context.getSharedPreferences("notification$address", Context.MODE_PRIVATE)
        LogUtils.d("getNotificationSwitch  key=$switchInfoSpKey")
        // postValue lets this run off the main thread. When nothing is saved, the all-false
        // default is serialized and parsed back, so observers receive every switch off.
        notificationSwitchInfo.postValue(
            Gson().fromJson(
                sp.getString(
                    switchInfoSpKey, Gson().toJson(
                        NotificationSwitchInfo(
                            masterSwitch = false,
                            incomingCallSwitch = false,
                            messageSwitch = false,
                            qqSwitch = false,
                            weChatSwitch = false,
                            whatsAppSwitch = false,
                            lineSwitch = false,
                            weComSwitch = false,
                            sinaWeiboSwitch = false,
                            facebookSwitch = false,
                            twitterSwitch = false,
                            insSwitch = false,
                            kakaoTalkSwitch = false
                        )
                    )
                ), NotificationSwitchInfo::class.java
            )
        )
    }

    fun setMDeviceAddress(mDeviceAddress: String?) {
        this.mDeviceAddress = mDeviceAddress
    }

    fun setNotificationSwitch(context: Context, address: String, bean: NotificationSwitchInfo) {
        LogUtils.d("setNotificationSwitch  key=$switchInfoSpKey" + " spInstance " + ":notification$address" + " bean $bean")
        val sp = context.getSharedPreferences("notification$address", Context.MODE_PRIVATE)
        // apply writes asynchronously, and notificationSwitchInfo is not updated here, so
        // observers see the change only after getNotificationSwitch runs again.
        sp.edit().putString(switchInfoSpKey, Gson().toJson(bean)).apply()
    }

}
