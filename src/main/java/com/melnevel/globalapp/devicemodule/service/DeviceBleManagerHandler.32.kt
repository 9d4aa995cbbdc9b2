package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.equipment.toggle
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var manager: IGPDeviceManager? = null

    lateinit var handlerMainScope: CoroutineScope


    /**
     * The lock only covers scheduling the coroutine, since the function returns right after
     * launch; two calls can still run their sync bodies at the same time.
     */
    @Synchronized
    fun syncNotUploadedActivityFitFile(needSyncActivityList: List<ActivityListBean>?) {
        LogUtils.d("同步未上传的活动fit文件 -- " + this + "   Nickname = " + deviceInfo?.deviceNickname)

        handlerMainScope.launch(Dispatchers.Main) {

            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)

            val waitingStatusJob = launch(Dispatchers.Main) {
                waitingStatus(needSyncActivityList)
            }
            // The loop below only reads files whose status is Waiting, so it must not start until
            // waitingStatus has finished.
            waitingStatusJob.join()

            // With a null list nothing is read, but the list refresh and repair-dialog check still
            // run.
            needSyncActivityList?.let { syncList ->
                for (activityFile in syncList) {
                    if (activityFile.fileStatus == ActivityFileStatus.Waiting){
                        activityFile.isCanceled = false

                        // Cleared before reading so a cancel from an earlier attempt does not stop
                        // this one.
                        readActivityFitFileUploadToCloud(activityFile)
                    }
                }
            }

            notificationActivityListRefreshList()
            checkAndShowDataRepairDialog()
        }
    }

    fun syncSingleActivity(activityBean: ActivityListBean) {
        handlerMainScope.launch(Dispatchers.Main) {
            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
            setActivityFitFileStatus(activityBean, ActivityFileStatus.Waiting)
            setIsCurReadData(activityBean)
            activityBean.isCanceled = false
            readActivityFitFileUploadToCloud(activityBean)

            notificationActivityListRefreshList()
            checkAndShowDataRepairDialog()
        }
    }

    /**
     * 使用骑行模式
     * @param mode Config.mode_msg
     */
    suspend fun toggleModelUse(mode: Config.mode_msg) {
        val useStatusMsg = mode.toBuilder().apply {
            inuse = mode.inuse.toggle()
            modeName = CommonUtils.replaceInvalidChar(mode.modeName)
        }.build()
        // A null manager gives a successful null result, so getRideModel still runs; a thrown
        // failure skips it.
        val result = runCatching {
            manager?.modifyRidingMode(useStatusMsg)?.await()
        }

        if (result.isSuccess) {
            // 更新UI
            getRideModel()
        }
    }


    companion object {
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_FIT to ".fit",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_CRS to ".gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_GPX to ".gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_ITP to ".itp",
        )
    }
}
