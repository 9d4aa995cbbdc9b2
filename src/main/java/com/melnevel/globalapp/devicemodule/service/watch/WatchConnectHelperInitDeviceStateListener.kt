/*
 * Fetches the watch version once a connection succeeds, except on a first connection.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.sync.withLock

/**
 * 设备连接成功后同步手表版本，首次连接时跳过。
 *
 */
suspend fun WatchConnectHelper.syncWatchVersion(dbmHandler: DeviceBleManagerHandler) {
    LogUtils.d("小澈手表连接成功 = ${dbmHandler.isFirstConnection}")
    if (dbmHandler.isFirstConnection) return
    // Holding the helper's mutex means only one caller at a time runs the version fetch.
    mutex.withLock {
        getWatchDeviceVersion(dbmHandler)
    }
}
