package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.JoinGroupTrackBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class DeviceBleManagerHandler {
    private var manager: IGPDeviceManager? = null

    lateinit var handlerMainScope: CoroutineScope

    private var readDeviceStatusTimer: Timer? = null
    private var sendDataTimer: Timer? = null

    private fun toDeviceRouteInfoList(msg: RoutePlan.route_plan_data_msg?): MutableList<DeviceRouteInfo> {
        if (msg?.lineIdList != null && msg.lineIdList.isNotEmpty()) {
            LogUtils.d("lineIdList = ${msg.lineIdList}")
            // Entries look like "<id>.<fileType>"; entries without a dot are skipped
            return msg
                .lineIdList
                .filter { it.contains(".") }
                .map {
                    val split = it.split('.')
                    DeviceRouteInfo(split[0].toLong(), split[1])
                }.toMutableList()

        } else {
            LogUtils.d("routePlanInfoMsgList = ${msg?.routePlanInfoMsgList}")
            return msg?.routePlanInfoMsgList?.map { routePlanInfoMsg ->
                DeviceRouteInfo(id = routePlanInfoMsg.id,
                    fileType = ROUTE_PLAN_FILE_TYPE_MAP.getValue(routePlanInfoMsg.fileType!!),
                    isDeleted = routePlanInfoMsg.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS,
                    fileName = if( manager?.iGPDeviceType?.generation==4) routePlanInfoMsg.name else null)
            }?.toMutableList() ?: mutableListOf()
        }
    }

    private fun stopReadDeviceStatusTimer() {
        readDeviceStatusTimer?.cancel()
        readDeviceStatusTimer = null
    }

    private fun stopSendLiveTrackDataTimer() {
        sendDataTimer?.cancel()
        sendDataTimer = null
    }




    private fun updateGroupTrackInformation() {
        handlerMainScope.launch {
            runCatching {
                val apiService = NewApiService.create()
                val devStatus = getManager()?.readDeviceStatus()?.await()!!
                val devMsg = devStatus.devGpsMsg
                val rtDataMsg = devStatus.rtDataMsg
                val joinGroupTrackBean = JoinGroupTrackBean(
                    rtDataMsg.course,
                    devMsg.latitude,
                    devMsg.longitude,
                    LocalCacheManager.getInstance().groupID
                )
                apiService.updateGroupTrack(joinGroupTrackBean)
                val response =
                    apiService.fetchGroupTrack(LocalCacheManager.getInstance().groupID)
                val result = calculateGroupTrackInformation(response.data)
                LogUtils.e(result.toString())
                getManager()?.sendTeamMembersInfo(result)?.await()
            }.onFailure {
                if (it is HttpException) {
                    when (it.code()) {
                        403 -> {
                            cancelGroupTrack()
                        }
                        else -> {
                            it.printStackTrace()
                        }
                    }
                }
            }

        }
    }

    private suspend fun updateThisActivityInTheDatabase(fileID: Long, rideId: Long?) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            updateThisActivityInTheDatabaseWork(fileID, rideId)
        }
    }

    companion object{
        lateinit var ROUTE_PLAN_FILE_TYPE_MAP : Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String>

    }


}
