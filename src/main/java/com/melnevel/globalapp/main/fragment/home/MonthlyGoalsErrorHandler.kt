/*
 * Logs errors raised while loading monthly cycling goals, and emits no replacement value to the
 * given collector.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import kotlinx.coroutines.flow.FlowCollector

class MonthlyGoalsErrorHandler {

    suspend fun onError(collector: FlowCollector<in MonthlyCyclingTargetInfo>, e: Throwable) {
        LogUtils.d("首页月骑行目标数据异常 = $e")
    }
}
