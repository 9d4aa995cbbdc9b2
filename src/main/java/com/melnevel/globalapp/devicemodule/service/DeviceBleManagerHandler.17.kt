package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.sensor.util.SensorHelper
import com.melnevel.globalapp.util.data_collection.Collected20DataAllNotSync
import com.melnevel.globalapp.util.helper.TrainHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class DeviceBleManagerHandler {

    /**
     * Volatile so that each getDeviceInfo() read sees the latest write. The device can change
     * between the checks in startSyncing.
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var igpService: IGPDeviceService? = null

    private var mBaseViewModelSet: Set<BaseViewModel>? = null

    lateinit var handlerMainScope: CoroutineScope

    /** 读取并同步设备数据 */
    private fun startSyncing() {
        // Runs on the main thread. The outer try/finally always stops the foreground service and
        // posts Finish, even when a step below throws.
        handlerMainScope.launch(Dispatchers.Main) {
            try {
                getDeviceInfo()?.apply {
                    if (isMainDevice()) {
                        getIgpService()?.startForegroundService(
                            Utils.getApp().getString(R.string.sync_activity),
                            Utils.getApp().getString(R.string.uploading_fit),
                            if (Util.isGlobal()) "Sync service" else "同步服务"
                        )
                    }
                }
                // 自动同步活动数据
                setFirstAutoGetActivityListStatus(TransmissionStatus.Synchronizing)

                getSyncStatusLiveData().postValue(TransmissionStatus.Synchronizing)
                // Cleared before reading, so a failed read leaves the list empty for the reports
                // further down.
                getMActivityLists().clear()

                // This stays null after a failed read, so auto upload is skipped and the catch
                // blocks below also reset it to null.
                var deviceActivityList: List<ActivityListBean>? = null
                // 开始获取设备ac列表信息
                try {
                    deviceActivityList = readActivityList()

                    deviceActivityList?.let { list ->
                        getMActivityLists().addAll(list)
                        // Only the first DataManagementViewModel in the set gets refreshed.
                        getMBaseViewModelSet()?.firstOrNull { it is DataManagementViewModel }?.let {
                            val viewModel = it as DataManagementViewModel
                            viewModel.getAdapter().notifyDataSetChanged()
                        }
                    }

                    setFirstAutoGetActivityListStatus(TransmissionStatus.Finish)
                } catch (e: CommandError) {
                    setFirstAutoGetActivityListStatus(TransmissionStatus.DataTransError)
                    deviceActivityList = null
                } catch (e: Exception) {
                    setFirstAutoGetActivityListStatus(TransmissionStatus.NetworkError)
                    deviceActivityList = null
                }

                // 再获取设备路线和训练课表
                if (getDeviceInfo()?.devPbBean?.functionTypeListList
                        ?.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION) == true
                ) {
                    // 获取路线数据
                    launch {
                        // These are child coroutines that run alongside the remaining steps. The
                        // finally block can post Finish before they complete.
                        syncDataManagementRoutes(this@DeviceBleManagerHandler)
                    }
                }

                // 获取训练课程数据
                if (getDeviceInfo()?.devPbBean?.functionTypeListList
                        ?.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION) == true
                ) {
                    launch {
                        syncDataManagementWorkouts(this@DeviceBleManagerHandler)
                    }
                }

                deviceActivityList?.let { list ->
                    // 自动 上传 Activity
                    if (isAutoSyncActivity()) {

                        // join() makes the wait finish before fileStatus is checked, so only
                        // activities still Waiting are uploaded.
                        launch(Dispatchers.Main) {
                            // 等待活动列表的上传状态
                            waitForActivityListStatus(list, this@DeviceBleManagerHandler)
                        }.join()

                        list.forEach { activity ->
                            if (activity.fileStatus == ActivityFileStatus.Waiting) {
                                // Clears any earlier cancel so the upload is not skipped.
                                activity.canceled = false
                                readActivityFitFileUploadToCloud(activity)
                            }
                        }
                    }
                }

                notificationActivityListRefreshList()

                configureUserInformation()

                // 检查是否需要彻底清除一次数据进行修复重新获取数据
                checkAndShowDataRepairDialog()

                uploadDevLogToServer()

                Collected20DataAllNotSync.reportData(getDeviceInfo(), getMActivityLists())

                Collected20DataAllNotSync.reportDataFileIsFull(getDeviceInfo(), getMDeviceActivityFilesNumber())
                LogUtils.d("test--------------  mDeviceActivityFilesNumber" + getMDeviceActivityFilesNumber() + ", " + getMActivityLists().size)
                checkDeviceActivityFileIsFull(getMDeviceActivityFilesNumber())

                // 上传传感器信息
                SensorHelper().deviceSensorUploadToServer(this@DeviceBleManagerHandler)
                    .catch {
                        reportSensorUploadError(it)
                    }.collectLatest {
                        handleSensorUpload(it)
                    }

                // 检查课程同步
                TrainHelper().doTrainSendToDevice(this@DeviceBleManagerHandler)

            } catch (e: CommandError) {
                LogUtils.d("  CommandError = $e")
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
            } finally {
                // Matches the start condition, since the foreground service was only started for
                // the main device.
                getDeviceInfo()?.apply {
                    if (isMainDevice()) {
                        getIgpService()?.stopForeground(true)
                    }
                }
                getSyncStatusLiveData().postValue(TransmissionStatus.Finish)
            }
        }
    }

}
