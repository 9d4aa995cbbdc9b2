/*
 * Toggles the like on one post: the bean and its adapter row change at once, then the opposite of
 * isLike is sent through the view model helper. The request's result is ignored and only a failure
 * acts.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicListBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class LikeDynamicAction(
    private val dynamicListBean: DynamicListBean,
    private val isLike: Boolean,
    private val likeCount: Long,
    private val fragment: HomeCommunityFragment,
    private val position: Int,
    private val dynamicId: String,
    private val memberId: Int
) {

    suspend operator fun invoke() {

        // The item flips before the request is sent; a failed request is logged and the item
        // is restored.
        dynamicListBean.likeStatus = if (isLike) 0 else 1
        // Example: a liked post with likeCount 5 shows 4 and unliked; an unliked post with 5 shows
        // 6 and liked.
        dynamicListBean.likeTimes = if (isLike) likeCount - 1 else likeCount + 1
        fragment.dynamicListAdapter.updateItem(position, dynamicListBean)

        fragment.viewModel.homeCommunityVmHelper.likeOrUnlikeDynamic(dynamicId, memberId, !isLike)
            .catch {
                LogUtils.e("点赞失败")
                // The bean has already been changed, so status is rebuilt from isLike and the
                // count from the saved likeCount.
                dynamicListBean.likeStatus = if (isLike) 1 else 0
                dynamicListBean.likeTimes = likeCount
                fragment.dynamicListAdapter.updateItem(position, dynamicListBean)
            }
            .collect {}
    }
}
