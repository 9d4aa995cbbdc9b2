/*
 * On each connectivity broadcast, asks ConnectivityManager for the active network and posts
 * Connected or NotConnect to two shared LiveData on BaseViewModel. The companion keeps at most one
 * registered receiver; pair registerReceiver and unregisterReceiver on the same context.
 */
package com.melnevel.globalapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

/**
 * Follows the phone's connectivity and publishes it as the app's network status.
 */
class NetWorkStatusReceiver : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one that is not connected, counts as not connected.
        val connected = cm.activeNetworkInfo?.isConnected == true
        LogUtils.d("NetWorkStatusReceiver connected = $connected")
        val status = if (connected) NetworkStatus.Connected else NetworkStatus.NotConnect
        // postValue hands the value to the main thread, and both LiveData get the same status.
        BaseViewModel.networkStatus.postValue(status)
        BaseViewModel.mainPageNetworkStatus.postValue(status)
    }

    companion object {
        private var receiver: NetWorkStatusReceiver? = null

        @Suppress("DEPRECATION")
        fun registerReceiver(context: Context) {
            // A second call while a receiver is registered does nothing, so broadcasts are not
            // handled twice.
            if (receiver != null) return
            receiver = NetWorkStatusReceiver().also {
                context.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        }

        fun unregisterReceiver(context: Context) {
            // When no receiver is registered, this only clears the field.
            receiver?.let { context.unregisterReceiver(it) }
            receiver = null
        }
    }
}
