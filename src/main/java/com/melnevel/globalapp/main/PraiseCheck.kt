package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.NewApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.checkAndShowPraiseDialog(scene: Int?) {
    // Any failure is printed and swallowed, so callers never see an exception and no dialog
    // appears.
    try {
        val response = NewApiService.create()
            .getIsPraiseInfo(scene)

        // data 为 true 时展示评价弹窗
        if (response.data == true) {

            // 切换到主线程显示 Dialog
            withContext(Dispatchers.Main) {
                showPraiseReviewDialog(scene)
            }

        }

    } catch (e: Exception) {
        // 网络异常或其他错误处理
        e.printStackTrace()
    }
}
