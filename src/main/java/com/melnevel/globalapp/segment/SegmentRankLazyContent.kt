/*
 * Builds the ranking list from paged segment records, one full-width row per record, drawn by the
 * activity's SegmentRankItem. Invoking it with a LazyListScope emits the rows, and tapping a row
 * opens that record's detail through SegmentRecordClick.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

internal class SegmentRankLazyContent(
    private val pagingItems: LazyPagingItems<SegmentRecord>,
    private val activity: SegmentRankActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Keys come from record ids, so Compose keeps each row's state across reloads, and two
            // records sharing an id would make it throw.
            items(
                pagingItems.itemCount,
                key = { index: Int ->
                    pagingItems[index]!!.id
                }
            ) { index: Int ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    val record = pagingItems[index]!!
                    // The third argument is true only while the women pager is the current one.
                    activity.SegmentRankItem(
                        segmentRecord = record,
                        onClick = { SegmentRecordClick(activity, pagingItems[index]!!).invoke() },
                        (activity.viewModel.currentRankPager == activity.viewModel.womenRankPager)
                    )
                }
            }
        }
    }

}
