/*
 * Logs when a load-more flow ends, whether it finished normally or failed.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.common.LogUtils

class OnLoadMoreCompletionHandler {
    suspend fun onCompletion(cause: Throwable?) {
        LogUtils.d("OnLoadMore onCompletion")
    }
}
