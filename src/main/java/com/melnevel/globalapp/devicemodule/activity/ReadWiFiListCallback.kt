package com.melnevel.globalapp.devicemodule.activity

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.bean.Wifi
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.WlanInfo

/**
 * The device's Wi-Fi list: replaces the shown list with the networks found, strongest first,
 * followed by the "add a network manually" row, which the screen expects as the last entry.
 * A failed read leaves the list as it was.
 */
internal class ReadWiFiListCallback(private val activity: WifiSettingActivity) :
        (BluetoothDevice?, List<WiFiData>?, CommandError) -> Unit {
    override fun invoke(device: BluetoothDevice?, data: List<WiFiData>?, error: CommandError) {
        LogUtils.d("onReadWiFiList  size = ${data?.size}, error = ${error.errorType}")
        activity.runOnUiThread {
            activity.mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
            if (error.errorType != CommandErrorType.OK || data == null) return@runOnUiThread
            val list = activity.wlanInfoArrayList ?: return@runOnUiThread
            list.clear()
            data.sortedByDescending { it.signalStrength }.forEach {
                val encrypted = it.encryptionType != null &&
                    it.encryptionType != Wifi.WIFI_ENCRYPT_TYPE.enum_WIFI_ENCRYPT_TYPE_NONE &&
                    it.encryptionType != Wifi.WIFI_ENCRYPT_TYPE.enum_WIFI_ENCRYPT_TYPE_OPEN
                list.add(WlanInfo(it.ssid, encrypted, it.signalStrength))
            }
            list.add(WlanInfo(activity.getString(R.string.add_network_manually), false, 0))
            activity.mAdapter?.notifyDataSetChanged()
        }
    }
}
