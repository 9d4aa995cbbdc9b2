package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R

// List item showing the sub-categories of the current device category as wearable products.
@Composable
internal fun LazyItemScope.WearableProductListItem(activity: DeviceCategoryActivity) {
    // Nothing is rendered when there is no current category or it has no sub-items, so the
    // list item then stays empty.
    activity.viewModel.currentDeviceCategoryState?.subItem?.let {
        activity.DeviceCategoryListLayout(
            activity.getString(R.string.wearable_products),
            it,
            WearableItemClick(activity)
        )
    }
}
