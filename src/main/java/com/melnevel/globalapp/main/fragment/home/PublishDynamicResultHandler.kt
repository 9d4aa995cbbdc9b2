/*
 * Handles a successful publish-post result by logging it and calling the fragment's onRefresh.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils

private class PublishDynamicResultHandler(
    private val fragment: HomeCommunityFragment
) {

    suspend operator fun invoke() {
        LogUtils.d("发布动态 ActivityLauncher-> 发布动态成功")
        fragment.onRefresh()
    }
}
