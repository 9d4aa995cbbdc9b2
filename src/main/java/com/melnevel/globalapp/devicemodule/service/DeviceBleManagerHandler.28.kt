package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.Training
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.DfuUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    private var connectCallBack: ((StateDuringConnection) -> Unit)? = null

    private var manager: IGPDeviceManager? = null

    private var mRouteLists: MutableList<DeviceRouteInfo> = arrayListOf()

    private var mTrainingLists: MutableList<DeviceTrainingInfo> = arrayListOf()

    companion object {
        // Maps the library's route file types to the string constants used by DeviceRouteInfo.
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_NORMAL_DATA to DeviceRouteInfo.ROUTE_FILE_NORMAL_DATA,
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_4096_DATA to DeviceRouteInfo.ROUTE_FILE_4096_DATA,
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_EXT_DATA_MASK to DeviceRouteInfo.ROUTE_FILE_EXT_DATA_MASK,
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_FILE_EXT_DATA to DeviceRouteInfo.ROUTE_FILE_EXT_DATA,
        )
    }

    suspend fun readRoutePlanList(): List<DeviceRouteInfo>? {
        // 检验设备文件列表是否支持分页
        if (deviceInfo?.pbData == null) {
            return null
        }

        val isSupportPaging = ScanUtil.isSupportPaging(
            DeviceInformation.PagingInformation.Function.ROUTES,
            deviceInfo?.pbData!!
        )

        if (!isSupportPaging) {
            // 如果不支持分页，
            return toDeviceRouteInfoList(manager?.readRoutePlanList()?.await())
        }

        /// 否则 获取文件列表信息
        val routePlanInformation = manager?.readRoutPlanListInformation()?.await()
        LogUtils.d("RoutePlanListInformation = $routePlanInformation")
        // Throws if the manager is null or the information request returns null.
        val fileListSupportNumMax = routePlanInformation!!.fileListSupportNumMax
        val fileNum = routePlanInformation.fileNum

        // An empty device list gives null, not an empty list.
        if (fileNum == 0) {
            return null
        }

        // 如果本地数量和设备数量一致，不进行拉取路线操作
        if (mRouteLists.size == fileNum) {
            return null
        }

        // 比较剩余数量与单次最大数量：不少于最大数量时 end = start + max - 1，否则 end = fileNum - 1
        val indexStart = mRouteLists.size
        // The end index is inclusive: one page of at most fileListSupportNumMax, starting after
        // the entries already held locally. With fileNum = 25 and max = 10, holding 10 gives
        // 10..19 and holding 20 gives 20..24.
        val indexEnd =
            (if (fileNum - mRouteLists.size >= fileListSupportNumMax) {
                indexStart + fileListSupportNumMax
            } else {
                fileNum
            }) - 1

        LogUtils.d("indexStart = $indexStart  , indexEnd = $indexEnd")

        return toDeviceRouteInfoList(
            manager?.readRoutePlanList(
                Common.file_list_get_message.newBuilder()
                    .setFileIndexStart(indexStart)
                    .setFileIndexEnd(indexEnd)
                    .build()
            )
                ?.await().also {
                    LogUtils.d("RoutePlanList = ${it}")
                }
        )
    }

    suspend fun readWorkoutList(): List<DeviceTrainingInfo>? {
        // 检验设备文件列表是否支持分页
        if (deviceInfo?.pbData == null) {
            return null
        }

        val isSupportPaging = ScanUtil.isSupportPaging(
            DeviceInformation.PagingInformation.Function.WORKOUTS,
            deviceInfo?.pbData!!
        )

        // Unlike routes, workouts have no whole-list fallback, so a device without workout paging
        // always yields null.
        if (!isSupportPaging) {
            return null
        }

        /// 否则 获取文件列表信息
        val workoutListInformation = manager?.readWorkoutListInformation()?.await()
        LogUtils.d("ReadWorkoutListInformation = $workoutListInformation")
        val fileListSupportNumMax = workoutListInformation!!.fileListSupportNumMax
        val fileNum = workoutListInformation.fileNum
        if (fileNum == 0) {
            return null
        }

        // 如果本地数量和设备数量一致，不进行拉取训练操作
        if (mTrainingLists.size == fileNum) {
            return null
        }

        // 比较剩余数量与单次最大数量：不少于最大数量时 end = start + max - 1，否则 end = fileNum - 1
        val indexStart = mTrainingLists.size
        // Same inclusive paging as for routes: with fileNum = 25 and max = 10, holding 10 gives
        // 10..19 and holding 20 gives 20..24.
        val indexEnd =
            (if (fileNum - mTrainingLists.size >= fileListSupportNumMax) {
                indexStart + fileListSupportNumMax
            } else {
                fileNum
            }) - 1

        LogUtils.d("indexStart = $indexStart  , indexEnd = $indexEnd")

        val workOutList = manager?.readWorkoutListByRange(
            Common.file_list_get_message.newBuilder()
                .setFileIndexStart(indexStart)
                .setFileIndexEnd(indexEnd)
                .build()
        )?.await().also {
            LogUtils.d("WorkoutList = ${it}")
        }

        // 列表
        val trainingList = workOutList!!.trainingListMsgList
        val deviceTrainingInfoList = mutableListOf<DeviceTrainingInfo>()
        // A null message list yields an empty result.
        for (trainingListMsg: Training.training_list_message in trainingList.orEmpty()) {
            deviceTrainingInfoList.add(
                DeviceTrainingInfo(
                    trainingListMsg.fileId,
                    trainingListMsg.fileType,
                    isUsed = trainingListMsg.status ==
                            Training.TRAINING_FILE_STATUS.enum_TRAINING_USED_STATUS,
                    fileName = trainingListMsg.fileName
                )
            )
        }

        return deviceTrainingInfoList
    }

    /**
     * Volatile because this is written outside the coroutine that reads it after suspending.
     */
    @Volatile
    var deviceInfo: ScannedDevice? = null

    var igpService: IGPDeviceService? = null

    fun removeMyConnectCallBack() {
        connectCallBack = null
    }

    /**
     * 设备断开连接后，重连设备
     */
    fun reconnectDeviceAfterDeviceDisconnected(connectFail: (Int) -> Unit = {}) {
        val connectDeviceInformation = deviceInfo
        LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 重连设备  继续重连设备吗： "
                + (connectDeviceInformation?.pbData != null) + "，app在前台 " + AppUtils.isAppForeground()
        )

        MainScope().launch {
            // 如果正在升级，则推迟重连
            val dfuService = DfuUtils.getInstance()?.isDfuServiceRunning(Utils.getApp()) == true
            // While a DFU service is running, the reconnect retries itself every 4 seconds until
            // it stops.
            if (dfuService) {
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 正在进行dfu...  延迟重连操作")
                delay(4_000)
                reconnectDeviceAfterDeviceDisconnected()
                return@launch
            }

            igpService?.allBleManagerHandler?.let { ConnectHelper.checkConnectedDeviceCount(it) }

            // 刚断开连接时，等待200毫秒
            delay(200)

            // deviceInfo is read again after the delays because it may have been cleared
            // meanwhile; the snapshot above only feeds the log.
            if (deviceInfo?.pbData != null) {
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected,开始重连。。。")
                // 重连设备
                reset()
                reconnect(deviceInfo!!, connectFail)
            }
        }

    }

}
