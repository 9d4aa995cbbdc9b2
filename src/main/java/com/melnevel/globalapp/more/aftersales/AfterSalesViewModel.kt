/*
 * Exposes a flow for the manual repair switch: it emits the cached value first, then fetches the
 * remote global config, saves the result to the cache and emits it again.
 */
package com.melnevel.globalapp.more.aftersales

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GetGlobalConfigListRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AfterSalesViewModel : BaseViewModel() {
    fun getManualRepairFitSwitch(): Flow<Boolean> = flow {
        //优先取缓存
        val cacheValue = LocalCacheManager.getInstance().getManualRepairEnable()
        emit(cacheValue)
        val response = runCatching {
            NewApiService.getInstance().getGlobalConfigList(
                GetGlobalConfigListRequestBean(listOf("ManualRepairFitSwitch"))
            ).data
        }.getOrThrow()

        // A missing entry or any value other than true gives false, and that false overwrites the
        // cached value.
        val value = response.firstOrNull() { it.type == "ManualRepairFitSwitch" }?.value == true
        LocalCacheManager.getInstance().saveManualRepairEnable(value)
        emit(value)
    }
}
