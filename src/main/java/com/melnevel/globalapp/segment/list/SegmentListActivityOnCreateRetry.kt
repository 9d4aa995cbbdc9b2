/*
 * Catch handler for the onCreate request. On any error, whatever its type, it calls
 * addNewFunctionOperation on the activity instead of emitting to the collector.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.core.ResultData

import kotlinx.coroutines.flow.FlowCollector

/**
 * onCreate 中请求出错时执行 addNewFunctionOperation
 */
internal class SegmentListActivityOnCreateRetry(private val activity: SegmentListActivity) :
    suspend (FlowCollector<ResultData<Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(
        it: FlowCollector<ResultData<Boolean>>,
        data: Throwable
    ) {

        activity.addNewFunctionOperation()
    }
}
