/*
 * Calls the task compensation endpoint once and only logs the outcome, catching any exception
 * instead of rethrowing it.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService

// 调用一次补偿的任务
internal suspend fun runTaskCompensation() {
    runCatching {
        NewApiService.getInstance().taskCompensation()
    }.onSuccess {
        LogUtils.d("任务补偿成功")
    }.onFailure {
        LogUtils.d("任务补偿失败")
    }
}
