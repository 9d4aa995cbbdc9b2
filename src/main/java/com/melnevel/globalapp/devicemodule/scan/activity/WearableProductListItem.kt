package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.melnevel.globalapp.R
import kotlin.jvm.internal.Lambda

// List item showing the sub-categories of the current device category as wearable products.
private class WearableProductListItem(
    private val activity: DeviceCategoryActivity
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(items: LazyItemScope, composer: Composer, changed: Int) {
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
}
