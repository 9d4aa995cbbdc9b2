/*
 * Catch handler for the flow requested in onCreate: it takes the collector and the error, and
 * emits no value.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.core.ResultData

import kotlinx.coroutines.flow.FlowCollector

/**
 * onCreate 中请求出错时的处理
 */
private class SegmentListActivityOnCreateError :
    suspend (FlowCollector<ResultData<Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(
        it: FlowCollector<ResultData<Boolean>>,
        data: Throwable
    ) {
        // 出错时不做处理
    }
}
