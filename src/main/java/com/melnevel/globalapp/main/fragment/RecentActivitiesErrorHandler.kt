/*
 * Has the shape of a Flow catch handler for recent activities; it swallows the error without
 * logging or emitting, leaving the views unchanged.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.core.RecentActivityBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 首页最近活动异常处理器
 * 忽略获取最近活动时的异常
 */
class RecentActivitiesErrorHandler : suspend (FlowCollector<Result<List<RecentActivityBean>>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Result<List<RecentActivityBean>>>,
        e: Throwable
    ) {
        // 空实现
    }
}
