/*
 * Suspend callback for the Boolean result of addNewFunctionOperation; it only writes the result's
 * data to the debug log and changes no state.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ResultData

/**
 * addNewFunctionOperation 结果处理
 */
private class SegmentListActivityAddNewFunctionOperationResult :
    suspend (ResultData<Boolean>) -> Unit {
    override suspend fun invoke(it: ResultData<Boolean>) {
        LogUtils.d(" addNewFunctionOperation result ${it.data}")
    }
}
