/*
 * Forwards each progress percent to the handler's watch homepage sync progress, so it can serve as
 * an (Int) -> Unit callback.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class WatchSyncProgressCallback(private val dbmHandler: DeviceBleManagerHandler) :
    (Int) -> Unit {
    override fun invoke(percent: Int) {
        dbmHandler.setWatchHomepageSyncProgress(percent)
    }
}
