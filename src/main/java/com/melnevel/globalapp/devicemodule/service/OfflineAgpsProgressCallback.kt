/*
 * Maps one file's 0–100 progress onto an overall percentage across all offline AGPS files,
 * reporting it only when it changes.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetOfflineAGPSUrlBean

import kotlin.jvm.internal.Ref

private class OfflineAgpsProgressCallback(private val currentProgress: Ref.IntRef,
                                  private val index: Int,
                                  private val offlineAGPSUrlList: List<GetOfflineAGPSUrlBean>,
                                  private val onProgress: ((Int) -> Unit)?) :(Int) -> Unit {
    override fun invoke(progress: Int) {
        // Each file gets an equal share; e.g. index 1 of 4 at 50 gives 25 + 12.5, truncated to 37.
        val p = (index * (100.0 / offlineAGPSUrlList.size) + (100.0 / offlineAGPSUrlList.size) * (progress / 100.0)).toInt()
        // The shared IntRef keeps the last value sent, so repeats are suppressed.
        if (currentProgress.element != p) {
            LogUtils.d("星历下发进度 -> p = $p,  size = ${offlineAGPSUrlList.size}, ${100/offlineAGPSUrlList.size}, progress = $progress, index = $index")
            currentProgress.element = p
            onProgress?.invoke(p)
        }


    }


}
