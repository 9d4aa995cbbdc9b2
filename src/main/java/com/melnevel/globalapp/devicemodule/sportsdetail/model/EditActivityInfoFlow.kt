/*
 * Sends an activity edit (title, description, status and start/end hiding options) to the server,
 * then reports the Boolean result to a flow collector. On success it logs event 59, refetches the
 * ride's detail data and broadcasts the new title and privacy status; on failure it only logs
 * event 60. The result is emitted in both cases, after these side effects.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.core.EditActivityRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

import kotlinx.coroutines.flow.FlowCollector

internal class EditActivityInfoFlow(private val rideId: Int,
                                    private val title: String,
                                    private val description: String,
                                    private val status: Int,
                                    private val hideStartAndEnd:Boolean?,
                                    private val hideStartAndEndDistance:Int?,
                                    private val model: SportsDetailViewModel){
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // The ride id is widened to Long for the request, and the response data is cast straight
        // to Boolean.
        val editFlowResult = NewApiService.getInstance().editActivity(EditActivityRequestBean(rideId.toLong(), title, description, status,hideStartAndEnd,hideStartAndEndDistance)).data as Boolean
        // 1、上报统计日志
        if (editFlowResult) {
            SportDetailAnalysis.logSportEvent(59)
            // 编辑成功后，不使用缓存重新获取运动详情数据
            model.fetchSummaryAndTrackData(rideId,true)
            EditSportDetailsDataEvent.post(EditSportDetailsDataEvent(rideId, title = title, privacyStatus = status))
        } else {
            SportDetailAnalysis.logSportEvent(60)
        }
        // 2、向 collector 发射数据
        collector.emit(editFlowResult)
    }
}
