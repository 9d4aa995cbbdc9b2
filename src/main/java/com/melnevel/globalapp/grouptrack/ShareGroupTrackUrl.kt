/*
 * Fetches a share link for the cached group ID from the API and passes it to the system share
 * chooser as plain text. If the request fails, the failure is dropped without any message. The
 * share dialog flag is cleared whether or not sharing started.
 */
package com.melnevel.globalapp.grouptrack

import android.content.Intent

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService

import com.melnevel.globalapp.R

suspend fun GroupTrackActivity.shareGroupTrackUrl() {
    runCatching {
        val apiService = NewApiService.create()
        apiService.getGroupTrackShareUrl(LocalCacheManager.getInstance().groupID).data
    }.onSuccess {
        val url = it
        val intentSend = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain" // 设置数据类型
            putExtra(Intent.EXTRA_TEXT, url) // 设置要分享的内容
        }
        startActivity(Intent.createChooser(intentSend, getString(R.string.share)))
    }
    isShowShareDialog = false
}
