/*
 * Logs first, suspends 200 ms, then sets the given state to true; cancellation during the wait
 * leaves it unchanged.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.delay

internal suspend fun showMapAfterDelay(isShowMapDelegate: MutableState<Boolean>) {
    LogUtils.d("isShowMap->  true")
    delay(200)
    isShowMapDelegate.value = true
}
