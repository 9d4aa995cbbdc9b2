/*
 * Loads the next page of home community posts through the view model helper and appends it to the
 * fragment's list. On success the helper's page advances and load-more is finished. On failure the
 * error is logged and toasted.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class HomeCommunityDataLoader(
    private val fragment: HomeCommunityFragment
) {

    suspend operator fun invoke() {

        fragment.viewModel.homeCommunityVmHelper.getHomeCommunityData()
            .catch {
                LogUtils.e("获取首页社区数据失败")
                it.toastErrorMessage()
                // Load-more is finished on failure too, or the layout would stay in its loading
                // state.
                fragment.refreshLayout.finishLoadMore()
            }
            .collect {

                fragment.dynamicListAdapter.appendData(it)
                fragment.viewModel.homeCommunityVmHelper.nextPage()
                fragment.refreshLayout.finishLoadMore()

                // An empty page means there is nothing more to load, so pulling for more is turned
                // off.
                if (it.isEmpty()) {
                    fragment.refreshLayout.setEnableLoadMore(false)
                }
            }
    }
}
