/*
 * A lazily created singleton, reached through getInstance, that uploads free-form watch-sync
 * messages under one fixed scene text and passes the device name through as given, null included.
 */
package com.melnevel.globalapp.util.data_collection

/**
 * | 场景名称         | 业务场景                    |
 * | ---------------- | --------------------------- |
 * | 手表同步数据     | 手表各类数据的同步结果      |
 */
class WatchSyncDataAnalysis private constructor() : BaseDataCollection<Unit>() {

    fun logEvent(deviceName: String?, message: String) {
        uploadLogToServer(TYPE_WATCH_SYNC_DATA, deviceName, message)
    }

    companion object {
        private const val TYPE_WATCH_SYNC_DATA = "手表同步数据"

        private val sInstance by lazy { WatchSyncDataAnalysis() }

        fun getInstance() = sInstance
    }
}
