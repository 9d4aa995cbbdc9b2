/*
 * Fetches three global config switches from the server and copies their values onto the handler.
 * The network call runs inside runCatching, so a failure leaves the handler's fields as they were
 * and goes back to the caller as a failed Result. On success each field takes the value whose type
 * matches its key, or null when the list lacks that key.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetGlobalConfigList
import com.melnevel.globalapp.core.GetGlobalConfigListRequestBean
import com.melnevel.globalapp.core.NewApiService

import kotlinx.coroutines.CoroutineScope

internal class GlobalConfigFetcher(private val handler: DeviceBleManagerHandler) :
    suspend (CoroutineScope) -> Result<List<GetGlobalConfigList>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<GetGlobalConfigList>> {
        //实时获取全局配置参数
        val result = runCatching {
            val configList =
                NewApiService.getInstance().getGlobalConfigList(GetGlobalConfigListRequestBean(
                    listOf("fixFit"/*自动修复开关*/,
                        "delMinFile",
                        "ManualRepairFitSwitch"/*手动重新生成fit文件开关*/))).data
            configList
        }
        if (result.isSuccess) {
            result.getOrThrow().let { configList ->
                LogUtils.d("-----configList = $configList")
                // find returns the first match, so a duplicated key keeps its earliest value.
                handler.isUseCFix = configList.find { it.type == "fixFit" }?.value

                handler.isOpenDeleteMinFile = configList.find { it.type == "delMinFile" }?.value

                //手动重新生成fit开关
                handler.isOpenManualRepairFitSwitch =
                    configList.find { it.type == "ManualRepairFitSwitch" }?.value
                LogUtils.d("全局配置->isUseCFix = ${handler.isUseCFix} , isOpenDeleteMinFile = ${handler.isOpenDeleteMinFile} " +
                        ", isOpenManualRepairFitSwitch = ${handler.isOpenManualRepairFitSwitch}")
            }
        }
        return result
    }


}
