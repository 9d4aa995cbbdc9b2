/*
 * Zero-argument click handler passing the list's second bean to onItemClicked; getOrNull(1) makes
 * it do nothing when fewer than two items exist.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.BestSellBean

private class PopularDeviceSecondItemClick(
    private val onItemClicked: (BestSellBean) -> Unit,
    private val pair: List<BestSellBean>,
):() ->Unit {
    override fun invoke() {
        pair.getOrNull(1)?.also(onItemClicked)
    }
}
