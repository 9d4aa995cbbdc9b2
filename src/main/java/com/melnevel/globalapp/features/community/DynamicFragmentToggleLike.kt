/*
 * Flips an item's like state through the view model, passing the count the item should show
 * afterwards.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean

suspend fun DynamicFragment.toggleLike(item: DynamicListBean) {
    // Items with no like count are ignored; any likeStatus other than 1 counts as not liked.
    val currentCount = item.likeTimes ?: return
    if (item.likeStatus != 1) {
        // 点赞：计数 +1
        viewModel.likeOrUnlikeDynamic(item.id, item.memberId, true, currentCount + 1L, item)
    } else {
        // 取消点赞：计数 -1
        viewModel.likeOrUnlikeDynamic(item.id, item.memberId, false, currentCount - 1L, item)
    }
}
