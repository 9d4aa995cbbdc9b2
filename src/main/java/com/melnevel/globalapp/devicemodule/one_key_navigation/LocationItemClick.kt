package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.core.CommonLocationResponse

// A location without coordinates has to be set up first; otherwise navigate to it.
internal class LocationItemClick(
    private val itemBean: CommonLocationResponse,
    private val onGoToSettings: ((CommonLocationResponse) -> Unit)?,
    private val onOneKeyNavigation: ((CommonLocationResponse) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // Only latitude is checked. An item with a latitude but a null longitude still goes to
        // navigation.
        if (itemBean.latitude == null) {
            onGoToSettings?.invoke(itemBean)
        } else {
            onOneKeyNavigation?.invoke(itemBean)
        }
    }
}
