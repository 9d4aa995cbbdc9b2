/*
 * Collects connection status into ConnectStatusCollector, and does nothing if mainHandler or its
 * state is null.
 */
package com.melnevel.globalapp.main.fragment

private suspend fun HomeFragment.collectDeviceConnectStatus() {
    mainHandler?.deviceConnectStatusState?.collect(ConnectStatusCollector(this))
}
