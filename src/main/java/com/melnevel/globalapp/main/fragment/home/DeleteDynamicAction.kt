/*
 * Requests deletion of the entry by id through the view model helper. A failure goes to the error
 * handler, and each emission removes the row.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.core.DynamicListBean

import kotlinx.coroutines.flow.catch

@Suppress("DEPRECATION")
internal class DeleteDynamicAction(
    private val fragment: HomeCommunityFragment,
    private val dynamicListBean: DynamicListBean,
    private val position: Int
) {
    suspend fun run() {
        // A null id is sent as an empty string.
        fragment.viewModel.homeCommunityVmHelper.deleteDynamic(dynamicListBean.id ?: "")
            .catch { DeleteDynamicErrorHandler().handle(it) }
            .collect(DynamicDeleteCollector(fragment, position))
    }
}
