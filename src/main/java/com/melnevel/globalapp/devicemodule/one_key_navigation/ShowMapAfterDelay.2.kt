package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay

/**
 * 延迟显示地图
 * 
 * 打印日志，延迟200毫秒后将地图显示状态设为 true
 * 
 * @param isShowMap 是否显示地图
 */
private suspend fun showMapAfterDelay(
    isShowMap: MutableState<Boolean>
){
    // If the coroutine is cancelled during the delay, isShowMap stays false.
    LogUtils.d("isShowMap->  true")
    delay(200)
    isShowMap.value = true
}
