/*
 * For each successful delete emission, removes the row at the captured position from the adapter,
 * then lets the fragment recheck its empty layout.
 */
package com.melnevel.globalapp.main.fragment.home

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DEPRECATION")
internal class DynamicDeleteCollector(
    private val fragment: HomeCommunityFragment,
    private val position: Int
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.dynamicListAdapter.removeItem(position)
        fragment.checkSetEmptyLayout()
    }
}
