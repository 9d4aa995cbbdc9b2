/*
 * Holds Compose state for a community post screen and builds cold flows that do no network work
 * until collected. One sends a publish request built from a business id, type and privacy. The
 * other loads a page of activity groups and fills each activity's display fields before emitting.
 */
package com.melnevel.globalapp.features.community.push

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.core.CommunityPublishBean
import com.melnevel.globalapp.core.GetActiveListDataRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.util.DigitalDisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommunityPushViewModel:BaseViewModel() {

    /**
     * Compose state that recomposes readers when set; starts at 0.
     */
    var privacyStatus by mutableStateOf(0)
    var clickEnable by mutableStateOf(true)
    var chooseActivityItem : MyActivityBean.ActivityBean? by mutableStateOf(null)


    /**
     * No flowOn here, so the call runs on the collector's dispatcher and any request error reaches
     * the collector.
     */
    fun communityPublish(bizId: String,type:Int?,privacy:Int?):Flow<ResultData<Any>>{
        return flow {
            val result = NewApiService.getInstance30().communityPublish(
                CommunityPublishBean(
                    bizId,type,privacy
                )
            )
            emit(result)
        }
    }

    fun requestActiveListData(page: Int): Flow<List<MyActivityBean>> {
        return flow {
            // The response's data is used directly, with no check of the result.
            val data = NewApiService.getInstance().getActiveListData(GetActiveListDataRequestBean(3,page)).data
            data.forEach { activityBeanItem ->
                activityBeanItem.activities.forEach { activity ->
                    activity.startTimeDisplay = kotlin.runCatching {
                        DigitalDisplayUtil.getDisplayDate(Utils.getApp(),activity.startTime)
                    }.getOrNull() ?: ""

                    // A null distance leaves the display null, while the unit is still set.
                    activity.distanceDisplay = activity.distance?.getDistance()
                    activity.distanceUnitDisplay = getDistanceUnit()

                    // toInt drops any fraction of the seconds before formatting.
                    activity.totalMovingTimeDisplay = DigitalDisplayUtil.secondToTime(activity.totalMovingTime.toInt())
                    activity.avgSpeedDisplay = activity.avgSpeed?.getSpeed()
                    activity.avgSpeedUnitDisplay = getSpeedUnit()
                }
            }
            // Emits the same list, changed in place, and the work runs on IO because of flowOn.
            emit(data)
        }.flowOn(Dispatchers.IO)
    }

}
