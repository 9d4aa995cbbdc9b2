/*
 * Loads segment share summary data as a cold flow, so nothing is fetched until a collector starts
 * it, and each collection repeats the API call.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SegmentRankShareViewModel : BaseViewModel() {
    var segmentBrieBean = MutableLiveData<SegmentShareBriefBean>()



    fun getSegmentBriefData(id: String,rideId:Int): Flow<SegmentShareBriefBean> {
        return flow {
            LogUtils.d(" getSegmentBriefData 22 " + Thread.currentThread().name)
            val r = newApiService.getSegmentShareBriefData(id,rideId)
            // A null payload fails the flow with IllegalStateException instead of emitting null.
            emit(r.data ?: throw IllegalStateException("no share data for segment $id"))
        }
    }


}
