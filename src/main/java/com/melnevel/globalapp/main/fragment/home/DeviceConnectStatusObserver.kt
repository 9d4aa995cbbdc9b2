/*
 * Feeds the main handler's connection status flow into DeviceConnectStatusCollector, and returns
 * at once if either is null.
 */
package com.melnevel.globalapp.main.fragment.home

class DeviceConnectStatusObserver(private val fragment: HomeNewFragment) {

    suspend fun collectConnectStatus() {
        fragment.mainHandler?.deviceConnectStatusState?.collect(
            DeviceConnectStatusCollector(fragment)
        )
    }
}
