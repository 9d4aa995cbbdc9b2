/*
 * Records a user operation on the server from the scene's ordinal; any exception is printed and
 * swallowed, so callers never see a failure.
 */
package com.melnevel.globalapp.devicemodule.base

import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService

/**
 * Review
 * :Statistical Operations
 * 添加用户操作记录
 */
suspend fun recordReviewOperation(scene: RecordScene) {
    try {
        val apiService = NewApiService.create()
        // Reordering the RecordScene constants changes the number sent.
        val requestBean = AddMemberOperationRequestBean(1, scene.ordinal)
        apiService.recordUserOperation(requestBean)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
