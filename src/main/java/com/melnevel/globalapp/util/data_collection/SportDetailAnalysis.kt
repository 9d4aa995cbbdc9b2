/*
 * Reports sport events to the server using ride data held in a companion-level field. initBaseData
 * must be called first, because logSportEvent returns silently while the field is null.
 * clearBaseData resets the field. Each report launches an IO coroutine that builds a
 * SportEventBean and wraps the network call in runCatching, so a failure only produces a log line.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SportDetailAnalysis {

    companion object {
        //基础参数
        private var sportData: BaseSportData? = null

        fun clearBaseData() {
            sportData = null
        }

        fun initBaseData(baseSportData: BaseSportData) {
            sportData = baseSportData
        }

        /**
         * The type is sent unchanged as the event kind, and no range check is done on it here.
         */
        fun logSportEvent(type: Int) {
            //sportData 可能尚未初始化
            if (sportData == null) return
            // sportData is read again inside the coroutine. If clearBaseData runs before the bean
            // is built, the !! accesses throw, and runCatching turns that into the failure branch.
            MainScope().launch(Dispatchers.IO) {
                val result = runCatching {
                    // -65535 与 0 视为无效值，不上报
                    NewApiService.getInstance().logSportEvent(
                        SportEventBean(
                            sportData!!.source,
                            sportData!!.rideId,
                            sportData?.takeIf { it.rideDistance != -65535 && it.rideDistance != 0 }?.rideDistance,
                            sportData?.takeIf { it.rideTime != -65535 && it.rideTime != 0 }?.rideTime,
                            sportData?.takeIf { it.avgSpeed != -65535 && it.avgSpeed != 0 }?.avgSpeed,
                            sportData?.takeIf { it.avgHeartrate != -65535 && it.avgHeartrate != 0 }?.avgHeartrate,
                            sportData?.takeIf { it.avgCad != -65535 && it.avgCad != 0 }?.avgCad,
                            sportData?.takeIf { it.avgPower != -65535 && it.avgPower != 0 }?.avgPower,
                            sportData?.takeIf { it.totalAscent != -65535 && it.totalAscent != 0 }?.totalAscent,
                            sportData?.takeIf { it.avgTemperature != -65535 && it.avgTemperature != 0 }?.avgTemperature,
                            sportData?.takeIf { it.phoneBrand != "" }?.phoneBrand,
                            sportData?.takeIf { it.deviceName != "" }?.deviceName,
                            sportData?.takeIf { it.deviceVersion != "" }?.deviceVersion,
                            sportData!!.startTimeval,
                            type
                        )
                    )
                }
                // Exactly one of these two branches runs for any Result.
                if (result.isSuccess) {
                    LogUtils.d("SportDetailAnalysis: type = $type")
                }
                if (result.exceptionOrNull() != null) {
                    LogUtils.d("SportDetailAnalysis: type = $type  失败")
                }
            }
        }
    }
}
