/*
 * Has the shape of a Flow catch handler for monthly cycling targets; it only logs the error
 * message and emits nothing, so no fallback value follows.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 月骑行目标异常处理器
 * 记录获取月骑行目标时的异常信息
 */
class MonthlyGoalsErrorHandler : suspend (FlowCollector<MonthlyCyclingTargetInfo?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<MonthlyCyclingTargetInfo?>, error: Throwable) {
        LogUtils.d("------HOME---  首页月骑行目标catch " + error.message + " ")
    }
}
