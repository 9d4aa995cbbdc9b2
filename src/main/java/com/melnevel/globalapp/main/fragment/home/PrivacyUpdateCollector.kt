/*
 * For each emission, sets the entry's privacy to 0, refreshes that row in the adapter with the
 * changed bean, and finally calls onDismiss.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.core.DynamicListBean

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DEPRECATION")
internal class PrivacyUpdateCollector(
    private val dynamicListBean: DynamicListBean,
    private val fragment: HomeCommunityFragment,
    private val position: Int,
    private val onDismiss: () -> Unit
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The bean is changed in place, so the following adapter update receives the new value.
        dynamicListBean.privacy = 0
        fragment.dynamicListAdapter.updateItem(position, dynamicListBean)
        onDismiss()
    }
}
