/*
 * Pulls fresh data from a connected watch, then uploads each health category's not-yet-uploaded
 * records to the server and marks them uploaded in the local DB. startSyncTask holds the
 * helper-wide mutex for the whole run, so runs never overlap. It reads the window start saved for
 * this device and uses the current time as the window end. Categories run in a fixed order, and
 * the end time is saved only if nothing throws. After that it asks the screens to refresh and
 * re-enables the watch background mode.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.creeksdk.mylibrary.SyncServerType
import com.melnevel.globalapp.creeksdk.mylibrary.jsondeserializer.SportTypeSerializer
import com.melnevel.globalapp.creeksdk.mylibrary.sportType
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.util.data_collection.WatchSyncDataAnalysis
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.sync.withLock

/**
 * Callers suspend here until any running sync on WatchSyncDataHelper.mutex finishes. The mutex
 * belongs to the type, not to an instance, so one lock covers every helper.
 */
internal suspend fun WatchSyncDataHelper.startSyncTask(dbmHandler: DeviceBleManagerHandler) {
    WatchSyncDataHelper.mutex.withLock {
        /**连接 --> 同步步骤
         *
         * 1：手表同步数据成功以后，从DB中获取开始、结束日期之间的手表数据
         * 2：将上一步查询到的数据上传到云端
         * 3：上传成功调用DB更新为已上传状态
         * 4：通知相应的界面数据刷新
         */
        LogUtils.d("小澈手表同步数据-> start mutex")
        val watch = dbmHandler.watchManagerHelper
        // Sets the DB user before any sync or query runs, so the records read below are tied to
        // the current user.
        watch.setDBUser(userId = UserIdentity().userId)
        val deviceInfo = dbmHandler.deviceInfo
        // The device address is the key for both the saved start time read here and the end time
        // saved in onSuccess, so both use the same key.
        val deviceAddress = deviceInfo?.address ?: ""
        val startTime = getStartTimeFromSp(deviceAddress)
        // The window end is captured before the watch sync starts. For example, if the last
        // successful run saved T0 and this one starts at T1, the queries cover T0 to T1 and
        // onSuccess saves T1 as the next start.
        val endTime = getCurrentTime()
        // Null when there is no device info. The label is only used to tag analytics events.
        val device = dbmHandler.deviceInfo?.let {
            "${it.deviceName}-${it.address}"
        }
        //所有上传步骤异常
        runCatching {
            // Everything from the watch sync through the last upload runs inside runCatching. An
            // exception at any step skips every later category and goes to onFailure, and no end
            // time is saved then.
            val result = dbmHandler.watchManagerHelper.sync(
                WatchSyncProgressCallback(dbmHandler)
            )
            // A null result skips every category. runCatching still completes normally, so
            // onSuccess runs and saves the end time.
            result?.let {
                LogUtils.d("小澈手表同步数据-> 同步成功 = $it, startTime = $startTime, endTime = $endTime")
                WatchSyncDataAnalysis.getInstance().logEvent(device, "同步成功 = $it, startTime = $startTime, endTime = $endTime")
                // A false result also skips all uploads but still counts as success for the
                // window.
                if (it) {
                    //SLEEP
                    dbmHandler.watchManagerHelper.querySleepData(startTime, endTime)?.let { tmp ->
                        val size = tmp.size
                        // Status 0 counts as not uploaded and 1 as uploaded. These counts feed
                        // only the analytics log, and other status values are counted in neither.
                        val notSyncList1 = tmp.filter { item -> item.uploadStatus == 0 }
                        val size1 = notSyncList1.size
                        val syncList1 = tmp.filter { item -> item.uploadStatus == 1 }
                        val size2 = syncList1.size
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "睡眠数据  总数 = ${size}, 未同步数量 = ${size1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> 睡眠数据 = ${tmp.size}")
                        // Nothing is sent when every record in the window is already marked 1, or
                        // when the list is empty.
                        if (tmp.any { item -> item.uploadStatus == 0 }) {
                            // Only the status-0 records are serialized, so records already
                            // uploaded are not sent again.
                            val json = GsonUtils.toJson(tmp.filter { item -> item.uploadStatus == 0 })
                            // The leading integer is the category code for this upload. Each
                            // category below passes its own code.
                            uploadToServer(
                                4,
                                json,
                                dbmHandler
                            )
                            LogUtils.d("小澈手表同步数据-> 睡眠数据 上传成功")
                            // The DB update runs only after uploadToServer returns. If the upload
                            // throws, the records keep status 0 and are picked up again by a later
                            // run.
                            watch.updateDBUploadStatus(SyncServerType.sleep)
                        }
                    }
                    //HR
                    dbmHandler.watchManagerHelper.queryHeartRateData(startTime, endTime)?.let { tmp ->
                        val size = tmp.size
                        val notSyncList1 = tmp.filter { item -> item.uploadStatus == 0 }
                        val size1 = notSyncList1.size
                        val syncList1 = tmp.filter { item -> item.uploadStatus == 1 }
                        val size2 = syncList1.size
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "心率数据  总数 = ${size}, 未同步数量 = ${size1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> 心率数据 = ${tmp.size}")
                        if (tmp.any { item -> item.uploadStatus == 0 }) {
                            val json = GsonUtils.toJson(tmp.filter { item -> item.uploadStatus == 0 })
                            uploadToServer(
                                1,
                                json,
                                dbmHandler
                            )
                            LogUtils.d("小澈手表同步数据-> 心率数据 上传成功")
                            watch.updateDBUploadStatus(SyncServerType.hearRate)
                        }
                    }
                    //PRESSURE
                    dbmHandler.watchManagerHelper.getPressureNewTimeData(startTime, endTime)?.let { tmp ->
                        val size = tmp.size
                        val notSyncList1 = tmp.filter { item -> item.uploadStatus == 0 }
                        val size1 = notSyncList1.size
                        val syncList1 = tmp.filter { item -> item.uploadStatus == 1 }
                        val size2 = syncList1.size
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "压力数据  总数 = ${size}, 未同步数量 = ${size1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> 压力数据 = ${tmp.size}")
                        if (tmp.any { item -> item.uploadStatus == 0 }) {
                            val json = GsonUtils.toJson(tmp.filter { item -> item.uploadStatus == 0 })
                            uploadToServer(
                                2,
                                json,
                                dbmHandler
                            )
                            LogUtils.d("小澈手表同步数据-> 压力数据 上传成功")
                            watch.updateDBUploadStatus(SyncServerType.pressure)
                        }
                    }
                    //SpO2
                    dbmHandler.watchManagerHelper.getBloodOxygenNewTimeData(startTime, endTime)?.let { tmp ->
                        val size = tmp.size
                        val notSyncList1 = tmp.filter { item -> item.uploadStatus == 0 }
                        val size1 = notSyncList1.size
                        val syncList1 = tmp.filter { item -> item.uploadStatus == 1 }
                        val size2 = syncList1.size
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "血氧数据  总数 = ${size}, 未同步数量 = ${size1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> 血氧数据 = ${tmp.size}")
                        if (tmp.any { item -> item.uploadStatus == 0 }) {
                            val json = GsonUtils.toJson(tmp.filter { item -> item.uploadStatus == 0 })
                            uploadToServer(
                                3,
                                json,
                                dbmHandler
                            )
                            LogUtils.d("小澈手表同步数据-> 血氧数据 上传成功")
                            watch.updateDBUploadStatus(SyncServerType.spo)
                        }
                    }
                    //ACTIVITY
                    dbmHandler.watchManagerHelper.getActivityNewTimeData(startTime, endTime)?.let { tmp ->
                        val size = tmp.size
                        val notSyncList1 = tmp.filter { item -> item.uploadStatus == 0 }
                        val size1 = notSyncList1.size
                        val syncList1 = tmp.filter { item -> item.uploadStatus == 1 }
                        val size2 = syncList1.size
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "日常活动数据  总数 = ${size}, 未同步数量 = ${size1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> 日常活动数据 = ${tmp.size}")
                        if (tmp.any { item -> item.uploadStatus == 0 }) {
                            val json = GsonUtils.toJson(tmp.filter { item -> item.uploadStatus == 0 })
                            uploadToServer(
                                5,
                                json,
                                dbmHandler
                            )
                            LogUtils.d("小澈手表同步数据-> 日常活动数据 上传成功}")
                            watch.updateDBUploadStatus(SyncServerType.activity)
                        }
                    }
                    //运动记录
                    dbmHandler.watchManagerHelper.getExerciseRecordList()?.let { tmp ->
                        val size = tmp.data?.size
                        // When data is null, these counts and the total are null and are logged as
                        // such.
                        val notSyncList1 = tmp.data?.count { item -> item.uploadStatus == 0 }
                        val size2 = tmp.data?.count { item -> item.uploadStatus == 1 }
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "运动记录列表  总数 = ${size}, 未同步数量 = ${notSyncList1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> 运动记录列表 = ${tmp.data?.size}, code = ${tmp.code}, msg = ${tmp.msg}")
                        // A null data list skips the upload. An empty filtered list is handled by
                        // the isNotEmpty check below.
                        tmp.data?.filter { item -> item.uploadStatus == 0 }?.let {
                            if (it.isNotEmpty()) {
                                // A dedicated Gson instance registers SportTypeSerializer for
                                // sportType. The default GsonUtils used by the other categories is
                                // not used for this payload.
                                val dataJson: String = GsonBuilder().registerTypeAdapter(
                                    sportType::class.java, SportTypeSerializer()
                                ).create().toJson(it)
                                LogUtils.d("运动记录列表 dataJson= $dataJson")
                                uploadToServer(
                                    6,
                                    dataJson,
                                    dbmHandler
                                )
                                LogUtils.d("小澈手表同步数据-> 运动记录列表 上传成功}")
                                watch.updateDBUploadStatus(SyncServerType.sport)
                                // Only this category logs an analytics event after a successful
                                // upload.
                                WatchSyncDataAnalysis.getInstance().logEvent(device, "运动记录列表 上传成功")
                            }
                        }
                    }
                    //HRV
                    dbmHandler.watchManagerHelper.getHRVNewTimeData(startTime, endTime)?.let { tmp ->
                        val size = tmp.size
                        // Same count, upload and mark steps as the earlier window-based
                        // categories. It runs last, so any failure above means HRV is not uploaded
                        // in this run.
                        val notSyncList1 = tmp.filter { item -> item.uploadStatus == 0 }
                        val size1 = notSyncList1.size
                        val syncList1 = tmp.filter { item -> item.uploadStatus == 1 }
                        val size2 = syncList1.size
                        WatchSyncDataAnalysis.getInstance().logEvent(device, "HRV数据  总数 = ${size}, 未同步数量 = ${size1}, 已同步数量 = ${size2}")
                        LogUtils.d("小澈手表同步数据-> HRV数据 = ${tmp.size}")
                        if (tmp.any { item -> item.uploadStatus == 0 }) {
                            val json = GsonUtils.toJson(tmp.filter { item -> item.uploadStatus == 0 })
                            uploadToServer(
                                7,
                                json,
                                dbmHandler
                            )
                            LogUtils.d("小澈手表同步数据-> HRV数据 上传成功")
                            watch.updateDBUploadStatus(SyncServerType.hrv)
                        }
                    }
                }
            }
        }.onFailure {
            // On failure, the full stack trace goes to both the local log and the analytics event,
            // and the saved start time stays unchanged.
            LogUtils.d("小澈手表同步数据-> 同步失败 = ${it.stackTraceToString()}")
            WatchSyncDataAnalysis.getInstance().logEvent(device, "同步失败 = ${it.stackTraceToString()}")
        }.onSuccess {
            // Saving the end time moves the next run's window start forward. It happens before the
            // refresh so that screens reload after the window has advanced.
            saveEndTimeToSp(deviceAddress, endTime)
            //通知刷新活动列表
            dbmHandler.notificationActivityListRefreshList()
            LogUtils.d("小澈手表同步数据-> 同步成功流程完成 endTime = $endTime")
            //同步结束 开启手表后台模式
            WatchUtil.watchBackgroundUpdate(MainScope(), true)
        }
    }
}
