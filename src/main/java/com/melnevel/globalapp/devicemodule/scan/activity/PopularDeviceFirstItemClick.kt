/*
 * Zero-argument click handler that passes the list's first bean to onItemClicked; first() throws
 * on an empty list.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.BestSellBean

private class PopularDeviceFirstItemClick(
    private val onItemClicked: (BestSellBean) -> Unit,
    private val pair: List<BestSellBean>
):() -> Unit{

    override fun invoke() {
        onItemClicked(pair.first())
    }
}
