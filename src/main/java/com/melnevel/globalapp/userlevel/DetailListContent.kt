/*
 * Fills a lazy list with one growth-value row for each detail entry. Each row's layout is handed
 * to the activity, along with whether that row is the last one.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.melnevel.globalapp.core.GrowthPointsDetails

private class DetailListContent(
    private val growthPointsDetails: GrowthPointsDetails,
    private val activity: GrowthValueDetailActivity,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // With 3 details, only index 2 passes true, and an empty list adds no rows.
        lazyColumn.itemsIndexed(growthPointsDetails.details) { index, detail ->
            activity.DailyGrowthValuePart(detail, index == growthPointsDetails.details.size - 1)
        }

    }
}
