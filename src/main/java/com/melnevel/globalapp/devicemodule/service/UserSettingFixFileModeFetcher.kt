/*
 * Reads the user's fit-file repair mode from the server and sets the handler's auto-repair flag,
 * true only for mode 0. A failed call, or data that is not a Number, ends in a failed Result and
 * leaves the flag as it was.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService

import kotlinx.coroutines.CoroutineScope

internal class UserSettingFixFileModeFetcher(private val handler: DeviceBleManagerHandler) :
    suspend (CoroutineScope) -> Result<Int> {
    override suspend fun invoke(scope: CoroutineScope): Result<Int> {
        val result = runCatching {
            val userSettingFixFileMode =
                NewApiService.getInstance().getUserSettingFixFileMode().data as Number
            userSettingFixFileMode.toInt()
        }
        if (result.isSuccess) {
            result.getOrThrow().let { mode ->
                //0 自动修复，其他为手动修复
                handler.isUserSettingAutoRepairFit = (mode == 0)
                LogUtils.d("全局配置->isUserSettingAutoRepairFit = ${handler.isUserSettingAutoRepairFit}")
            }
        }
        return result
    }


}
