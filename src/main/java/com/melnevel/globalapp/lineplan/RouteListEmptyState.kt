/*
 * Draws the empty-list message inside a lazy list item, choosing text and image by whether the
 * collected list is shown, and stretching it to fill the list's viewport.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnevel.globalapp.R

internal class RouteListEmptyState(
    private val isCollected: Boolean,
    private val activity: RoutePlanListActivity
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // True pairs the no_data_collect text with the no_collected image; false pairs
        // no_data_line with no_content.
        if (isCollected) {
            ErrorItem(
                message = activity.getString(R.string.no_data_collect),
                imageId = R.mipmap.no_collected,
                modifier = with(item) { Modifier.fillParentMaxSize() }
            )
        } else {
            // with(item) is needed because fillParentMaxSize is a LazyItemScope extension that
            // sizes to the parent list.
            ErrorItem(
                message = activity.getString(R.string.no_data_line),
                imageId = R.mipmap.no_content,
                modifier = with(item) { Modifier.fillParentMaxSize() }
            )
        }
    }
}
