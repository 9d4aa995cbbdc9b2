/*
 * Retry action for the no-network layout: logs the tap, then asks the paging items to retry the
 * failed load.
 */
package com.melnevel.globalapp.features.community

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicListBean

internal class DynamicFragmentNetworkRetry(private val pagedItems: LazyPagingItems<DynamicListBean>) : () -> Unit {
    override fun invoke() {
    LogUtils.d("无网络布局 首次加载失败时显示重试 onRetryClick")
    // retry re-attempts the load that failed instead of reloading from the first page.
    pagedItems.retry()
}
}
