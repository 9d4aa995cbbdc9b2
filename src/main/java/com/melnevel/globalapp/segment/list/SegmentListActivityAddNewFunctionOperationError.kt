/*
 * Suspend function object shaped like a flow catch handler for addNewFunctionOperation: it
 * receives the collector and the thrown error, and emits nothing back.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.core.ResultData

import kotlinx.coroutines.flow.FlowCollector

/**
 * addNewFunctionOperation 出错时的处理
 */
private class SegmentListActivityAddNewFunctionOperationError :
    suspend (FlowCollector<ResultData<Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(
        it: FlowCollector<ResultData<Boolean>>,
        error: Throwable
    ) {
        // 出错时不做处理
    }
}
