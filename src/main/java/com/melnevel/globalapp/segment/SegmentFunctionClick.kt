/*
 * Fetches a description URL while a busy flag is set, and hands the URL to toWeb on success.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.NewApiService

internal suspend fun SegmentActivity.functionClick() {
    viewModel.isRequesting.postValue(true)
    runCatching {
        val result = NewApiService.instance.getSystemDescriptionsUrl(25)
        result.data.url
    }.onSuccess {
        toWeb(it)
    }
    // Runs after both success and failure.
    viewModel.isRequesting.postValue(false)
}
