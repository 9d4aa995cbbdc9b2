/*
 * Logs that the list refresh has finished and does nothing else.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.common.LogUtils

internal fun communityPushRefreshCompletion() {
    LogUtils.d("refreshData onCompletion")
}
